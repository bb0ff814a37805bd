/*
 * Hosts a tabbed pager of device categories. initData builds the tab titles, and initView hands
 * them to a DeviceManageAdapter on the ViewPager2. A TabLayoutMediator then gives each tab a
 * custom TextView carrying its title. A page-change callback restyles those TextViews so the
 * selected tab is larger and black while the rest stay smaller and grey. initView relies on
 * initData having filled tabTitles first, and onDestroy detaches the mediator and unregisters the
 * callback.
 */
package com.calletor.solaiot.module.mine.device_manage;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.device_manage.DeviceManageAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityDeviceManageBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

public class DeviceManageActivity extends BaseActivity {
    public ActivityDeviceManageBinding binding;
    /**
     * Ten localized category names, and index i titles tab i. The same array is also handed to the
     * adapter.
     */
    public String[] tabTitles;
    /**
     * Kept in a field so onDestroy can detach it; it stays null if initView never ran, hence the
     * null check there.
     */
    public TabLayoutMediator tabLayoutMediator;
    @Override
    public View setLayoutView() {
        binding = ActivityDeviceManageBinding.inflate(getLayoutInflater());
        return binding.getRoot();}

    @Override
    public void initData() {
        tabTitles = new String[]{
                getString(R.string.device_manage_gateway),
                getString(R.string.device_manage_panel),
                getString(R.string.device_manage_curtain),
                getString(R.string.device_manage_security),
                getString(R.string.device_manage_infrared_electric),
                getString(R.string.device_manage_voice_panel),
                getString(R.string.device_manage_pad_control),
                getString(R.string.smart_door_lock),
                getString(R.string.smart_home_appliance),
                getString(R.string.smart_pets)};
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(DeviceManageActivity.this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7).statusBarDarkFont(true).init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> DeviceManageActivity.this.finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.device_manage));
    }

    @Override
    public void initView() {
        // The first child of ViewPager2 is its internal RecyclerView; turning off its over-scroll
        // effect removes the edge glow when swiping past the first or last page, and the
        // instanceof check skips this if the child is anything else.
        View child = binding.viewPagerDeviceManageElectricList.getChildAt(0);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).setOverScrollMode(View.OVER_SCROLL_NEVER);}
        DeviceManageAdapter viewPagerAdapter = new DeviceManageAdapter(getSupportFragmentManager(), getLifecycle(),tabTitles);
        binding.viewPagerDeviceManageElectricList.setAdapter(viewPagerAdapter);
        // 注册页面变化回调
        binding.viewPagerDeviceManageElectricList.registerOnPageChangeCallback(pageChangeCallback);
        DeviceManageActivity activity = this;
        // The mediator calls this for each tab as it builds them, so position indexes tabTitles
        // and must stay below its ten entries.
        tabLayoutMediator = new TabLayoutMediator(binding.tabDeviceManageElectricList, binding.viewPagerDeviceManageElectricList, (tab, position) -> {
            // 为Tab设置自定义TextView
            TextView customView = new TextView(activity);
            customView.setText(tabTitles[position]);
            customView.setTextSize(16); // 设置TextView大小（单位sp)
            // New tabs start in the unselected style; onPageSelected applies the selected style
            // afterwards.
            customView.setTextColor(ContextCompat.getColor(activity,R.color.color_757F8E));
            tab.setCustomView(customView);
        });
        // Tabs are only created and linked to the pager once attach() runs.
        tabLayoutMediator.attach();
    }

    /**
     * Each selection walks all tabs instead of tracking the previous one, so exactly one tab keeps
     * the selected style; for example, selecting page 2 makes tab 2 18sp black and tabs 0, 1 and 3
     * to 9 16sp grey.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int count = binding.tabDeviceManageElectricList.getTabCount();
            for (int index = 0; index < count; index++) {
                TabLayout.Tab tab = binding.tabDeviceManageElectricList.getTabAt(index);
                // The cast relies on every tab having been given a TextView by the mediator's
                // configurator.
                TextView customView = (TextView) tab.getCustomView();
                if (tab.getPosition() == position) {
                    customView.setTextSize(18);
                    customView.setTextColor(ContextCompat.getColor(DeviceManageActivity.this,R.color.color_000000));
                } else {
                    customView.setTextSize(16);
                    customView.setTextColor(ContextCompat.getColor(DeviceManageActivity.this,R.color.color_757F8E));
                }
            }
        }
    };

    @Override
    public void initListener() {}

    @Override
    public void loadData() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 解绑TabLayoutMediator并取消注册页面变化回调
        if(tabLayoutMediator!=null){
            tabLayoutMediator.detach();
        }
        // Matches the registration in initView, so the pager no longer holds this callback after
        // the activity is destroyed.
        binding.viewPagerDeviceManageElectricList.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
