/*
 * Shows a paged, date-filtered log list for one device in one family, loading pages through the
 * presenter into a RecyclerView adapter. openActivity packs three beans into Intent extras, and
 * initData reads them back. Refresh, retry and a new date range all reset to page 1, clear the
 * adapter and request again. Load-more only advances the page when the last response set hasNext.
 * The presenter calls back with rows to append, an empty signal, or a finish call that stops the
 * spinners.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.voice_panel.VoicePanelLogAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelLogBean;
import com.calletor.solaiot.databinding.ActivityVoicePanelLogBinding;
import com.calletor.solaiot.module.mine.family.date.DatePickerActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VoicePanelLogActivity extends BaseMvpActivity<VoicePanelLogContract.View, VoicePanelLogContract.Presenter> implements VoicePanelLogContract.View {

    public ActivityVoicePanelLogBinding binding;

    public VoicePanelLogAdapter adapter;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    /**
     * One-based page number sent with each request; refresh and retry set it back to 1, and
     * load-more increments it.
     */
    public int page = 1;

    /**
     * Both dates start empty, so the first load is sent with an empty range until the date picker
     * returns one.
     */
    public String startDate = "";

    public String endDate = "";

    /**
     * Overwritten by every successful response; it is the only gate on whether load-more requests
     * another page.
     */
    public boolean hasNext = false;

    /**
     * The extra keys used here must match the ones initData reads, or the beans come back null.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean) {
        Intent intent = new Intent(context, VoicePanelLogActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }


    @Override
    public VoicePanelLogContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityVoicePanelLogBinding.inflate(getLayoutInflater());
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
    public void initListener() {
        // Retry repeats the refresh reset but first swaps the error view for the loading view.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                hasNext = false;
                page = 1;
                // Clearing is needed because results are appended with addData; without it, page 1
                // would be added under the old rows.
                adapter.setList(null);
                presenter.getVoicePanelLog(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()), page, startDate, endDate);
            }
        });

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // opens the picker once.
        RxView.clicks(binding.tvDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Passes the current range so the picker can preset it; the chosen range comes
                // back through onActivityResult.
                DatePickerActivity.openActivity(VoicePanelLogActivity.this, startDate, endDate);
            }
        });

        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                hasNext = false;
                page = 1;
                adapter.setList(null);
                presenter.getVoicePanelLog(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()), page, startDate, endDate);
            }
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With hasNext true on page 2, page becomes 3 and that page is requested; with
                // false, the spinner is stopped at once and a toast says there is no more.
                if (hasNext) {
                    page++;
                    presenter.getVoicePanelLog(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(electricBean.getAppElectricId()), page, startDate, endDate);
                } else {
                    binding.refresh.finishLoadMore();
                    showToastShort(getString(R.string.no_more));
                }
            }
        });
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, so loading, error and no-network states
        // replace the list area.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.log));
    }

    @Override
    public void initView() {
        adapter = new VoicePanelLogAdapter(R.layout.adapter_voice_panel_log);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewVoicePanelLog.setLayoutManager(linearLayoutManager);
        binding.recyclerViewVoicePanelLog.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // autoRefresh fires the onRefresh listener, so the first load goes through the same
        // reset-and-request path as a pull-down.
        binding.refresh.autoRefresh();
    }

    @Override
    public VoicePanelLogContract.Presenter createPresenter() {
        return new VoicePanelLogPresenter();
    }

    @Override
    public void getVoicePanelLogResult(boolean hasNext, List<VoicePanelLogBean> voicePanelLogBeanList) {
        this.hasNext = hasNext;
        // Appends rather than replaces; callers that start at page 1 clear the adapter first.
        adapter.addData(voicePanelLogBeanList);
    }

    @Override
    public void getVoicePanelLogEmpty() {
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getVoicePanelLogFinish() {
        // Both are finished because this one callback ends refresh and load-more requests alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the date picker's own request and result codes with non-null data change the range;
        // any other result leaves the dates alone.
        if (requestCode == DatePickerActivity.DATE_SELECT_REQUEST && resultCode == DatePickerActivity.DATE_SELECT_RESULT && data != null) {
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            binding.tvDate.setText(startDate + getString(R.string.to) + endDate);
            // Reloads from page 1 so the list shows only entries in the new range.
            binding.refresh.autoRefresh();
        }
    }
}
