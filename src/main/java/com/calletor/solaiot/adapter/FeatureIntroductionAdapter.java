/*
 * Supplies a ViewPager2 with one introduction page per image resource id in the given list, so the
 * page count always equals the list size.
 */
package com.calletor.solaiot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calletor.solaiot.module.mine.feature_introduction.FeatureIntroductionFragment;

import java.util.List;

public class FeatureIntroductionAdapter extends FragmentStateAdapter {
    public final List<Integer> imageResIds;

    public FeatureIntroductionAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Integer> imageResIds) {
        super(fragmentManager, lifecycle);
        this.imageResIds = imageResIds;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each page receives the page count, its zero-based position and the image id at that
        // position; for a three-image list, the last page gets 3, 2 and the third id.
        return FeatureIntroductionFragment.Companion.getInstance(imageResIds.size(), position, imageResIds.get(position));
    }

    @Override
    public int getItemCount() {
        return imageResIds.size();
    }
}
