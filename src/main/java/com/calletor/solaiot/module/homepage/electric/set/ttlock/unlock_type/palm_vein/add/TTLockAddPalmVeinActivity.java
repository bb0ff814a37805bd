/*
 * Hosts the add-palm-vein flow as three tabbed pages in a ViewPager2: permanent, limited time and
 * loop. The beans that initData reads from the launching Intent go to
 * TTLockAddPalmVeinTypeAdapter, which supplies the pages, and tabTitles supplies each tab's label.
 * A TabLayoutMediator gives each tab a custom view, and a page change callback recolours those
 * views whenever the selected page changes. onDestroy detaches the mediator and unregisters the
 * callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockAddPalmVeinTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtLockAddPalmVeinBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TTLockAddPalmVeinActivity extends BaseActivity {

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    private TTLockDetailBean ttLockDetailBean;
    private ActivityTtLockAddPalmVeinBinding binding;
    private TabLayoutMediator tabLayoutMediator;
    private String[] tabTitles;

    @Override
    public View setLayoutView() {
        binding = ActivityTtLockAddPalmVeinBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getParcelableExtra returns null for a missing key, and such a null is passed on to the
        // adapter as is.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        // Titles are indexed by tab position, so entries 0, 1 and 2 label pages 0, 1 and 2.
        // createTabView would therefore fail if the adapter reported more than three pages.
        tabTitles = new String[]{getString(R.string.lock_password_permanent), getString(R.string.lock_password_limited_time), getString(R.string.lock_password_loop)};
    }

    @Override
    public void initListener() {}

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.add_palm_vein));
    }

    @Override
    public void initView() {
        setupViewPager();
    }

    @Override
    public void loadData() {}

    /**
     * Restyles every tab, not just the old and new selection. With position 1 selected among three
     * tabs, tab 1 gets blue text and a blue indicator, while tabs 0 and 2 get grey text and a
     * transparent indicator. It relies on every tab carrying the custom view from createTabView.
     */
    private void updateTabStyles(int selectedPosition) {
        int tabCount = binding.tab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            View tabView = tab.getCustomView();
            TextView tvItem = tabView.findViewById(R.id.tv_item);
            TextView tvInd = tab.getCustomView().findViewById(R.id.tv_ind);
            if (tab.getPosition() == selectedPosition) {
                // 选中
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                // 没有选中
                tvItem.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                tvInd.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    /**
     * The callback is held in a field so that the same instance can be unregistered in onDestroy.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }
    };

    /**
     * This uses the beans and titles set in initData, so initData must have run first.
     */
    private void setupViewPager() {

        // The first child of ViewPager2 is its internal RecyclerView. Turning off its overscroll
        // removes the edge glow when swiping past the first or last page.
        View child = binding.viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(new TTLockAddPalmVeinTypeAdapter(getSupportFragmentManager(), getLifecycle(), accountFamilyBean, roomBean, electricBean, ttLockDetailBean));
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // The mediator creates one tab per adapter item and calls this lambda for each, so the
        // adapter must be set before attach.
        tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager, (tab, i) -> {
            tab.setCustomView(createTabView(i));
        });
        tabLayoutMediator.attach();
    }

    private View createTabView(int position) {
        // The view is inflated with no parent, so the root's layout parameters from the XML are
        // not applied here.
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        TextView tvItem = tabView.findViewById(R.id.tv_item);
        tvItem.setText(tabTitles[position]);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the mediator from syncing tabs with the pager, and unregistering
        // releases the callback that references this activity.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
