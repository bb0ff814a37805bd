/*
 * Lists a sub-device's log page by page, filtered by a date range picked in DatePickerActivity.
 * initData reads the family, room and electric id from the launching Intent. loadData triggers the
 * refresh layout, whose refresh listener resets paging and asks the presenter for page 1. The
 * presenter answers through the View callbacks: results are appended and set isNextPage, an empty
 * answer shows an empty layout, and the finish callback stops both spinners. Load-more asks for
 * the next page only while the last answer reported one.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSubLogBinding;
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
 * 子设备日志
 */
public class AirConditionControllerSubLogActivity extends BaseMvpActivity<AirConditionControllerSubLogContract.View, AirConditionControllerSubLogContract.Presenter> implements AirConditionControllerSubLogContract.View {

    public AirConditionControllerLogAdapter mAdapter;
    public ActivityAirConditionControllerSubLogBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public String electricId;

    /**
     * 1-based page sent to the presenter; reset to 1 by refresh and retry, and incremented before
     * each load-more request.
     */
    public int mPageIndex = 1;//翻页foot使用

    /**
     * Date range sent with every request and handed to the picker so it can show the current
     * choice; replaced only in onActivityResult.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Set from each result; stays false until the first result arrives, so an early load-more just
     * reports "no more".
     */
    public boolean isNextPage = false;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerSubLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent it = getIntent();
        // Extras are read by fixed keys that the launcher must use; accountFamilyBean is needed by
        // every request, for its family id.
        accountFamilyBean = it.getParcelableExtra("account_family_bean");
        roomBean = it.getParcelableExtra("room_bean");
        electricId = it.getStringExtra("electricId");
    }

    @Override
    public void loadData() {
        // Starting through autoRefresh runs the refresh listener, so the first load follows the
        // same reset-and-request path as a pull-down.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        //故障重试
        multipleStatusView.setOnRetryClickListener(v -> {
            // Retry repeats the refresh reset but first shows the loading view in place of the
            // error view.
            showLoadingView();
            isNextPage = false;
            mPageIndex = 1;
            // The list is emptied before asking for page 1 because results are appended with
            // addData; without this, old rows would stay above the new ones.
            mAdapter.setList(null);
            presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, mPageIndex, startDate, endDate);
        });

        // throttleFirst ignores further taps within one second of the first, so a double tap opens
        // the picker only once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DatePickerActivity.openActivity(AirConditionControllerSubLogActivity.this, startDate, endDate);
                    }
                });

        //下拉刷新 上啦加载
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isNextPage = false;
                mPageIndex = 1;
                mAdapter.setList(null);
                presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, mPageIndex, startDate, endDate);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with isNext true, so mPageIndex becomes 2 and page 2
                // is requested.
                if (isNextPage) {
                    mPageIndex++;
                    presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, mPageIndex, startDate, endDate);
                } else {
                    // No request is made here, so the finish callback will not arrive; the
                    // load-more spinner has to be stopped directly.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void initView() {
        mAdapter = new AirConditionControllerLogAdapter(R.layout.adapter_air_condition_controller_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerSubLog.setLayoutManager(layoutManager);
        binding.recyclerViewAirConditionControllerSubLog.setAdapter(mAdapter);
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout and supplies the loading, content, error and
        // no-network states used by the retry listener and the presenter.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the date picker with its result code is handled; the label becomes
        // "start to end", and autoRefresh reloads from page 1 with the new range.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT) {
            if (data != null) {
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
                binding.refresh.autoRefresh();
            }
        }
    }

    @Override
    public AirConditionControllerSubLogContract.View createView() {
        return this;
    }

    @Override
    public AirConditionControllerSubLogContract.Presenter createPresenter() {
        return new AirConditionControllerSubLogPresenter();
    }

    @Override
    public void getAirConditionControllerSubLogFinish() {
        // One callback serves both pull-to-refresh and load-more, so both indicators are stopped.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getAirConditionControllerSubLogEmpty() {
        // Sets the empty-data layout on the adapter; the rows were already cleared before the
        // request.
        mAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getAirConditionControllerSubLogResult(boolean isNextPages, List<AirConditionControllerLogBean> airConditionControllerSubLogBeans) {
        // Rows are appended, not replaced, so successive pages build one list.
        this.isNextPage = isNextPages;
        mAdapter.addData(airConditionControllerSubLogBeans);
    }
}
