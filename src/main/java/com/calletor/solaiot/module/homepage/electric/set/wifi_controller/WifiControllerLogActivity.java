/*
 * Lists a Wi-Fi controller's log in pages, optionally filtered by a date range. Four fields drive
 * each request: page, hasMore, startDate and endDate. Every refresh path (pull-to-refresh,
 * autoRefresh, retry, a newly picked range) sets page back to 1 and hasMore to false, empties the
 * adapter, then requests page 1. Load-more asks for the next page only when the last reply set
 * hasMore. The presenter answers by appending entries, flagging an empty result, or signalling
 * that loading has finished, which stops both spinners.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.wifi_controller.WifiControllerLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerLogBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi 控制器 日志
 */
public class WifiControllerLogActivity extends BaseMvpActivity<WifiControllerLogContract.View, WifiControllerLogContract.Presenter> implements WifiControllerLogContract.View {

    public ActivityWifiControllerLogBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;

    /**
     * The page number is 1-based, and each refresh path resets it to 1.
     */
    public int page = 1;
    /**
     * Both dates stay empty until a range is picked, and they are sent as they are.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Each result overwrites this; it stays false until the first reply, so an early load-more
     * just stops and toasts.
     */
    public boolean hasMore = false;

    /**
     * deviceId is sent as the presenter's remoteDeviceId, and remoteId as its remoteChannelId.
     */
    String deviceId;
    String remoteId;

    public WifiControllerLogAdapter adapter;

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, so the loading and error states cover the
        // list.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        deviceId = intent.getStringExtra("deviceId");
        remoteId = intent.getStringExtra("remoteId");
    }

    @Override
    public void initView() {
        adapter = new WifiControllerLogAdapter(R.layout.adapter_wifi_controller_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewWifiControllerLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewWifiControllerLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the onRefresh listener below, so the first load takes the same reset
        // path as a pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        // Does the same reset as pull-to-refresh, but shows the loading view while it runs.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasMore = false;
                page = 1;
                // The list is emptied before page 1 because getWifiControllerLogResult appends
                // rather than replaces.
                adapter.setList(null);
                presenter.getWifiControllerLog(accountFamilyBean.getAppFamilyId(), deviceId, remoteId, page, startDate, endDate);
            }
        });

        // throttleFirst drops further taps within one second of the first, so the picker is not
        // opened twice.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DatePickerActivity.openActivity(WifiControllerLogActivity.this, startDate, endDate);
                    }
                });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getWifiControllerLog(accountFamilyBean.getAppFamilyId(), deviceId, remoteId, page, startDate, endDate);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 returns hasMore true, so a pull-up requests page 2; if page 2
                // returns false, the next pull-up stops at once and toasts no_more.
                if (hasMore) {
                    page ++;
                    presenter.getWifiControllerLog(accountFamilyBean.getAppFamilyId(), deviceId, remoteId, page, startDate, endDate);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public WifiControllerLogContract.Presenter createPresenter() {
        return new WifiControllerLogPresenter();
    }

    @Override
    public WifiControllerLogContract.View createView() {
        return this;
    }

    @Override
    public void getWifiControllerLogResult(boolean hasMore, List<WifiControllerLogBean> list) {
        // Keeps the flag from the latest page only.
        this.hasMore = hasMore;
        // Appends to the list; for page 1 this lands in the list the refresh just emptied.
        adapter.addData(list);
    }

    @Override
    public void getWifiControllerLogEmpty() {
        // Sets the layout the adapter uses when it has no entries.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getWifiControllerLogFinish() {
        // Both are called because the same callback ends either a refresh or a load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the date range picker
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST
                && resultCode == DatePickerActivity.DATE_SELECT_RESULT
                && data != null) {

            // Only a result with request code DATE_SELECT_REQUEST and result code
            // DATE_SELECT_RESULT is taken as a picked range.
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");

            // Shows the chosen range as start, the localized "to" string, then end.
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);

            // Reloads from page 1 with the new range through the refresh listener.
            binding.refresh.autoRefresh();
        }
    }

}
