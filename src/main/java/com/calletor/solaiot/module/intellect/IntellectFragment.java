/*
 * Hosts a four-tab pager of intellect categories whose tab strip and two header buttons share one
 * piece of state, the selected page index. initData builds the tab titles that initView uses to
 * size the pager's offscreen limit and to label each custom TextView tab through a
 * TabLayoutMediator. Each page change stores the index in currentPage and restyles the tabs, and
 * the throttled log and add clicks branch on that index to open the matching activity.
 * onDestroyView detaches the mediator and removes the page callback that initView registered.
 */
package com.calletor.solaiot.module.intellect;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.IntellectTypeAdapter;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.databinding.FragmentIntellectBinding;
import com.calletor.solaiot.module.intellect.group_control.create.GroupControlSelectGatewayActivity;
import com.calletor.solaiot.module.intellect.group_control.log.GroupControlLogActivity;
import com.calletor.solaiot.module.intellect.my_intellect.create.CreateIntellectActivity;
import com.calletor.solaiot.module.intellect.my_intellect.log.IntellectLogActivity;
import com.calletor.solaiot.module.intellect.scene.create.SceneSelectConditionActivity;
import com.calletor.solaiot.module.intellect.scene.log.SceneLogActivity;
import com.calletor.solaiot.module.intellect.security.create.SecurityCreateActivity;
import com.calletor.solaiot.module.intellect.security.log.SecurityLogActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class IntellectFragment extends BaseFragment {

    /**
     * Set in setLayoutView; every other method reaches its views through it, so it must be
     * inflated before initView, initStatusBar or initListener use it.
     */
    public FragmentIntellectBinding binding;

    /**
     * TabLayout中间人
     */
    public TabLayoutMediator tabLayoutMediator;
    /**
     * 智能化Tab数组
     */
    public String[] tabTitles;
    /**
     * 当前页起始为0
     */
    public int currentPage;

    /**
     * 页面改变的监听
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Restyles every tab on each selection: the tab at the selected position gets 18sp black
        // text and all others 16sp grey. For example, selecting position 2 enlarges the third tab
        // and resets the rest. The casts assume each tab's custom view is the TextView set by the
        // mediator in initView.
        @SuppressWarnings("ConstantConditions")
        @Override
        public void onPageSelected(int position) {
            // Stored first so the log and add click handlers route to this page's activities.
            currentPage = position;
            // 设置tab改变
            int tabCount = binding.tabIntellectList.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tabAt = binding.tabIntellectList.getTabAt(i);
                TextView textView = (TextView) tabAt.getCustomView();
                if (tabAt.getPosition() == position) {
                    textView.setTextSize(18);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_000000));
                } else {
                    textView.setTextSize(16);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_757F8E));
                }
            }

        }
    };

    @Override
    public View setLayoutView() {
        binding = FragmentIntellectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Position i labels tab i, and the click switches treat indexes 0 to 3 in the same order,
        // so reordering here also means reordering those cases.
        tabTitles = new String[]{getString(R.string.scene_mode),
                getString(R.string.group_control_group),
                getString(R.string.device_manage_security),
                getString(R.string.my_intelligence)};
    }

    /**
     * Requires tabTitles from initData. Its length of four sets the offscreen limit, so every page
     * stays created while switching, and it supplies each tab's label. The mediator callback gives
     * each tab a 16sp grey TextView, the unselected style that onPageSelected overrides for the
     * chosen tab. attach then builds the tabs from the adapter.
     */
    @Override
    public void initView() {
        // 处理RecyclerView 越界阴影
        View childAt = binding.viewPagerIntellectList.getChildAt(0);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so turning off
        // that view's overscroll removes the edge glow; the instanceof check skips this if the
        // child is anything else.
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // 预加载所有页面
        binding.viewPagerIntellectList.setOffscreenPageLimit(tabTitles.length);
        // 设置适配器
        binding.viewPagerIntellectList.setAdapter(new IntellectTypeAdapter(getChildFragmentManager(), getLifecycle()));
        // 添加页面改变回调
        binding.viewPagerIntellectList.registerOnPageChangeCallback(pageChangeCallback);

        // 绑定TabLayout 和 ViewPager 的中间人对象
        tabLayoutMediator = new TabLayoutMediator(binding.tabIntellectList, binding.viewPagerIntellectList, (tab, position) -> {
            // 创建TextView实例
            TextView textView = new TextView(context);
            // 设置Tab显示的文字
            textView.setText(tabTitles[position]);
            // Tab文字大小 单位为sp
            textView.setTextSize(16);
            // 设置位置居中
            textView.setGravity(Gravity.CENTER);
            // 获取色值
            int textColor = ContextCompat.getColor(context, R.color.color_757F8E);

            // 设置字体颜色
            textView.setTextColor(textColor);
            // 绑定TextView to Tab
            tab.setCustomView(textView);
        });
        // 连接
        tabLayoutMediator.attach();
    }

    /**
     * Left empty: this fragment only hosts the pages and loads nothing itself.
     */
    @Override
    public void loadData() {

    }

    /**
     * Switches the status bar to dark icons and gives the statusBarView placeholder the status
     * bar's height, so the layout starts below it.
     */
    @Override
    public void initStatusBar() {
        // 深色通知栏字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // 设置占位View通知栏
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initListener() {
        // 绑定日志
        bindLogClick();
        // 绑定添加
        bindAddClick();
    }

    /**
     * 日志点击
     */
    private void bindLogClick() {
        // throttleFirst passes a click and drops any others in the following second, so a double
        // tap opens one log screen. Without a selected family the click does nothing. Otherwise
        // currentPage picks the log activity; for example, page 1 opens the group control log.
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (MyApplication.getInstance().getAccountFamilyBean() == null) {
                        return;
                    }
                    switch (currentPage) {
                        case 0:
                            // 场景日志
                            startActivity(new Intent(context, SceneLogActivity.class));
                            break;
                        case 1:
                            // 分组日志
                            startActivity(new Intent(context, GroupControlLogActivity.class));
                            break;
                        case 2:
                            // 安防日志
                            startActivity(new Intent(context, SecurityLogActivity.class));
                            break;
                        case 3:
                            // 智能日志
                            startActivity(new Intent(context, IntellectLogActivity.class));
                            break;
                    }
                });
    }

    /**
     * 添加点击
     */
    private void bindAddClick() {
        // Uses the same throttling and family check as bindLogClick, plus a role check: a role
        // type of 0 shows the no-permission toast and opens nothing. Otherwise currentPage picks
        // the create flow; for example, page 3 opens CreateIntellectActivity.
        RxView.clicks(binding.layoutAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (MyApplication.getInstance().getAccountFamilyBean() == null) {
                        return;
                    }
                    if (MyApplication.getInstance().getAccountFamilyBean().getRoleType() == 0) {
                        // 无操作权限
                        showToastShort(getString(R.string.no_operation_permission));
                        return;
                    }
                    switch (currentPage) {
                        case 0:
                            // 添加场景
                            startActivity(new Intent(context, SceneSelectConditionActivity.class));
                            break;
                        case 1:
                            // 添加分组
                            startActivity(new Intent(context, GroupControlSelectGatewayActivity.class));
                            break;
                        case 2:
                            // 添加安防
                            startActivity(new Intent(context, SecurityCreateActivity.class));
                            break;
                        case 3:
                            // 添加智能
                            startActivity(new Intent(context, CreateIntellectActivity.class));
                            break;
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The mediator is detached first so it stops syncing tabs with the pager. Unregistering
        // the callback then keeps onPageSelected from running against this view. The null check
        // covers a view destroyed before initView built the mediator.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPagerIntellectList.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
