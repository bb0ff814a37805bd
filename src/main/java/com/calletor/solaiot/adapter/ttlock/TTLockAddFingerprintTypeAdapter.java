/*
 * Supplies the pages of a ViewPager2 for adding a fingerprint, one page per validity type. All
 * three fragments are built together in the constructor from the same family, room, device and
 * lock detail beans, and createFragment looks them up by position.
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
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type.TTLockAddFingerprintByLimitedFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type.TTLockAddFingerprintByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type.TTLockAddFingerprintByPermanentFragment;

/**
 * 添加指纹适配器
 */
public class TTLockAddFingerprintTypeAdapter extends FragmentStateAdapter {

    /**
     * Order is permanent at 0, limited at 1 and loop at 2; the page a user sees at each position
     * follows this array.
     */
    public final Fragment[] fragments;

    public TTLockAddFingerprintTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                           AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        fragments = new Fragment[]{TTLockAddFingerprintByPermanentFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddFingerprintByLimitedFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddFingerprintByLoopFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean)};
    }



    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment already built for that slot instead of making a new one; any
        // position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        // Always 3, the number of fragments created in the constructor.
        return fragments.length;
    }

}
