/*
 * Feeds a ViewPager2 with one electric list page for each entry in electricTypes, and passes that
 * entry to the page. The array's length is the page count, so an empty array gives no pages.
 */
package com.calletor.solaiot.adapter.device_manage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.mine.device_manage.DeviceManageElectricListFragment;

/**
 * 电器管理列表fragment适配器
 */
public class DeviceManageAdapter extends FragmentStateAdapter {

    public final String[] electricTypes;

    public DeviceManageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, String[] electricTypes) {
        super(fragmentManager, lifecycle);
        this.electricTypes = electricTypes;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position indexes electricTypes directly; with two types, position 1 builds the page for
        // the second entry.
        return DeviceManageElectricListFragment.getInstance(electricTypes[position]);
    }

    @Override
    public int getItemCount() {
        return electricTypes.length;
    }
}
