/*
 * Shows a camera device's operation log as a paged list, filtered by an optional date range. Every
 * refresh, whether from a pull, from loadData's autoRefresh or from a new date range, resets
 * pageIndex and hasMore, empties the adapter and asks the presenter for page 1. Load-more asks for
 * the next page only while hasMore is true. The presenter answers through getCameraLogResult,
 * which appends rows and stores the more-pages flag, through getCameraLogEmpty, and through
 * getCameraLogFinish, which stops both animations. Dates chosen in DatePickerActivity come back
 * through onActivityResult and are sent with every request.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.log;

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

public class BriroLinCameraLogActivity extends BaseMvpActivity<BriroLinCameraLogContract.View, BriroLinCameraLogContract.Presenter> implements BriroLinCameraLogContract.View {

    public ActivityCameraLogBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * The page counter starts at 1. Refresh and retry set it back to 1, and load-more increments
     * it before asking.
     */
    public int pageIndex = 1;
    public CameraLogAdapter cameraLogAdapter;
    /**
     * Empty strings are sent as the range until a date range is picked.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Stays false until a result says otherwise, so load-more before the first page only shows the
     * no-more toast.
     */
    public boolean hasMore = false;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initStatusView() {
        // Attached to the refresh layout, so the loading, error and no-network views cover the
        // whole list area.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initListener() {
        //多种状态视图重试点击事件
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasMore = false;
                pageIndex = 1;
                // The adapter is emptied first because getCameraLogResult appends, and page 1
                // would otherwise land after the old rows.
                cameraLogAdapter.setList(null);
                // The family id is passed as a string, and the presenter parses it back to an int.
                presenter.getCameraLog(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(electricBean.getElectricId()),
                        electricBean.getElectricType(),
                        pageIndex,
                        startDate,
                        endDate);
            }
        });

        //时间选择
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The current range is passed to the picker, and the chosen range comes
                        // back in onActivityResult.
                        DatePickerActivity.openActivity(BriroLinCameraLogActivity.this, startDate, endDate);
                    }
                });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                // Same reset as retry, but the refresh layout's own animation stands in for the
                // loading view.
                pageIndex = 1;
                cameraLogAdapter.setList(null);
                presenter.getCameraLog(String.valueOf(accountFamilyBean.getAppFamilyId()),
                        String.valueOf(electricBean.getElectricId()),
                        electricBean.getElectricType(),
                        pageIndex,
                        startDate,
                        endDate);
            }
        });

        //设置加载更多监听
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pageIndex 1 and hasMore true, page 2 is requested and its rows
                // are appended below page 1.
                if (hasMore) {
                    pageIndex = pageIndex + 1;
                    presenter.getCameraLog(String.valueOf(accountFamilyBean.getAppFamilyId()),
                            String.valueOf(electricBean.getElectricId()),
                            electricBean.getElectricType(),
                            pageIndex,
                            startDate,
                            endDate);
                } else {
                    // No request is made, so the load-more animation has to be ended here because
                    // getCameraLogFinish will not be called.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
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
        cameraLogAdapter = new CameraLogAdapter(R.layout.adapter_camera_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraLog.setLayoutManager(layoutManager);
        binding.recyclerViewCameraLog.setAdapter(cameraLogAdapter);
    }

    @Override
    public void loadData() {
        // autoRefresh starts the refresh animation and calls the OnRefreshListener above, which
        // loads page 1.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getCameraLogEmpty() {
        // The adapter shows this layout while it holds no rows.
        cameraLogAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getCameraLogFinish() {
        // Both animations are ended because the view does not record whether a refresh or a
        // load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getCameraLogResult(boolean hasMore, List<CameraLogBean> cameraLogBeanList) {
        // Only the latest page's flag is kept, and it decides whether the next load-more sends a
        // request.
        this.hasMore = hasMore;
        // Rows are appended, never replaced, which is why every path back to page 1 empties the
        // adapter first.
        cameraLogAdapter.addData(cameraLogBeanList);
    }

    @Override
    public BriroLinCameraLogContract.View createView() {
        return this;
    }

    @Override
    public BriroLinCameraLogContract.Presenter createPresenter() {
        return new BriroLinCameraLogPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the date picker with both expected codes is handled, and any other
        // result is ignored.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT) {
            if (data != null) {
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                // The label reads as the start date, the localized "to" word and then the end
                // date.
                binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
                // Refreshing with the new range goes through onRefresh, which resets paging and
                // starts again at page 1.
                binding.refresh.autoRefresh();
            }
        }
    }
}
