/*
 * Supplies a ViewPager2 with two compound-switch pages: a normal page at position 0 and a scene
 * page at position 1. Both fragments are built once in the constructor from the same family, room,
 * device and switch beans. Later page requests return those same instances.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.module.homepage.electric.control.compound_switch.CompoundSwitchNormalFragment;
import com.calletor.solaiot.module.homepage.electric.control.compound_switch.CompoundSwitchSceneFragment;

public class CompoundSwitchAdapter extends FragmentStateAdapter {

    public final Fragment[] fragments;

    public CompoundSwitchAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, CompoundSwitchBean compoundSwitchBean) {
        super(fragmentManager, lifecycle);
        // The array size fixes the page count at 2 through getItemCount().
        fragments = new Fragment[2];
        fragments[0] = CompoundSwitchNormalFragment.getInstance(accountFamilyBean, roomBean, electricBean, compoundSwitchBean);
        fragments[1] = CompoundSwitchSceneFragment.getInstance(accountFamilyBean, roomBean, electricBean, compoundSwitchBean);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position from ViewPager2 indexes straight into the array, so it must be 0 or 1.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
