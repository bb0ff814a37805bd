/*
 * Supplies the ViewPager2 pages for choosing how a lock password is obtained. There are six
 * fragments, in the order permanent, limited time, single time, custom, loop and empty, and each
 * is built from the same family, room, device and lock-detail beans passed to the constructor. The
 * beans are kept in fields so createFragment can build fresh pages whenever the pager asks for
 * them. getItemCount takes the page count from the fragments array.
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
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByCustomFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByEmptyFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByLimitedTimeFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordByPermanentFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type.TTLockGetPasswordBySingleTimeFragment;

public class TTLockGetPasswordTypeAdapter extends FragmentStateAdapter {

    /**
     * Built once in the constructor with six entries. Its length is the page count, so it has to
     * stay in step with the cases in createFragment.
     */
    public final Fragment[] fragments;

    /**
     * Held so that each page created later receives the same four beans as the array entries.
     */
    private final AccountFamilyBean familyBean;
    private final RoomBean roomBean;
    private final ElectricBean electricBean;
    private final TTLockDetailBean ttLockDetailBean;

    public TTLockGetPasswordTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, AccountFamilyBean familyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        this.familyBean = familyBean;
        this.roomBean = roomBean;
        this.electricBean = electricBean;
        this.ttLockDetailBean = ttLockDetailBean;
        // The order here matches positions 0 to 5 in createFragment. Changes to the page list need
        // to be made in both places, since this array gives the count and createFragment gives the
        // pages.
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
        // A new instance is created for each position; a position outside 0 to 5 throws
        // IndexOutOfBoundsException.
        switch (position) {
            case 0:
                return TTLockGetPasswordByPermanentFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            case 1:
                return TTLockGetPasswordByLimitedTimeFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            case 2:
                return TTLockGetPasswordBySingleTimeFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            case 3:
                return TTLockGetPasswordByCustomFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            case 4:
                return TTLockGetPasswordByLoopFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            case 5:
                return TTLockGetPasswordByEmptyFragment.getInstance(familyBean, roomBean, electricBean, ttLockDetailBean);
            default:
                throw new IndexOutOfBoundsException("position " + position);
        }
    }

    @Override
    public int getItemCount() {
        // This is 6 as the array is built. A seventh position would reach the default case in
        // createFragment and throw.
        return fragments.length;
    }
}
