/*
 * Shows an air-condition controller's firmware upgrade log, one page at a time, in a
 * pull-to-refresh list. Refresh and retry reset to page 1, clear the adapter and call the
 * presenter's getLog. Load-more requests the next page only when the previous response said one
 * exists. Results are appended to the adapter, and an empty result shows the empty view.
 * getLogFinish ends both the refresh and the load-more indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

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
import com.calletor.solaiot.databinding.ActivityAirConditionControllerFirmwareUpdateLogBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AirConditionControllerFirmwareUpdateLogActivity extends BaseMvpActivity<AirConditionControllerFirmwareUpdateLogContract.View, AirConditionControllerFirmwareUpdateLogContract.Presenter> implements AirConditionControllerFirmwareUpdateLogContract.View {

    private ActivityAirConditionControllerFirmwareUpdateLogBinding binding;

    /**
     * 家庭实体
     */
    private AccountFamilyBean accountFamilyBean;
    /**
     * 房间实体
     */
    private RoomBean roomBean;

    /**
     * 电器实体
     */
    private ElectricBean electricBean;

    /**
     * 日志列表适配器
     */
    private AirConditionControllerUpdateLogAdapter logAdapter;

    /**
     * 页码
     */
    private int pageIndex = 1;

    /**
     * 是否拥有下一页
     */
    private boolean hasNextPage = false;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerFirmwareUpdateLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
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
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                //重置页码：重置是否有下一页：重置列表
                pageIndex = 1;
                hasNextPage = false;
                // The list must be cleared before page 1 is requested, because getLogResult
                // appends with addData. Without this, a refresh would place page 1 after the old
                // rows.
                logAdapter.setList(null);
                presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重置页码：重置是否有下一页：重置列表
                pageIndex = 1;
                hasNextPage = false;
                logAdapter.setList(null);
                presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, if page 2 came back with hasNextPage true, pageIndex becomes 3 and
                // page 3 is requested. Otherwise the load-more indicator is ended here, because no
                // request will reach getLogFinish.
                if (hasNextPage) {
                    pageIndex++;
                    presenter.getLog(accountFamilyBean.getAppFamilyId(), electricBean.getAppElectricId(), pageIndex);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // autoRefresh starts the refresh layout's refresh, which runs the onRefresh listener
        // above. The first load therefore takes the same reset path as a manual refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public AirConditionControllerFirmwareUpdateLogContract.Presenter createPresenter() {
        return new AirConditionControllerFirmwareUpdateLogPresenter();
    }

    @Override
    public AirConditionControllerFirmwareUpdateLogContract.View createView() {
        return this;
    }

    /**
     * 函数：获取系统升级日志回调
     */
    @Override
    public void getLogResult(boolean hasNextPage, List<AirConditionControllerUpdateLogBean> airConditionControllerUpdateLogBeans) {
        // Replaces the flag with the latest response's value and appends the rows, so the adapter
        // holds pages 1 through pageIndex in order.
        this.hasNextPage = hasNextPage;
        logAdapter.addData(airConditionControllerUpdateLogBeans);
    }

    /**
     * 函数：获取系统升级日志回调-空数据
     */
    @Override
    public void getLogEmpty() {
        // Only sets the empty view. Rows already in the adapter, such as earlier pages, stay where
        // they are.
        logAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    /**
     * 函数：获取系统升级日志回调-接口完成
     */
    @Override
    public void getLogFinish() {
        // Both indicators are ended because this one callback serves refresh and load-more
        // requests alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
