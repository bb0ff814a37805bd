/*
 * Lists a camera's log entries page by page inside a pull-to-refresh layout, optionally limited to
 * a date range picked in DatePickerActivity. The activity keeps the paging state itself in
 * pageNumber, hasMore, startDate and endDate, and passes it to the presenter on every request. A
 * refresh or retry resets to page 1 and clears the list, while load more asks for the next page
 * only while hasMore is true. Each result appends its entries and updates hasMore. The presenter
 * calls getCameraLogFinish to stop the indicators and getCameraLogEmpty to show the empty layout.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.log;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.camera.CameraLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraLogBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraLogActivity extends BaseMvpActivity<CameraLogContract.View, CameraLogContract.Presenter> implements CameraLogContract.View {

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    public CameraLogAdapter logAdapter;

    /**
     * Page index of the last request, starting at 1; only onLoadMore increments it, and every
     * refresh or retry sets it back to 1.
     */
    public int pageNumber = 1;

    // 默认开始与结束日期是空字符串
    public String startDate = "";

    public String endDate = "";

    /**
     * Set from each result's hasNextPage flag. While it is false, load more stops at once with a
     * no-more toast instead of sending a request.
     */
    public boolean hasMore = false;

    public ActivityCameraLogBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraLogBinding.inflate(getLayoutInflater());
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, so the loading, error and no-network states
        // replace the list area.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initView() {
        logAdapter = new CameraLogAdapter(R.layout.adapter_camera_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewCameraLog.setAdapter(logAdapter);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the onRefresh listener set in initListener, so the first page is
        // fetched through the same path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void initListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasMore = false;
                pageNumber = 1;
                // The list is cleared before the request because getCameraLogResult only appends;
                // without this, rows from earlier pages would stay on screen.
                logAdapter.setList(null);
                presenter.getCameraLog(
                        String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(electricBean.getElectricId()),
                        pageNumber,
                        startDate,
                        endDate);
            }
        });

        // throttleFirst ignores further taps for one second after the first, so a double tap does
        // not open the picker twice.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The current range is passed so the picker can show it; the chosen range comes
                // back in onActivityResult.
                DatePickerActivity.openActivity(CameraLogActivity.this, startDate, endDate);
            }
        });

        // 刷新、加载更多
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                pageNumber = 1;
                // Same reset as the retry handler: back to page 1, no further pages assumed, and
                // an empty list.
                logAdapter.setList(null);
                presenter.getCameraLog(
                        String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(electricBean.getElectricId()),
                        pageNumber,
                        startDate,
                        endDate);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1 returns hasNextPage true, a pull-up requests page 2. Once
                // a page returns false, later pull-ups only finish the load-more indicator.
                if (hasMore) {
                    pageNumber = pageNumber + 1;
                    presenter.getCameraLog(
                            String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(electricBean.getElectricId()),
                            pageNumber,
                            startDate,
                            endDate);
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
        // Only a result from the date picker that carries its result code and data is used;
        // anything else leaves the current range unchanged.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT && data != null) {
            // 获取选择日期
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // A new range restarts paging from page 1 through the refresh listener.
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public CameraLogContract.Presenter createPresenter() {
        return new CameraLogPresenter();
    }

    @Override
    public CameraLogContract.View createView() {
        return this;
    }

    @Override
    public void getCameraLogResult(boolean hasNextPage, List<CameraLogBean> beanList) {
        hasMore = hasNextPage;
        // Appends rather than replaces, which is why every refresh path clears the adapter first.
        logAdapter.addData(beanList);
    }

    @Override
    public void getCameraLogFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getCameraLogEmpty() {
        logAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

}
