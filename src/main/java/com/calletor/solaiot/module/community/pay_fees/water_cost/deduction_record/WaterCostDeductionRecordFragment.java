/*
 * Shows one house's deduction records as a list with pull-to-refresh and load-more, driven by the
 * presenter's View callbacks. A first-page load (initial load, status-view retry, error-view retry
 * and pull-to-refresh) resets page to 1 and hasNext to false, then asks with canRefresh true.
 * Load-more raises page and asks with canRefresh false. The fields page and hasNext are the paging
 * state that these listeners and the callbacks share. billRecordFinish closes whichever indicator
 * the request opened.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.deduction_record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.community.PayFeesRecordAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.community.HouseBean;
import com.calletor.solaiot.bean.community.HouseDetailsBean;
import com.calletor.solaiot.bean.community.PayFeesRecordBean;
import com.calletor.solaiot.databinding.FragmentWaterCostDeductionRecordBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.List;

/**
 * Paged list of deduction records for one house. The request always passes recordCate 2 and the
 * cate given to getInstance.
 */
public class WaterCostDeductionRecordFragment extends BaseMvpFragment<WaterCostDeductionRecordContract.View, WaterCostDeductionRecordContract.Presenter> implements WaterCostDeductionRecordContract.View {
    public FragmentWaterCostDeductionRecordBinding binding;
    public CommunityBean communityBean;
    public HouseBean houseBean;
    public HouseDetailsBean houseDetailsBean;
    public int cate;

    public PayFeesRecordAdapter adapter;
    /**
     * One-based page of the last request; billRecordError steps it back when a later page fails.
     */
    public int page = 1;
    /**
     * Set from each successful response; load-more only sends a request while this is true.
     */
    public boolean hasNext = false;

    /**
     * Packs the beans and cate into the arguments Bundle under the keys that initData reads back.
     */
    public static WaterCostDeductionRecordFragment getInstance(CommunityBean communityBean, HouseBean houseBean, HouseDetailsBean houseDetailsBean, int cate) {
        WaterCostDeductionRecordFragment fragment = new WaterCostDeductionRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("communityBean", communityBean);
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("houseDetailsBean", houseDetailsBean);
        bundle.putInt("cate", cate);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        if (getArguments() != null) {
            communityBean = getArguments().getParcelable("communityBean");
            houseBean = getArguments().getParcelable("houseBean");
            houseDetailsBean = getArguments().getParcelable("houseDetailsBean");
            cate = getArguments().getInt("cate");
        }
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout, and its retry repeats a first-page load.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                hasNext = false;
                page = 1;
                presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 2, cate, page, true);
            });
        }
    }

    @Override
    public void initView() {
        // The 2 and cate given to the adapter are the same values sent as recordCate and type in
        // every request.
        adapter = new PayFeesRecordAdapter(R.layout.adapter_pay_fees_record, 2, cate);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerViewChargingRecord.setAdapter(adapter);
        binding.recyclerViewChargingRecord.setLayoutManager(manager);

    }

    @Override
    public void loadData() {
        showLoadingView();
        hasNext = false;
        page = 1;
        presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 2, cate, page, true);
    }

    @Override
    public void billRecordSuccess(boolean hasNext, List<PayFeesRecordBean> itemList, boolean canRefresh) {
        // The answer can arrive after the fragment has left its activity; inflating views then
        // needs getActivity, so the callback is dropped.
        if (getActivity() == null || !isAdded())
            return;
        this.hasNext = hasNext;
        // A first page clears the old rows before adding, so a refresh replaces the list; a
        // further page appends. For example, page 1 with 10 rows and then page 2 with 10 rows
        // leaves 20 rows.
        if (canRefresh) {
            adapter.setNewInstance(null);
        }
        // Setting the empty layout again replaces any error view from an earlier failure, so an
        // empty page shows the empty layout.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewChargingRecord, false);
        adapter.setEmptyView(emptyView);

        adapter.addData(itemList);
    }

    @Override
    public void billRecordError(String msg) {
        if (getActivity() == null || !isAdded())
            return;
        // A failed load-more page keeps the rows already shown; the next load-more asks for the
        // same page again.
        if (page > 1) {
            page--;
            return;
        }
        // First-page failure: the rows are cleared and the message is shown in place of the list,
        // with its own retry button.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewChargingRecord, false);
        TextView tvErrorTip = errorView.findViewById(R.id.tv_error_tip);
        tvErrorTip.setText(msg);
        TextView tvRetry = errorView.findViewById(R.id.tv_retry);
        // Retry repeats the first-page load with reset paging state.
        tvRetry.setOnClickListener(v -> {
            showLoadingView();
            hasNext = false;
            page = 1;
            presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 2, cate, page, true);
        });
        adapter.setNewInstance(null);
        adapter.setEmptyView(errorView);
    }

    @Override
    public void billRecordEmpty() {
        if (getActivity() == null || !isAdded())
            return;
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewChargingRecord, false);
        adapter.setNewInstance(null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void billRecordFinish() {
        // Both indicators are stopped because this same callback ends refresh and load-more
        // requests alike.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }


    @Override
    public void initListener() {
        initRefreshListener();
        initLoadMoreListener();
    }

    public final void initRefreshListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            hasNext = false;
            page = 1;
            presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 2, cate, page, true);
        });
    }

    public final void initLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasNext) {
                // page advances before the request is sent. If page 3 fails, billRecordError sets
                // it back to 2, and the next load-more asks for page 3 again.
                page++;
                presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 2, cate, page, false);
            } else {
                // With no further page, the load-more spinner is stopped at once and no request is
                // sent.
                binding.refresh.finishLoadMore();
            }
        });
    }

    @Override
    public WaterCostDeductionRecordContract.Presenter createPresenter() {
        return new WaterCostDeductionRecordPresenter();
    }

    @Override
    public WaterCostDeductionRecordContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        // binding is assigned here, and every other method that touches the views reads it.
        binding = FragmentWaterCostDeductionRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
