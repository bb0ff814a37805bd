/*
 * Shows a paged list of security log entries for the current family, optionally limited to a date
 * range. Pull-to-refresh, the retry button and a newly picked range all reset to page 1 and clear
 * the list. Load-more asks for the next page only when the last response said more pages exist.
 * The presenter's callbacks append each page, record that flag, show the empty view, and stop both
 * refresh and load-more indicators. startDate and endDate are sent with every request and stay
 * empty until a range is picked.
 */
package com.calletor.solaiot.module.intellect.security.log;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.linkage.LinkageLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.linkage.LinkageLogBean;
import com.calletor.solaiot.databinding.ActivitySecurityLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

/*
 *安防-事件日志
 */
public class SecurityLogActivity extends BaseMvpActivity<SecurityLogContract.View, SecurityLogContract.Presenter> implements SecurityLogContract.View {
    private ActivitySecurityLogBinding binding;
    private LinkageLogAdapter adapter;

    /**
     * Page number sent with the next request; it starts at 1 and goes back to 1 on every refresh
     * or retry.
     */
    private int page = 1;
    private String startDate = "";
    private String endDate = "";
    /**
     * Starts false, so load-more does nothing until a page arrives whose response says more pages
     * exist.
     */
    private boolean hasMore = false;

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Retry does the same reset as pull-to-refresh, but it shows the loading view first
        // because the error view is on screen.
        multipleStatusView.setOnRetryClickListener(v -> {
            showLoadingView();
            hasMore = false;
            page = 1;
            adapter.setList(null);
            presenter.getSecurityLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), startDate, endDate, page);
        });
        // throttleFirst passes the first tap and drops taps for one second after it, so a quick
        // double tap opens the picker once.
        RxView.clicks(binding.tvDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> DatePickerActivity.openActivity(SecurityLogActivity.this, startDate, endDate));
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasMore = false;
                page = 1;
                adapter.setList(null);
                presenter.getSecurityLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), startDate, endDate, page);
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // hasMore comes from the most recent response; for example, if page 1 reports
                // more, page becomes 2 and that page is requested and appended.
                if (hasMore) {
                    page++;
                    presenter.getSecurityLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), startDate, endDate, page);
                } else {
                    // The load-more indicator has to be finished here, or it would keep spinning
                    // with no request in flight.
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initView() {
        adapter = new LinkageLogAdapter(R.layout.adapter_linkage_log);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewSecurityLog.setLayoutManager(manager);
        binding.recyclerViewSecurityLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh runs the refresh listener, which clears the list and loads page 1, so the
        // first load takes the same path as pull-to-refresh.
        binding.refresh.autoRefresh();
    }

    @Override
    public void getSecurityLogFinish() {
        // Both indicators are finished because the same callback ends a request whether a refresh
        // or a load-more started it.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void getSecurityLogResult(boolean hasMore, List<LinkageLogBean> result) {
        this.hasMore = hasMore;
        // addData appends, so a refresh depends on setList(null) having cleared the list before
        // the request.
        adapter.addData(result);
    }

    @Override
    public void getSecurityLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picker's result is handled, and only when both codes match and data is
        // present; any other result is ignored.
        if (requestCode == 1011 && resultCode == 1012 && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // Reloads from page 1 with the new range through the refresh listener.
            binding.refresh.autoRefresh();
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivitySecurityLogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SecurityLogContract.View createView() {
        return this;
    }

    @Override
    public SecurityLogContract.Presenter createPresenter() {
        return new SecurityLogPresenter();
    }
}
