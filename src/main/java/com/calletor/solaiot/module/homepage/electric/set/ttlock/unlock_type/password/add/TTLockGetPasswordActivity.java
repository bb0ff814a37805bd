/*
 * Shows a tabbed screen for getting a lock password: six titled tabs over a ViewPager2 whose pages
 * come from TTLockGetPasswordTypeAdapter. initData reads the titles and four Parcelable beans from
 * the launching Intent, and initView builds the pager from them, so initData must have run first.
 * A TabLayoutMediator gives each tab a custom view from createTabView, and a page change callback
 * recolours the title and underline of every tab to mark the selected one. onDestroy detaches the
 * mediator and unregisters the callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockGetPasswordTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockGetPasswordBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 描述: 获取密码
 */
public class TTLockGetPasswordActivity extends BaseActivity {
    private ActivityTtlockGetPasswordBinding binding;
    private String[] titles;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private TTLockDetailBean ttlockDetailBean;
    private TabLayoutMediator tabLayoutMediator;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGetPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // createTabView indexes this array by tab position, so label i sits above page i and the
        // adapter may expose at most six pages before an index error.
        titles = new String[]{getString(R.string.lock_password_permanent), getString(R.string.lock_password_limited_time),
                getString(R.string.lock_password_single_time), getString(R.string.lock_password_custom),
                getString(R.string.lock_password_loop), getString(R.string.lock_password_empty)};
        Intent it = getIntent();
        // getParcelableExtra returns null when a key is missing, and such nulls are passed on to
        // the adapter as they are.
        accountFamilyBean = it.getParcelableExtra("account_family_bean");
        roomBean = it.getParcelableExtra("room_bean");
        electricBean = it.getParcelableExtra("electric_bean");
        ttlockDetailBean = it.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.get_password));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        setupViewPager();
    }

    private void setupViewPager() {
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; turning off
        // its overscroll removes the edge glow when swiping past the first or last page.
        View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        TTLockGetPasswordTypeAdapter tabTypeAdapter = new TTLockGetPasswordTypeAdapter(getSupportFragmentManager(),
                getLifecycle(), accountFamilyBean, roomBean, electricBean, ttlockDetailBean);
        binding.viewPager.setAdapter(tabTypeAdapter);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // The mediator creates one tab per adapter page and sets its custom view, which
        // updateTabStyles relies on when it calls getCustomView() on every tab.
        tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager,
                (tab, position) -> tab.setCustomView(createTabView(position)));
        tabLayoutMediator.attach();
    }

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }
    };

    private void updateTabStyles(int selectedPosition) {
        int tabCount = binding.tab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            // getTabAt and getCustomView are used without null checks because every tab was built
            // by the mediator with a view from createTabView.
            TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_item);
            TextView tvLine = tab.getCustomView().findViewById(R.id.tv_ind);
            // The selected tab gets blue text and a blue underline and every other tab grey text
            // and a transparent underline, so one tab is marked after each page change.
            if (tab.getPosition() == selectedPosition) {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                tvLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                tvLine.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    private View createTabView(int position) {
        // Inflated without a parent, so the layout root's LayoutParams are ignored and TabLayout
        // decides the size of the tab view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_item);
        tvTitle.setText(titles[position]);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching removes the mediator's links between tab layout and pager, and unregistering
        // the callback stops onPageSelected from touching the binding after destroy.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
