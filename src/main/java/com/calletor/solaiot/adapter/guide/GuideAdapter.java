/*
 * Supplies a ViewPager2 with one GuideFragment page for each image resource id in the list. Each
 * page gets the total page count, its own position and its image id.
 */
package com.calletor.solaiot.adapter.guide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.guide.GuideFragment;

import java.util.List;

public class GuideAdapter extends FragmentStateAdapter {

    public final List<Integer> imageResIds;

    public GuideAdapter(@NonNull FragmentManager fragmentManager,
                        @NonNull Lifecycle lifecycle, List<Integer> imageResIds) {
        super(fragmentManager, lifecycle);
        this.imageResIds = imageResIds;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The page count and getItemCount both read the same list. If the list changes without a
        // notify call, get(position) can go past its end.
        return GuideFragment.getInstance(imageResIds.size(), position, imageResIds.get(position));
    }

    @Override
    public int getItemCount() {
        return imageResIds.size();
    }

}
