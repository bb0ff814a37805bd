/*
 * Lists a pad control's log entries page by page, optionally filtered by a date range chosen in
 * DatePickerActivity. Pull-to-refresh, the retry button and a picked date range all restart from
 * page 1 with an emptied adapter. Load-more asks for the next page only when the last reply said
 * more exist. page, hasNext, startDate and endDate are shared by these listeners and by the result
 * callbacks, which append rows and end the refresh or load-more animation.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.pad_control.PadControlLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.pad_control.PadControlLogBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityPadControlLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PadControlLogActivity extends BaseMvpActivity<PadControlLogContract.View,
        PadControlLogContract.Presenter> implements PadControlLogContract.View {

    public ActivityPadControlLogBinding binding;

    /**
     * 1-based page index sent with each request; it is reset to 1 on refresh or retry and
     * incremented just before a load-more request.
     */
    public int page = 1;

    /**
     * Date range passed unchanged to the presenter; both keep their initial values until
     * onActivityResult stores a picked range.
     */
    public String startDate = "", endDate = "";

    /**
     * Holds the isNext flag of the most recent reply. It starts false, so load-more sends nothing
     * until a first page has arrived.
     */
    public boolean hasNext = false;

    public RoomBean roomBean;

    public AccountFamilyBean accountFamilyBean;

    public ElectricBean electricBean;

    public PadControlLogAdapter adapter;

    @Override
    public PadControlLogContract.View createView() {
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
        adapter = new PadControlLogAdapter(R.layout.adapter_pad_control_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewPadControlLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewPadControlLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The retry path shows the loading view itself, because the presenter's
                // startRequest does not.
                showLoadingView();
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getPadControlLog(accountFamilyBean.getAppFamilyId(),
                        electricBean.getAppElectricId(), page, startDate, endDate);
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the picker once.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DatePickerActivity.openActivity(PadControlLogActivity.this, startDate, endDate);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getPadControlLog(accountFamilyBean.getAppFamilyId(),
                        electricBean.getAppElectricId(), page, startDate, endDate);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with isNext true, so this sends page 2 and its reply
                // is appended. If that reply has isNext false, the next pull just ends the
                // animation and shows the no-more toast without a request.
                if (hasNext) {
                    page++;
                    presenter.getPadControlLog(accountFamilyBean.getAppFamilyId(),
                            electricBean.getAppElectricId(), page, startDate, endDate);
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
        // autoRefresh triggers the OnRefreshListener above, so the first load goes through the
        // same page-1 reset.
        binding.refresh.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011: date picker request, 1012: date picked
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT) {
            // A null Intent leaves the previous range and list untouched.
            if (data != null) {
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
                // Re-runs the refresh path so the list restarts at page 1 with the new range.
                binding.refresh.autoRefresh();
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityPadControlLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public PadControlLogContract.Presenter createPresenter() {
        return new PadControlLogPresenter();
    }

    @Override
    public void getPadControlLogResult(boolean next, List<PadControlLogBean> logBeanList) {
        // Rows are appended rather than replaced. The refresh and retry paths clear the adapter
        // first, so page 1 starts from an empty list.
        hasNext = next;
        adapter.addData(logBeanList);
    }

    @Override
    public void getPadControlLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getPadControlLogFinish() {
        // Called from the presenter's endRequest. Ending both states covers whichever of refresh
        // or load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }
}
