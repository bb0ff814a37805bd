/*
 * Lists a camera's alarm records page by page and opens the full image for a tapped record.
 * Pull-to-refresh, the retry button and the first automatic refresh all reset paging to page 1 and
 * ask the presenter for a replacing load. Load-more asks for the next page only while the last
 * response said more pages exist. The presenter answers through the contract's view methods:
 * results replace or append to the adapter, an empty result shows the empty layout, and a finish
 * call stops both spinners.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraAlertRecordAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraAlertRecordBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraAlertRecordBinding;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_image.BriroLinCameraAlarmImageActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * BriroLin 摄像头告警记录界面
 */
public class BriroLinCameraAlertRecordActivity
        extends BaseMvpActivity<BriroLinCameraAlertRecordContract.View, BriroLinCameraAlertRecordContract.Presenter>
        implements BriroLinCameraAlertRecordContract.View {

    public ActivityBriroLinCameraAlertRecordBinding binding;

    public BriroLinCameraAlertRecordAdapter adapter;

    /**
     * Read from the intent in initData; every request dereferences accountFamilyBean and
     * electricBean, so both must be present in the intent.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Page number of the most recent request; it starts at 1 and is reset to 1 before every
     * replacing load.
     */
    public int page = 1;
    /**
     * Set from the last response's isNext flag; while it is false, load-more makes no request.
     */
    public boolean hasNext = false;

    @Override
    public BriroLinCameraAlertRecordContract.Presenter createPresenter() {
        return new BriroLinCameraAlertRecordPresenter();
    }

    @Override
    public BriroLinCameraAlertRecordContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraAlertRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    /**
     * 初始化刷新监听事件
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // hasNext is cleared so that a load-more before this response arrives makes no
                // request and ends with the no-more message.
                hasNext = false;
                page = 1;
                presenter.getAlarmRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                        electricBean.getElectricType(), page, true);
            }
        });
    }

    /**
     * 初始化加载更多事件
     */
    private void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    // Example: after page 1 reported isNext true, this requests page 2 with
                    // isRefresh false, so its records are appended below the first page.
                    page++;
                    presenter.getAlarmRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                            electricBean.getElectricType(), page, false);
                } else {
                    // No request is made on this branch, so the footer must be finished here; the
                    // presenter's finish call would never come.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    /**
     * 初始化点击监听事件
     */
    private void initItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(BriroLinCameraAlertRecordActivity.this,
                        BriroLinCameraAlarmImageActivity.class);
                // The outer adapter field is named explicitly because the listener parameter
                // shadows it; the record's thumbnail path is what the image screen loads.
                intent.putExtra("imagePath", BriroLinCameraAlertRecordActivity.this.adapter.getData()
                        .get(position).getThumbnailPath());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
        initItemClickListener();
    }

    @Override
    public void initStatusView() {
        // Attaching may return null, in which case no retry handler is set.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (null != multipleStatusView) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats the pull-refresh request but shows the loading view itself,
                    // because it does not go through the refresh layout.
                    showLoadingView();
                    hasNext = false;
                    page = 1;
                    presenter.getAlarmRecord(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(),
                            electricBean.getElectricType(), page, true);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.alarm_record));
    }

    @Override
    public void initView() {
        adapter = new BriroLinCameraAlertRecordAdapter(R.layout.adapter_tan_ge_camera_alert_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerViewBriroLinCameraAlertRecord.setAdapter(adapter);
        binding.recyclerViewBriroLinCameraAlertRecord.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        // Triggers the refresh listener, so the first page loads through the same path as a manual
        // pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getAlarmRecordEmpty() {
        // The adapter shows its empty view only when it holds no items, so the old list is cleared
        // first.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getAlarmRecordFinish() {
        // Called by the presenter when a request ends; it finishes both indicators because it does
        // not know whether a refresh or a load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getAlarmRecordResult(boolean isNext, List<BriroLinCameraAlertRecordBean> list, boolean isRefresh) {
        // hasNext follows the latest response, so once a page reports no more, further load-more
        // gestures make no request.
        hasNext = isNext;
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }
}
