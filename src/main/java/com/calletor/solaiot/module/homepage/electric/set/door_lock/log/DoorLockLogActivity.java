/*
 * Lists a door lock's unlock records in pages inside a pull-to-refresh layout. The first load, a
 * refresh and a retry click all reset to page 1, empty the adapter and ask the presenter for page
 * 1. Load-more asks for the page after the current one, but only while the last result said more
 * pages exist. The presenter reports back through three callbacks: the result callback appends
 * rows and records whether more pages exist, the empty callback shows the empty-data view, and the
 * finish callback stops both the refresh and load-more indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.log;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door_lock.DoorLockLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockLogBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoorLockLogBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 门锁开锁记录
 */

public class DoorLockLogActivity extends BaseMvpActivity<DoorLockLogContract.View, DoorLockLogContract.Presenter>
        implements DoorLockLogContract.View {
    public ActivityDoorLockLogBinding binding;
    public DoorLockLogAdapter adapter;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Last page whose rows are in the adapter; it starts at 1.
     */
    public int page = 1;
    /**
     * The server's isNext flag from the latest result; it is false until the first page arrives,
     * which makes load-more show the no-more toast.
     */
    public boolean hasNext = false;
    /**
     * True while a load-more request is pending; page is raised only when its result arrives.
     */
    private boolean loadingMore = false;

    @Override
    public DoorLockLogContract.View createView() {
        return this;
    }

    @Override
    public DoorLockLogContract.Presenter createPresenter() {
        return new DoorLockLogPresenter();
    }

    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, so the first page takes the same reset path as a
        // manual pull.
        binding.refresh.autoRefresh();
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
        adapter = new DoorLockLogAdapter(R.layout.adapter_door_lock_log);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewOpenDoorLockLog.setLayoutManager(layoutManager);
        binding.recyclerViewOpenDoorLockLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; its retry handler repeats the refresh reset by
        // hand because no pull gesture is involved, and it shows the loading view first.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    hasNext = false;
                    page = 1;
                    // Emptying the adapter before the request matters because results are appended
                    // with addData; without this, page 1 would be added after the old rows.
                    adapter.setList(null);
                    presenter.getDoorLockOpenLockLog(page, electricBean.getElectricId());
                }
            });
        }

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.door_open_record));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoorLockLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 刷新
     */
    public final void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getDoorLockOpenLockLog(page, electricBean.getElectricId());
            }
        });
    }

    /**
     * 加载更多
     */
    public final void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNext) {
                    loadingMore = true;
                    // Requests page + 1 without raising page yet; for example, with page 2 it asks
                    // for page 3, and page becomes 3 only when those rows arrive.
                    presenter.getDoorLockOpenLockLog(page + 1, electricBean.getElectricId());
                } else {
                    // With no more pages the indicator is stopped here, because no request will
                    // reach getDoorLockOpenLockLogFinish.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void getDoorLockOpenLockLogResult(boolean isNext, List<OpenDoorLockLogBean> openDoorLockLogBeanList) {
        // hasNext follows each response, so a page reporting isNext false blocks further load-more
        // requests until a refresh.
        hasNext = isNext;
        if (loadingMore) {
            page++;
            loadingMore = false;
        }
        // Rows are appended, which relies on a refresh having emptied the list first.
        adapter.addData(openDoorLockLogBeanList);
    }

    @Override
    public void getDoorLockOpenLockLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getDoorLockOpenLockLogFinish() {
        // Clearing the flag when a request ends means a failed load-more leaves page unchanged, so
        // the next attempt asks for the same page again.
        loadingMore = false;
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
