/*
 * Shows a paged, date-filterable log of the controller's records in a pull-to-refresh list backed
 * by AirMiniLogPresenter. Every load goes through presenter.getAirConditionControllerLog with the
 * family id, electric id, current page and date range held in fields. The presenter answers
 * through the View callbacks, which append rows, show an empty view or stop the refresh
 * animations. A refresh, retry or new date range resets page to 1, clears hasMore and empties the
 * list before asking again. Load-more only advances page when the last answer said more pages
 * exist.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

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
import com.calletor.solaiot.databinding.ActivityAirMiniLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AirMiniLogActivity extends BaseMvpActivity<AirMiniLogContract.View, AirMiniLogContract.Presenter> implements AirMiniLogContract.View {

    private RoomBean roomBean;

    private AccountFamilyBean accountFamilyBean;

    private ElectricBean electricBean;

    private AirConditionControllerLogAdapter adapter;

    private ActivityAirMiniLogBinding binding;

    /**
     * One-based page number sent with each request; for example, after a refresh and two
     * load-mores it is 3.
     */
    private int page = 1;

    /**
     * Date range sent with every request; both stay empty until a range comes back from
     * DatePickerActivity.
     */
    private String startDate = "";
    private String endDate = "";

    // 是否有下一页
    private boolean hasMore = false;


    @Override
    public AirMiniLogContract.View createView() {
        return this;
    }

    @Override
    public void getAirConditionControllerLogEmpty() {
        // Only swaps in the empty layout and does not remove rows already in the adapter, so the
        // refresh and retry paths clear the list before requesting.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getAirConditionControllerLogFinish() {
        // Both animations are stopped because the same callback ends a refresh request and a
        // load-more request alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getAirConditionControllerLogResult(boolean hasMore, List<AirConditionControllerLogBean> list) {
        this.hasMore = hasMore;
        // Rows are appended, not replaced, so page 2 follows page 1 in the list; the reset paths
        // call setList(null) to start over.
        adapter.addData(list);
    }



    @Override
    public void initData() {
        Intent intent = getIntent();
        // accountFamilyBean and electricBean must be in the intent, because every request reads
        // their ids.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // Relies on initStatusView having already attached multipleStatusView when this runs.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), page, startDate, endDate);
            }
        });
        // throttleFirst passes at most one click per second, so a double tap opens the date picker
        // once.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DatePickerActivity.openActivity(AirMiniLogActivity.this, startDate, endDate);
            }
        });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), page, startDate, endDate);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With hasMore false no request is sent, so the load-more animation is ended here
                // instead of by the presenter callback.
                if (hasMore) {
                    page++;
                    presenter.getAirConditionControllerLog(accountFamilyBean.getAppFamilyId(), String.valueOf(electricBean.getElectricId()), page, startDate, endDate);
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initView() {
        adapter = new AirConditionControllerLogAdapter(R.layout.adapter_air_condition_controller_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirMiniLog.setLayoutManager(layoutManager);
        binding.recyclerViewAirMiniLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh starts the refresh animation and triggers the OnRefreshListener, so the
        // first page is loaded through the same reset path as a pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range changes only for a result from DatePickerActivity that carries its select
        // result code and non-null data. The label then reads start, the localized "to" text and
        // end, and a refresh reloads from page 1.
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
    public View setLayoutView() {
        binding = ActivityAirMiniLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniLogContract.Presenter createPresenter() {
        return new AirMiniLogPresenter();
    }
}
