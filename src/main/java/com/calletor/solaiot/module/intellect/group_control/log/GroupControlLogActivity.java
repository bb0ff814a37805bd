/*
 * Shows a paged list of group control log entries for the current family, filtered by a start and
 * end date. Pull-to-refresh, the retry button and a newly picked date range all reset to page 1,
 * clear the adapter and ask the presenter for that page. Load-more asks for the next page only
 * while the last response reported more. The presenter answers with parsed items, which are
 * appended. It then makes a finish call that stops both the refresh and load-more animations, or
 * an empty call that shows the empty layout.
 */
package com.calletor.solaiot.module.intellect.group_control.log;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.group_control.GroupControlLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.group_control.GroupControlLogBean;
import com.calletor.solaiot.databinding.ActivityGroupControlLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GroupControlLogActivity extends BaseMvpActivity<GroupControlLogContract.View, GroupControlLogContract.Presenter>
        implements GroupControlLogContract.View {

    private ActivityGroupControlLogBinding binding;
    private GroupControlLogAdapter adapter;
    /**
     * Next page to request, counted from 1; every refresh and retry sets it back to 1 and each
     * load-more adds one.
     */
    private int page = 1;//当前页
    /**
     * Both dates start empty and are sent as they are with every request, so the first load uses
     * empty strings until a range is picked.
     */
    private String startDate = "";//开始日期
    private String endDate = "";//结束日期
    /**
     * Copied from each response's isNext flag; load-more only requests another page while this is
     * true.
     */
    private boolean hasMore = false;

    @Override
    public GroupControlLogContract.Presenter createPresenter() {
        return new GroupControlLogPresenter();
    }

    @Override
    public GroupControlLogContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityGroupControlLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new GroupControlLogAdapter(R.layout.adapter_group_control_log);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewGroupControlLog.setLayoutManager(manager);
        binding.recyclerViewGroupControlLog.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Needs multipleStatusView to have been attached by initStatusView before this runs.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingView();
                hasMore = false;
                page = 1;
                // The list has to be cleared before the request because results arrive through
                // addData, which appends instead of replacing.
                adapter.setList(null);
                presenter.getGroupControlLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), page, startDate, endDate);
            }
        });
        // throttleFirst drops further taps within one second, so a quick double tap opens the date
        // picker once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        DatePickerActivity.openActivity(GroupControlLogActivity.this, startDate, endDate);
                    }
                });
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getGroupControlLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), page, startDate, endDate);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 came back with isNext true, so this requests page 2 and its
                // items are appended below page 1. Once a response says false, later pulls only
                // end the animation and show the no-more toast.
                if (hasMore) {
                    page++;
                    presenter.getGroupControlLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), page, startDate, endDate);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void loadData() {
        // autoRefresh fires the onRefresh listener, so the first load goes through the same reset
        // path as a manual pull.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getGroupControlLogResult(boolean isNext, List<GroupControlLogBean> list) {
        this.hasMore = isNext;
        adapter.addData(list);
    }

    @Override
    public void getGroupControlLogFinish() {
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getGroupControlLogEmpty() {
        // Only sets the empty layout; the list stays as the refresh that started this request left
        // it, cleared.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that matches both codes and carries data replaces the range; anything else
        // keeps the current dates.
        if (requestCode == 1011 && resultCode == 1012 && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // Reloads from page 1 with the new range through the refresh listener.
            binding.refresh.autoRefresh();
        }
    }
}
