/*
 * Displays one guide image per page, and on the last page only, a next button that closes the
 * hosting activity. getInstance stores the page count, the position and the drawable id in the
 * arguments bundle, and initView reads them back.
 */
package com.calletor.solaiot.module.mine.feature_introduction

import android.os.Bundle
import android.view.View
import com.calletor.solaiot.base.BaseFragment
import com.calletor.solaiot.databinding.FragmentFeatureIntroductionBinding
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class FeatureIntroductionFragment : BaseFragment() {
    private lateinit var binding: FragmentFeatureIntroductionBinding
    companion object {
        fun getInstance(count: Int, position: Int, imageGuide: Int): FeatureIntroductionFragment {
            val fragment = FeatureIntroductionFragment()
            val bundle = Bundle()
            bundle.putInt("count", count)
            bundle.putInt("position", position)
            bundle.putInt("imageGuide", imageGuide)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun setLayoutView(): View {
        binding = FragmentFeatureIntroductionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {
        // arguments!! throws if the fragment was created without the bundle that getInstance sets.
        val count = arguments!!.getInt("count")
        val position = arguments!!.getInt("position")
        val imageGuide = arguments!!.getInt("imageGuide")

        val requestBuilder = Glide.with(context)
            .load(imageGuide)
            .centerCrop()
        requestBuilder.into(binding.imageGuide)
        // With count 5, only position 4 shows btnNext; every earlier page hides it with GONE.
        if (position == count - 1) {
            binding.btnNext.visibility = View.VISIBLE
        } else {
            binding.btnNext.visibility = View.GONE
        }
    }

    override fun loadData() {

    }

    /**
     * The click value is ignored; activity is null once the fragment is detached, and then nothing
     * happens.
     */
    fun finishActivity(any: Any?) {
        activity?.finish()
    }

    override fun initListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap calls finish only once.
        RxView.clicks(binding.btnNext)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(this::finishActivity)
    }
}
