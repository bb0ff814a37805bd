/*
 * Supplies the pages of a ViewPager2 for adding a lock card, one page per card type. The
 * constructor builds all three fragments at once from the same family, room, device and lock
 * detail beans, and createFragment hands them out by position.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type.TTLockAddCardByLimitedTimeFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type.TTLockAddCardByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type.TTLockAddCardByPermanentFragment;

/**
 * 添加卡类型适配器
 */
public class TTLockAddCardTypeAdapter extends FragmentStateAdapter {

    /**
     * Index 0 is permanent, 1 is limited time and 2 is loop; this order decides which page
     * position shows which card type.
     */
    public final Fragment[] fragments;

    public TTLockAddCardTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        fragments = new Fragment[]{TTLockAddCardByPermanentFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddCardByLimitedTimeFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddCardByLoopFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean)};
    }



    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than a new one; a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        // Always 3, the length of the array built in the constructor.
        return fragments.length;
    }

}
