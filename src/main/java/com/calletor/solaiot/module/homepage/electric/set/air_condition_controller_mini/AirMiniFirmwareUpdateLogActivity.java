/*
 * Shows the upgrade log as a paged list inside a pull-to-refresh layout. A refresh or retry resets
 * to page 1, clears the list and asks the presenter for that page, and load-more asks for the next
 * page only while the last reply said more exist. getLogResult appends each page and stores its
 * next-page flag, getLogFinish stops both refresh indicators, and getLogEmpty shows the empty
 * placeholder. pageIndex and hasNextPage are the paging state that these callbacks share.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerUpdateLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniFirmwareUpdateLogBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 标题：升级日志页
 */
public class AirMiniFirmwareUpdateLogActivity extends BaseMvpActivity<AirMiniFirmwareUpdateLogContract.View, AirMiniFirmwareUpdateLogContract.Presenter> implements AirMiniFirmwareUpdateLogContract.View {
    public ActivityAirMiniFirmwareUpdateLogBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Receives every page by appending; the only thing that empties it is setList(null), used by
     * refresh and retry.
     */
    public AirConditionControllerUpdateLogAdapter logAdapter;

    /**
     * A 1-based page number for the last request. Refresh and retry reset it to 1, and load-more
     * adds one only while hasNextPage is true.
     */
    public int pageIndex = 1;
    /**
     * Copied from the isNext of the last page reply; false until a reply arrives, so load-more
     * before any reply only shows the no-more toast.
     */
    public boolean hasNextPage = false;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniFirmwareUpdateLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniFirmwareUpdateLogContract.Presenter createPresenter() {
        return new AirMiniFirmwareUpdateLogPresenter();
    }

    @Override
    public AirMiniFirmwareUpdateLogContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        logAdapter = new AirConditionControllerUpdateLogAdapter(R.layout.adapter_air_condition_controller_update_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLog.setLayoutManager(layoutManager);
        binding.recyclerViewLog.setAdapter(logAdapter);
    }

    @Override
    public void initListener() {
        // This needs multipleStatusView to be attached already by initStatusView, since it is
        // dereferenced here without a null check.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNextPage = false;
                pageIndex = 1;
                // The list is cleared before the request so that page 1 is not appended after
                // stale rows.
                logAdapter.setList(null);
                presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNextPage = false;
                pageIndex = 1;
                logAdapter.setList(null);
                presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with isNext true, so pageIndex becomes 2 and the rows
                // of page 2 are appended below page 1. With isNext false, the indicator is stopped
                // here because no request will call getLogFinish.
                if (hasNextPage) {
                    pageIndex += 1;
                    presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void loadData() {
        // autoRefresh runs the refresh listener, so the first load takes the same reset path as a
        // pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getLogResult(boolean isNext, List<AirConditionControllerUpdateLogBean> logBeans) {
        // Rows are appended, not replaced; refresh and retry rely on their own clearing to start
        // fresh.
        hasNextPage = isNext;
        logAdapter.addData(logBeans);
    }

    @Override
    public void getLogFinish() {
        // Both calls are made because one callback ends either a refresh or a load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getLogEmpty() {
        logAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }
}
