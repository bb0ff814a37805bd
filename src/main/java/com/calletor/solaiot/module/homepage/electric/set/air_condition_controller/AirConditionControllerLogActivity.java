/*
 * Lists the log entries of one air conditioner controller, one page at a time, filtered by a date
 * range. It reads the family, room and device beans from the launching Intent and calls the
 * presenter from three places: pull-to-refresh, load-more and the status view's retry button.
 * Refresh and retry go back to page 1 and empty the list. Load-more advances the page only while
 * the last response reported a next page. A range picked in the date picker replaces the filter
 * and starts a refresh. Each page is appended to the adapter, and both refresh indicators are
 * finished when the presenter reports that the request ended.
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
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerLogBinding;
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
 * Description: 空调控制器日志
 */
public class AirConditionControllerLogActivity extends BaseMvpActivity<AirConditionControllerLogContract.View, AirConditionControllerLogContract.Presenter> implements AirConditionControllerLogContract.View {

    private ActivityAirConditionControllerLogBinding binding;

    private AirConditionControllerLogAdapter adapter; //空调控制器日志列表适配器

    /**
     * initData fills these from the Intent; accountFamilyBean and electricBean must be non-null
     * because every request dereferences them.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    /**
     * One-based; refresh and retry reset it to 1, and load-more increments it before each request.
     */
    private int pageNumber = 1; //当前请求的第几页
    /**
     * Both dates start empty until the picker returns a range, and they are sent unchanged with
     * every request.
     */
    private String startDate = "";//起始时间
    private String endDate = "";//结束时间
    /**
     * Set from each response. It starts false, so a load-more before any page has arrived only
     * shows the no-more toast.
     */
    private boolean hasNext = false;//是否有下一页


    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionControllerLogContract.Presenter createPresenter() {
        return new AirConditionControllerLogPresenter();
    }

    @Override
    public AirConditionControllerLogContract.View createView() {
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initStatusView() {
        // initListener calls multipleStatusView without a null check, so it must already be set
        // here before listeners are registered.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        adapter = new AirConditionControllerLogAdapter(R.layout.adapter_air_condition_controller_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewAirConditionControllerLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the OnRefreshListener below, so the first page is loaded through the
        // same reset path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same reset as pull-to-refresh, but it shows the loading state
                // instead of the refresh header.
                showLoadingView();
                hasNext = false;
                pageNumber = 1;
                adapter.setList(null);
                presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), pageNumber, startDate, endDate);
            }
        });
        // 筛选日期
        RxView.clicks(binding.tvDate)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The current range is passed to the picker, and the chosen range comes
                        // back in onActivityResult.
                        DatePickerActivity.openActivity(AirConditionControllerLogActivity.this, startDate, endDate);
                    }
                });
        //下拉刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                pageNumber = 1;
                // The list must be cleared here because results are appended with addData. Without
                // this step, a refresh would put a second copy of the entries after the old ones.
                adapter.setList(null);
                presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), pageNumber, startDate, endDate);
            }
        });
        //上拉加载
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 reports hasNext true, so a pull-up requests page 2; if page 2
                // reports false, the next pull-up only ends the indicator and shows the toast.
                if (hasNext) {
                    // The page number is not decremented if the request fails.
                    pageNumber++;
                    presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), pageNumber, startDate, endDate);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range changes only when the picker returns its result code with data; any other
        // result leaves the filter as it was.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // Refreshing resets to page 1, so the new range is applied from the first page.
            binding.refresh.autoRefresh();
        }
    }


    @Override
    public void getAirConditionControllerLogResult(boolean hasNext, List<AirConditionControllerLogBean> logBeans) {
        // hasNext always takes the latest page's flag, and entries are appended rather than
        // replaced.
        this.hasNext = hasNext;
        adapter.addData(logBeans);
    }

    @Override
    public void getAirConditionControllerLogFinish() {
        binding.refresh.finishRefresh();
        // Both are finished because this single callback serves both refresh and load-more
        // requests.
        binding.refresh.finishLoadMore();
    }


    @Override
    public void getAirConditionControllerLogEmpty() {
        // Called when the presenter gets failure code 2, after it has switched to the content
        // view.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }
}
