/*
 * Hosts three tabbed pages for adding a lock face, one each for permanent, limited-time and loop
 * validity, in a ViewPager2 whose adapter receives the family, room, device and lock detail beans
 * from the launching intent. initData must read those beans before initView builds the adapter,
 * since setupViewPager passes the fields as they stand. A TabLayoutMediator gives each tab a
 * custom view, and a page-change callback recolors every tab when the selected page changes.
 * onDestroy detaches the mediator and unregisters the callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockAddFaceTypeAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockAddFaceBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class TTLockAddFaceActivity extends BaseActivity {

    public ActivityTtlockAddFaceBinding binding;

    public TabLayoutMediator tabLayoutMediator;

    public String[] tabTitles;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttLockDetailBean;
    
    @Override
    public void initData() {
        // The array order is the tab order: position 0 is permanent, 1 limited time, 2 loop;
        // createTabView indexes this array by page position.
        tabTitles = new String[]{
                getString(R.string.lock_password_permanent),
                getString(R.string.lock_password_limited_time),
                getString(R.string.lock_password_loop)
        };
        Intent intent = getIntent();
        // An extra that is absent leaves its field null, and it is passed to the adapter as null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockAddFaceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setupViewPager();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Uses the same callback instance that setupViewPager registered, so that registration is
        // actually removed.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_lock_face));
    }

    private void setupViewPager() {
        // 移除ViewPager2内部RecyclerView的OverScrollMode
        View childAt = binding.viewPager.getChildAt(0);
        // ViewPager2 keeps its RecyclerView as its first child; the instanceof check skips the
        // change if the layout holds something else there.
        if (childAt instanceof RecyclerView) {
            childAt.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
        binding.viewPager.setAdapter(new TTLockAddFaceTypeAdapter(getSupportFragmentManager(),
                getLifecycle(), accountFamilyBean, roomBean, electricBean, ttLockDetailBean));
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // 设置TabLayout
        tabLayoutMediator = new TabLayoutMediator(binding.tab, binding.viewPager,
                (tab, position) -> {
                    View view = createTabView(position);
                    tab.setCustomView(view);
                }
        );
        // attach creates the tabs and runs the lambda above for each page, so every tab has a
        // custom view before updateTabStyles looks one up.
        tabLayoutMediator.attach();
    }

    /**
     * Kept as a field rather than an inline object so the registered instance can be unregistered
     * in onDestroy.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }
    };

    /**
     * The tab at currentPosition gets color_0A84FF for its text and indicator; every other tab
     * gets color_BCBCBE text and a transparent indicator, so only one tab looks selected.
     */
    private void updateTabStyles(int currentPosition) {
        int tabCount = binding.tab.getTabCount();

        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tab.getTabAt(i);
            // Relies on every tab carrying the custom view from createTabView, which holds both
            // tv_item and tv_ind.
            TextView titleView = tab.getCustomView().findViewById(R.id.tv_item);
            TextView indicatorView = tab.getCustomView().findViewById(R.id.tv_ind);

            if (tab.getPosition() == currentPosition) {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_0A84FF));
                indicatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0A84FF));
            } else {
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_BCBCBE));
                indicatorView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            }
        }
    }

    private View createTabView(int position) {
        // Inflated with no parent, so the tab supplies the layout params; position must be below
        // tabTitles.length or the array lookup throws.
        View view = LayoutInflater.from(this).inflate(R.layout.view_door_lock, null);
        TextView titleView = view.findViewById(R.id.tv_item);
        titleView.setText(tabTitles[position]);
        return view;
    }
}
