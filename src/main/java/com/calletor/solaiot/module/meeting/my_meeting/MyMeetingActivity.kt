/*
 * Shows the user's reservations as a three-tab screen: initData builds the tab labels, initView
 * wires a ViewPager2 (pages from MyMeetingAdapter) to the TabLayout, and each selected page
 * recolors the tabs. Each tab's label is a custom TextView made in configureTab, which the page
 * callback later restyles. tabData must be filled before setupViewPager runs, and onDestroy undoes
 * the mediator and callback set up there.
 */
package com.calletor.solaiot.module.meeting.my_meeting

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.calletor.solaiot.R
import com.calletor.solaiot.adapter.meeting.MyMeetingAdapter
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.databinding.ActivityMyMeetingBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 我的预约 界面
 */
class MyMeetingActivity: BaseActivity() {

    lateinit var binding: ActivityMyMeetingBinding

    /**
     * tabLayout ViewPager2 join
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Tab labels in display order; its size sets how many pages stay cached, and each tab position
     * indexes it.
     */
    private lateinit var tabData: MutableList<String>

    /**
     * 创建ViewPager2的内容 Adapter
     */
    private fun setupViewPager(){
        // 缓存全部Fragment数据
        binding.viewPagerMeetingList.offscreenPageLimit = tabData.size

        // 创建Adapter
        binding.viewPagerMeetingList.adapter = MyMeetingAdapter(
            supportFragmentManager,
            lifecycle
        )

        // 创建监听，监听最终界面选中之后创建自定义样式
        binding.viewPagerMeetingList.registerOnPageChangeCallback(pageChangeCallback)

        // 将ViewPager与TabLayout关联
        tabLayoutMediator = TabLayoutMediator(
            binding.tabMeetingList,
            binding.viewPagerMeetingList
        ){
            // Called once per tab position; a position past the three labels would throw
            // IndexOutOfBoundsException in configureTab.
            tab, position ->
            configureTab(tab, position)
        }.also { it.attach() }
    }

    /**
     * 自定义Tab样式
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int){
        // Every tab starts grey; only pageChangeCallback turns the selected one blue.
        val tabMsg = TextView(this)
        tabMsg.gravity = Gravity.CENTER
        tabMsg.text = tabData[position]
        tabMsg.textSize = 16f
        tabMsg.setTextColor(ContextCompat.getColor(this, R.color.color_757F8E))
        tab.customView = tabMsg
    }

    /**
     * 设置Tab选中监听
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Recolors every tab: for position 1, tab 1 turns blue and tabs 0 and 2 turn grey.
        override fun onPageSelected(position: Int) {
            val tabCount = binding.tabMeetingList.tabCount
            for (i in 0 until tabCount) {
                // 获取当前Tab的自定义样式
                val tab = binding.tabMeetingList.getTabAt(i)
                // The cast expects configureTab's TextView as the custom view; a tab without one
                // makes this cast throw.
                val tabView = tab?.customView as TextView
                tabView.gravity = Gravity.CENTER
                // 选中的样式
                if (tab?.position == position) {
                    tabView.textSize = 16f
                    //设置文字颜色
                    tabView.setTextColor(ContextCompat.getColor(this@MyMeetingActivity, R.color.color_0B84FF))
                } else {
                    tabView.textSize = 16f
                    //设置文字颜色
                    tabView.setTextColor(ContextCompat.getColor(this@MyMeetingActivity, R.color.color_757F8E))
                }
            }
        }
    }

    /**
     * binding is set here, and initToolBar, initView and the page callback all read it.
     */
    override fun setLayoutView(): View {
        binding = ActivityMyMeetingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initListener() {
    }

    override fun loadData() {
    }


    override fun initData() {
        // 初始化ViewPager2的内容
        tabData = mutableListOf(
            getString(R.string.all),
            getString(R.string.pending_payment),
            getString(R.string.invalid)
        )
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { v -> goBack(v) }
        binding.title.toolbarTitle.text = getString(R.string.my_reservation)
    }

    override fun initView() {
        // 创建ViewPager2的内容
        setupViewPager()
    }

    fun goBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching and unregistering stop the pager and tabs from calling back into this finished
        // activity.
        tabLayoutMediator.detach()
        binding.viewPagerMeetingList.unregisterOnPageChangeCallback(pageChangeCallback)
    }
}
