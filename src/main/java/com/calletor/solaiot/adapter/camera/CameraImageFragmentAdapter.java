/*
 * Feeds a ViewPager2 with one image fragment per path, creating each page's fragment on demand
 * from the path at that position.
 */
package com.calletor.solaiot.adapter.camera;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.homepage.electric.set.camera.image.CameraImageFragment;

import java.util.List;

public class CameraImageFragmentAdapter extends FragmentStateAdapter {
    /**
     * The list is kept by reference, so the page count follows later changes to it once the pager
     * is notified.
     */
    public final List<String> imagePaths;

    public CameraImageFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<String> imagePaths) {
        super(fragmentManager, lifecycle);
        this.imagePaths = imagePaths;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CameraImageFragment.getInstance(imagePaths.get(position));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
