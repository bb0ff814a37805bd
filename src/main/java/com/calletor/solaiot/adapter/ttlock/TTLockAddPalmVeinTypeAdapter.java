/*
 * Supplies the pages of a ViewPager2 for adding a palm vein, one page per validity type. The
 * constructor makes all three fragments at once, passing each the same family, room, device and
 * lock detail beans, and createFragment picks them by position.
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
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.type.TTLockAddPalmVeinByLimitedTimeFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.type.TTLockAddPalmVeinByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.type.TTLockAddPalmVeinByPermanentFragment;

/**
 * 添加掌静脉适配器
 */
public class TTLockAddPalmVeinTypeAdapter extends FragmentStateAdapter {

    /**
     * Slot 0 is permanent, slot 1 is limited time and slot 2 is loop; the page shown at each
     * position follows this order.
     */
    public final Fragment[] fragments;

    public TTLockAddPalmVeinTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                        AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        fragments = new Fragment[]{TTLockAddPalmVeinByPermanentFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddPalmVeinByLimitedTimeFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddPalmVeinByLoopFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean)};
    }



    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Gives back the fragment created in the constructor rather than a fresh one; a position
        // past 0 to 2 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        // Always 3, the length of the fragment array.
        return fragments.length;
    }

}
