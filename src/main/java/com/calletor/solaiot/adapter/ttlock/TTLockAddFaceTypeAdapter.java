/*
 * Supplies the pages of a ViewPager2 for adding a face, one page per validity type. The
 * constructor creates all three fragments up front, each from the same family, room, device and
 * lock detail beans, and createFragment returns them by position.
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
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.type.TTLockAddFaceByLimitedTimeFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.type.TTLockAddFaceByLoopFragment;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.type.TTLockAddFaceByPermanentFragment;

/**
 * 添加面部类型适配器
 */
public class TTLockAddFaceTypeAdapter extends FragmentStateAdapter {

    /**
     * Position 0 holds the permanent page, 1 the limited-time page and 2 the loop page; reordering
     * this array reorders the pages.
     */
    public final Fragment[] fragments;

    public TTLockAddFaceTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                    AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttLockDetailBean) {
        super(fragmentManager, lifecycle);
        fragments = new Fragment[]{TTLockAddFaceByPermanentFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddFaceByLimitedTimeFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean),
                TTLockAddFaceByLoopFragment.getInstance(accountFamilyBean, roomBean, electricBean, ttLockDetailBean)};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the instance made in the constructor; a position other than 0, 1 or 2 throws
        // ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        // Always 3, matching the array built in the constructor.
        return fragments.length;
    }

}
