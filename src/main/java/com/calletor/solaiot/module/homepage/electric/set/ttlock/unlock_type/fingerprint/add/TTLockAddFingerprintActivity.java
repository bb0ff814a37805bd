/*
 * Hosts the add-fingerprint screen as three tabs over a ViewPager2, titled permanent, limited time
 * and loop. initData reads the family, room, device and lock detail beans from the launching
 * Intent, and setupViewPager hands them to TTLockAddFingerprintTypeAdapter, which supplies the
 * pages. A TabLayoutMediator builds each tab from a custom layout, and a page-change callback
 * recolours the tabs on each selection. onDestroy detaches the mediator and unregisters that
 * callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockAddFingerprintTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddFingerprintBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 添加指纹
 */
public class TTLockAddFingerprintActivity extends BaseActivity {

    public ActivityTtlockAddFingerprintBinding binding;

    /**
     * Indexed by page position in createTabView, so the adapter must not report more than three
     * pages.
     */
    public String[] tabTitles;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Each bean is null if the launching Intent lacks that extra; all four are passed to the
     * adapter unchanged.
     */
    public TTLockDetailBean ttLockDetailBean;

    // TabLayoutMediator
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public View setLayoutView() {
        // 初始化view
        binding = ActivityTtlockAddFingerprintBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Titles and beans must be set here before setupViewPager reads them, and title i labels
        // page i of the adapter, so the order must match the adapter's pages.
        tabTitles = new String[]{getString(R.string.lock_password_permanent), getString(R.string.lock_password_limited_time), getString(R.string.lock_password_loop)};
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_fingerprint));
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    /**
     * 初始化ViewPaper
     */
    private void setupViewPager() {
        // 关闭滑动阴影
        View child = binding.viewPager.getChildAt(0);
        // The instanceof check skips the over-scroll change rather than failing when the first
        // child is not the pager's internal RecyclerView.
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // 设置适配器
        TTLockAddFingerprintTypeAdapter typeAdapter = new TTLockAddFingerprintTypeAdapter(getSupportFragmentManager(), getLifecycle(), accountFamilyBean, roomBean, electricBean, ttLockDetailBean);
        binding.viewPager.setAdapter(typeAdapter);
        // 注册一个回调，回调提供了OnPageChangeCallback的实现
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // 将此附加到它的ViewPager上，TabLayout和ViewPager2同步
        tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager,
                (tab, position) -> tab.setCustomView(createTabView(position)));
        // attach builds the tabs from the adapter and runs the lambda for each position, giving
        // every tab the custom view that updateTabColors later looks up.
        tabLayoutMediator.attach();
    }

    /**
     * 页面切换回调监听
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Passes the selected position so every tab can be recoloured against it.
            updateTabColors(position);
        }
    };

    /**
     * 更新Tab样式
     */
    private void updateTabColors(int selectedPosition) {
        // Walks every tab rather than only the old and new one, so no previous selection has to be
        // remembered; selecting position 1 gives tab 1 color_0A84FF text and indicator while tabs
        // 0 and 2 get color_BCBCBE text and transparent indicators.
        int tabCount = binding.tab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            TextView tvItem = tab.getCustomView().findViewById(R.id.tv_item);
            TextView tvInd = tab.getCustomView().findViewById(R.id.tv_ind);
            if (tab.getPosition() == selectedPosition) {
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    /**
     * 自定义Tab样式
     */
    private View createTabView(int position) {
        // Inflated without a parent, so the layout root's parameters are not applied; the tab
        // itself hosts the view once it is set as the custom view.
        @SuppressLint("InflateParams") View tabView = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_item);
        tvTitle.setText(tabTitles[position]);
        return tabView;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against setupViewPager never having created the mediator.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // 释放ViewPager2资源
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
