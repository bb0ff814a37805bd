/*
 * Hosts the fee screen for one house and one fee category as swipeable pages: a ViewPager2 whose
 * fragments come from WaterCostAdapter, with tabs labelled from a four-entry string list. The
 * community, house, details and category arrive as Intent extras in initData, which must run
 * before initToolBar and setupViewPager since both read the fields it sets. A page-change callback
 * recolours the tab labels to mark the selected one, and a PayFeesRechargeEvent posted on EventBus
 * closes the screen; onDestroy undoes the EventBus registration, the mediator and the callback.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.community.WaterCostAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.databinding.ActivityWaterCostBinding;
import com.calletor.solaiot.event.community.PayFeesRechargeEvent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaterCostActivity extends BaseMvpActivity<WaterCostContract.View, WaterCostContract.Presenter> implements WaterCostContract.View {

    public ActivityWaterCostBinding binding;
    public List<String> list;
    public int costType;
    public CommunityBean communityBean;
    public HouseBean houseBean;
    public HouseDetailsBean houseDetailsBean;
    public TabLayoutMediator tabLayoutMediator;

    @Override
    public WaterCostContract.View createView() {
        return this;
    }

    @Override
    public WaterCostContract.Presenter createPresenter() {
        return new WaterCostPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWaterCostBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        communityBean = intent.getParcelableExtra("communityBean");
        houseBean = intent.getParcelableExtra("houseBean");
        houseDetailsBean = intent.getParcelableExtra("houseDetailsBean");
        // The category code chooses the toolbar title and is passed to every page; it is -1 when
        // the extra is absent.
        costType = intent.getIntExtra("cate", -1);

        // Tab labels by page position: the mediator reads the label for page i from index i here.
        list = new ArrayList<>();
        list.add(getString(R.string.recharge));
        list.add(getString(R.string.recharge_record));
        list.add(getString(R.string.deduction_record));
        list.add(getString(R.string.device));
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Codes 1 to 5 each map to a title; any other code, including the -1 default, leaves the
        // toolbar title unchanged.
        if (costType == 1) binding.title.toolbarTitle.setText(getString(R.string.cold_water_fee));
        else if (costType == 2) binding.title.toolbarTitle.setText(getString(R.string.electricity_bill));
        else if (costType == 3) binding.title.toolbarTitle.setText(getString(R.string.hot_water_fee));
        else if (costType == 4) binding.title.toolbarTitle.setText(getString(R.string.gas_cost));
        else if (costType == 5) binding.title.toolbarTitle.setText(getString(R.string.property_payment));
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so payFeesRecharge can only fire while
        // this screen exists.
        EventBus.getDefault().register(this);
        setupViewPager();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    public final void setupViewPager() {
        // An offscreen limit equal to the label count (4) keeps neighbouring pages alive rather
        // than recreating them on each swipe.
        binding.viewPagerWaterCost.setOffscreenPageLimit(list.size());
        binding.viewPagerWaterCost.setAdapter(new WaterCostAdapter(getSupportFragmentManager(), getLifecycle(),
                communityBean, houseBean, houseDetailsBean, costType));
        binding.viewPagerWaterCost.registerOnPageChangeCallback(pageChangeCallback);
        // The mediator creates one tab per adapter page and gives each a custom TextView in the
        // unselected colour; the page callback later casts getCustomView() back to these
        // TextViews.
        tabLayoutMediator = new TabLayoutMediator(binding.tabWaterCost, binding.viewPagerWaterCost, (tab, position) -> {
            TextView tabView = new TextView(this);
            tabView.setGravity(Gravity.CENTER);
            tabView.setText(list.get(position));
            tabView.setTextSize(16);
            tabView.setTextColor(ContextCompat.getColor(this, R.color.color_757F8E));
            tab.setCustomView(tabView);
        });
        // attach() builds the tabs and links page swipes to tab selection; without it the
        // TabLayout stays empty.
        tabLayoutMediator.attach();
    }

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Every tab is restyled on each selection, so only the tab at the selected position
            // gets the highlight colour and all others revert to the default colour.
            for (int j = 0, size = binding.tabWaterCost.getTabCount(); j < size; j++) {
                TabLayout.Tab tab = binding.tabWaterCost.getTabAt(j);
                TextView textView = (TextView) tab.getCustomView();
                textView.setGravity(Gravity.CENTER);
                if (tab.getPosition() == position) {
                    textView.setTextSize(16);
                    textView.setTextColor(ContextCompat.getColor(WaterCostActivity.this, R.color.color_0B84FF));
                } else {
                    textView.setTextSize(16);
                    textView.setTextColor(ContextCompat.getColor(WaterCostActivity.this, R.color.color_757F8E));
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payFeesRecharge(PayFeesRechargeEvent event) {
        // A completed recharge closes this screen; the event is delivered on the main thread.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers destruction before setupViewPager has created the mediator.
        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        binding.viewPagerWaterCost.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
