/*
 * Supplies the four tabs of the intelligence screen in a fixed order: scene mode, group control,
 * security and my intellect.
 */
package com.calletor.solaiot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.intellect.group_control.GroupControlListFragment;
import com.calletor.solaiot.module.intellect.my_intellect.MyIntellectFragment;
import com.calletor.solaiot.module.intellect.scene.SceneModeFragment;
import com.calletor.solaiot.module.intellect.security.SecurityFragment;

public class IntellectTypeAdapter extends FragmentStateAdapter {
    public final Fragment[] fragments;

    public IntellectTypeAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // The fragments are created once with the adapter, and their array order is the tab order,
        // positions 0 to 3.
        fragments = new Fragment[]{new SceneModeFragment(), new GroupControlListFragment(), new SecurityFragment(), new MyIntellectFragment()};
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the same instance each time a position is asked for; a position outside 0 to 3
        // throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
