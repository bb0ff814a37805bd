/*
 * Shows five guide images in a swipeable ViewPager2, with a row of five dot views acting as the
 * page indicator. initData fills guideImageList with drawable ids, initView passes that list to
 * FeatureIntroductionAdapter and configures the pager, and initListener registers the page
 * callback that highlights one dot per page. The list is lateinit, so it must be filled before
 * initView reads it. The callback is unregistered in onDestroy.
 */
package com.calletor.solaiot.module.mine.feature_introduction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.FeatureIntroductionAdapter
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.databinding.ActivityFeatureIntroductionBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * 功能介绍界面
 */
class FeatureIntroductionActivity : BaseActivity() {
    private lateinit var binding: ActivityFeatureIntroductionBinding
    private lateinit var guideImageList: MutableList<Int>

    /**
     * Each selection first resets all five dots to the normal drawable and then highlights one, so
     * exactly one dot is selected for positions 0 to 4; swiping to position 2, for example,
     * highlights viewDotThree. A position above 4 leaves every dot unselected, so adding a guide
     * image also needs a new dot and a new branch.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.viewDotOne.setBackgroundResource(R.drawable.bg_indicator_nor)
            binding.viewDotTwo.setBackgroundResource(R.drawable.bg_indicator_nor)
            binding.viewDotThree.setBackgroundResource(R.drawable.bg_indicator_nor)
            binding.viewDotFour.setBackgroundResource(R.drawable.bg_indicator_nor)
            binding.viewDotFive.setBackgroundResource(R.drawable.bg_indicator_nor)
            when (position) {
                0 -> { binding.viewDotOne.setBackgroundResource(R.drawable.bg_indicator_select) }
                1 -> { binding.viewDotTwo.setBackgroundResource(R.drawable.bg_indicator_select) }
                2 -> { binding.viewDotThree.setBackgroundResource(R.drawable.bg_indicator_select) }
                3 -> { binding.viewDotFour.setBackgroundResource(R.drawable.bg_indicator_select) }
                4 -> { binding.viewDotFive.setBackgroundResource(R.drawable.bg_indicator_select) }
                else -> {}
            }
        }
    }

    override fun setLayoutView(): View {
        binding = ActivityFeatureIntroductionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun loadData() {

    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .init()
    }

    override fun initToolBar() {

    }

    override fun initData() {
        guideImageList = mutableListOf()
        guideImageList.add(R.drawable.ic_app_guide_1)
        guideImageList.add(R.drawable.ic_app_guide_2)
        guideImageList.add(R.drawable.ic_app_guide_3)
        guideImageList.add(R.drawable.ic_app_guide_4)
        guideImageList.add(R.drawable.ic_app_guide_5)
    }

    override fun initView() {
        // The first child of ViewPager2 is its internal RecyclerView; turning off its overscroll
        // removes the edge glow on the first and last pages.
        val recyclerView = binding.viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }
        val adapter = FeatureIntroductionAdapter(
            supportFragmentManager,
            lifecycle,
            guideImageList
        )
        binding.viewPager.adapter = adapter
        // Setting the offscreen limit to the number of images, five here, keeps every guide page
        // built while the user swipes.
        binding.viewPager.offscreenPageLimit = guideImageList.size
        // A zero margin places the pages edge to edge.
        val pageTransformer = MarginPageTransformer(0)
        binding.viewPager.setPageTransformer(pageTransformer)
    }



    override fun initListener() {
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
