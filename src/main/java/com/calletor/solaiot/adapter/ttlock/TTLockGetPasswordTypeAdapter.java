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
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByCustomFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByEmptyFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByLimitedTimeFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByPermanentFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordBySingleTimeFragment;

/**
 * Pager of the ways to get a new password, one fragment per page.
 */
public class TTLockGetPasswordTypeAdapter extends FragmentStateAdapter {

    public final Fragment[] fragments;

    public TTLockGetPasswordTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, AccountFamilyBean familyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        // This order fixes the page index: 0 permanent, 1 limited time, 2 single time, 3 custom, 4
        // loop, 5 empty. Anything mapping positions to titles has to use the same order. All six
        // are built up front with the same beans.
        fragments = new Fragment[]{
                TTLockGetPasswordByPermanentFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockGetPasswordByLimitedTimeFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockGetPasswordBySingleTimeFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockGetPasswordByCustomFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockGetPasswordByLoopFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockGetPasswordByEmptyFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean)
        };
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instance built in the constructor; a position outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        // Always six, the length of the array above.
        return fragments.length;
    }
}
