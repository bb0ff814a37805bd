/*
 * Shows five fixed guide images in a ViewPager2, one page per image through GuideAdapter, with
 * five dot views marking the current page. initData builds the image list that initView then uses
 * for the adapter and the offscreen page limit, so the list must be filled before initView runs.
 * initListener registers the page callback and onDestroy unregisters it.
 */
package com.calletor.solaiot.module.guide;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.guide.GuideAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityGuideBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Inflated in setLayoutView; every other method reaches the views through it.
     */
    public ActivityGuideBinding binding;

    /**
     * 图片集合
     */
    public List<Integer> guideImageIds;

    @Override
    public View setLayoutView() {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initStatusBar() {
        //透明状态栏
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void initToolBar() {

    }


    @Override
    public void initData() {
        // List order is page order, and its five entries match the five dot views the page
        // callback updates.
        guideImageIds = new ArrayList<>();
        guideImageIds.add(R.drawable.ic_app_guide_1);
        guideImageIds.add(R.drawable.ic_app_guide_2);
        guideImageIds.add(R.drawable.ic_app_guide_3);
        guideImageIds.add(R.drawable.ic_app_guide_4);
        guideImageIds.add(R.drawable.ic_app_guide_5);
    }

    @Override
    public void initListener() {
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initView() {
        // ViewPager2默认有滑动阴影
        View childAt = binding.viewPager.getChildAt(0);
        // ViewPager2's first child is its internal RecyclerView; the type check keeps the
        // cast-free call from touching any other view, and OVER_SCROLL_NEVER removes the edge
        // glow.
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        GuideAdapter adapter = new GuideAdapter(getSupportFragmentManager(), getLifecycle(), guideImageIds);
        // The offscreen limit set next equals the list size, so all five pages stay created once
        // loaded.
        binding.viewPager.setAdapter(adapter);
        //设置viewpager保留的页面数
        binding.viewPager.setOffscreenPageLimit(guideImageIds.size());
        //设置页面间距
        binding.viewPager.setPageTransformer(new MarginPageTransformer(0));
    }

    /**
     * Resets every dot, then highlights the one for the selected page, e.g. position 2 selects the
     * third dot; a position outside 0 to 4 would leave all dots unselected.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            binding.viewDotOne.setBackgroundResource(R.drawable.bg_indicator_nor);
            binding.viewDotTwo.setBackgroundResource(R.drawable.bg_indicator_nor);
            binding.viewDotThree.setBackgroundResource(R.drawable.bg_indicator_nor);
            binding.viewDotFour.setBackgroundResource(R.drawable.bg_indicator_nor);
            binding.viewDotFive.setBackgroundResource(R.drawable.bg_indicator_nor);
            if (position == 0) {
                binding.viewDotOne.setBackgroundResource(R.drawable.bg_indicator_select);
            } else if (position == 1) {
                binding.viewDotTwo.setBackgroundResource(R.drawable.bg_indicator_select);
            } else if (position == 2) {
                binding.viewDotThree.setBackgroundResource(R.drawable.bg_indicator_select);
            } else if (position == 3) {
                binding.viewDotFour.setBackgroundResource(R.drawable.bg_indicator_select);
            } else if (position == 4) {
                binding.viewDotFive.setBackgroundResource(R.drawable.bg_indicator_select);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the callback from holding the activity after destruction.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
