/*
 * Supplies two temporary password pages to a ViewPager2: the valid passwords page and the invalid
 * passwords page. Both are built once in the constructor from the same family, room and electric
 * beans. createFragment hands back the prebuilt instance for the requested position, and the
 * array's length sets the page count at 2.
 */
package com.calletor.solaiot.adapter.door_lock;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.apply.DoorLockTempPasswordApplyFragment;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.invalid.DoorLockTempPasswordInvalidFragment;

/**
 * 门锁临时密码适配器
 */
public class DoorLockTempPasswordAdapter extends FragmentStateAdapter {

    /**
     * Public and indexed by pager position: 0 is the apply page and 1 is the invalid page.
     */
    public final Fragment[] fragments;

    public DoorLockTempPasswordAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                       AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        super(fragmentManager, lifecycle);

        fragments = new Fragment[]{

                DoorLockTempPasswordApplyFragment.getInstance(accountFamilyBean,roomBean,electricBean),
                DoorLockTempPasswordInvalidFragment.getInstance(accountFamilyBean,roomBean,electricBean),

        };
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
