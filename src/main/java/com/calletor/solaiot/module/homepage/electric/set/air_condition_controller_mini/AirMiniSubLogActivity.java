/*
 * Shows a paged, date-filterable run log for one mini air-conditioner controller, with the family,
 * room and device id read from the launching Intent. Pull-to-refresh, the retry button and a new
 * date range each restart from page 1 with an empty list. Load-more asks for the next page only
 * when the last reply said more exists. The presenter sends pages back through
 * getAirConditionControllerSubLogResult, which appends them and records hasNext, and through
 * getAirConditionControllerSubLogFinish, which stops both refresh indicators. The date row opens
 * DatePickerActivity, and its result is read in onActivityResult.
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
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniSubLogBinding;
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
 * Description：迷你空调智控设备运行日志
 */
public class AirMiniSubLogActivity extends BaseMvpActivity<AirMiniSubLogContract.View, AirMiniSubLogContract.Presenter> implements AirMiniSubLogContract.View {
    public ActivityAirMiniSubLogBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public AirConditionControllerLogAdapter adapter;
    public String electricId;
    /**
     * Number of the last page requested; reset to 1 before every fresh load and incremented only
     * by load-more.
     */
    public int page = 1;
    /**
     * Date range sent with every request; empty until the picker returns a range, then kept for
     * later refreshes and pages.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Whether the server reported another page after the last one received; false until the first
     * reply sets it.
     */
    public boolean hasNext = false;


    @Override
    public AirMiniSubLogContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniSubLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricId = intent.getStringExtra("electricId");
    }

    @Override
    public AirMiniSubLogContract.Presenter createPresenter() {
        return new AirMiniSubLogPresenter();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initStatusView() {
        // Attaches the status overlay to the refresh layout, so the loading, error and no-network
        // states cover the list.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        adapter = new AirConditionControllerLogAdapter(R.layout.adapter_air_condition_controller_log);
        binding.recyclerViewAirMiniSubLog.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewAirMiniSubLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Retry does the same reset and reload as a pull-to-refresh, preceded by the full-screen
        // loading view.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, page, startDate, endDate);
            }
        });
        // throttleFirst drops further taps within one second of the first, so a double tap opens
        // the picker only once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DatePickerActivity.openActivity(AirMiniSubLogActivity.this, startDate, endDate);
                    }
                });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting hasNext and page and clearing the adapter before the request stops the
                // new page 1 from being appended after rows from an earlier load or date range.
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, page, startDate, endDate);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 arrives with hasNext true, this requests page 2 and its
                // rows are appended; once a reply says false, further pulls only stop the
                // indicator and show the no-more toast.
                if (hasNext) {
                    page++;
                    presenter.getAirConditionControllerSubLog(accountFamilyBean.getAppFamilyId(), electricId, page, startDate, endDate);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The first load goes through autoRefresh, which triggers the refresh listener above
        // instead of calling the presenter directly.
        binding.refresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries data updates the range; any other result
        // leaves the old range and list untouched.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // Reloads from page 1 with the new range through the refresh listener.
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public void getAirConditionControllerSubLogResult(boolean hasNext, List<AirConditionControllerLogBean> logs) {
        this.hasNext = hasNext;
        // Appends rather than replaces; only the refresh and retry paths empty the list.
        adapter.addData(logs);
    }

    @Override
    public void getAirConditionControllerSubLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getAirConditionControllerSubLogFinish() {
        // Both indicators are stopped because this callback cannot tell whether the request came
        // from a refresh or a load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
