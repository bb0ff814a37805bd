/*
 * Shows a pull-to-refresh, load-more list of payment records for one house and drives the
 * presenter with a page counter. The factory packs the community, house, house details and
 * category into arguments, and initData reads them back. loadData, pull-to-refresh and both retry
 * buttons reset to page 1, while load-more advances the page only when the last result said
 * another page exists. The presenter answers through the view callbacks: success replaces or
 * appends rows, empty results and first-page errors swap in a placeholder layout, and finish stops
 * both indicators. The fields page and hasNext hold the paging state that all these paths read and
 * write.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge_record;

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
import com.calletor.solaiot.databinding.FragmentWaterCostRechargeRecordBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.List;

public class WaterCostRechargeRecordFragment extends BaseMvpFragment<WaterCostRechargeRecordContract.View, WaterCostRechargeRecordContract.Presenter> implements WaterCostRechargeRecordContract.View {
    public PayFeesRecordAdapter adapter;
    /**
     * Sent as the record type with every request and also handed to the adapter.
     */
    public int category;
    public CommunityBean communityBean;
    public HouseBean houseBean;
    public HouseDetailsBean houseDetailsBean;

    /**
     * Page last requested, starting at 1; only load-more raises it, and a failed later page lowers
     * it again.
     */
    public int page = 1;

    /**
     * Taken from the last successful response; while false, load-more only stops its indicator
     * instead of requesting.
     */
    public boolean hasNext = false;

    public FragmentWaterCostRechargeRecordBinding binding;

    /**
     * The bundle keys used here must match the ones initData reads back.
     */
    public static WaterCostRechargeRecordFragment getInstance(CommunityBean bean, HouseBean houseBean, HouseDetailsBean houseDetailsBean, int category) {
        WaterCostRechargeRecordFragment fragment = new WaterCostRechargeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("communityBean", bean);
        bundle.putParcelable("houseBean", houseBean);
        bundle.putParcelable("houseDetailsBean", houseDetailsBean);
        bundle.putInt("cate", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View setLayoutView() {
        binding = FragmentWaterCostRechargeRecordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public WaterCostRechargeRecordContract.Presenter createPresenter() {
        return new WaterCostRechargeRecordPresenter();
    }

    @Override
    public WaterCostRechargeRecordContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        // Without arguments the beans stay null and category stays 0, yet every later request
        // reads communityBean and houseBean, so the fragment expects to be built through
        // getInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            communityBean = bundle.getParcelable("communityBean");
            houseBean = bundle.getParcelable("houseBean");
            houseDetailsBean = bundle.getParcelable("houseDetailsBean");
            category = bundle.getInt("cate");
        }
    }

    @Override
    public void initListener() {
        bindRefreshListener();
        bindLoadMoreListener();
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; if it cannot attach, no retry handler is
        // installed.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView == null) return;
        // Retry restarts from page 1 with isRefresh true, the same request loadData makes.
        multipleStatusView.setOnRetryClickListener(view -> {
            showLoadingView();
            hasNext = false;
            page = 1;
            presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 1, category, page, true);
        });
    }

    @Override
    public void initView() {
        // category must already have been read by initData when this runs, or the adapter gets 0.
        adapter = new PayFeesRecordAdapter(R.layout.adapter_pay_fees_record, 1, category);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerViewRechargeRecord.setAdapter(adapter);
        binding.recyclerViewRechargeRecord.setLayoutManager(layoutManager);
    }

    @Override
    public void loadData() {
        showLoadingView();
        // Clearing hasNext before the request keeps a load-more gesture during the first load from
        // asking for page 2.
        hasNext = false;
        page = 1;
        presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 1, category, page, true);
    }

    private void bindRefreshListener() {
        // A pull resets paging and asks for page 1 with isRefresh true, so the success callback
        // replaces the rows instead of appending to them.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            hasNext = false;
            page = 1;
            presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 1, category, page, true);
        });
    }

    private void bindLoadMoreListener() {
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 1 reports isNext true, a load-more sends page 2 with isRefresh
            // false; if page 2 then reports false, the next load-more only finishes the indicator.
            if (hasNext) {
                page++;
                presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 1, category, page, false);
            } else {
                binding.refresh.finishLoadMore();
            }
        });
    }

    @Override
    public void billRecordEmpty() {
        // The getActivity and isAdded check skips UI work when a response arrives after the
        // fragment has been detached.
        if (getActivity() != null && isAdded()) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewRechargeRecord, false);
            adapter.setNewInstance(null);
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void billRecordError(String error) {
        // A failed load-more page keeps the rows already shown; the next load-more asks for the
        // same page again.
        if (page > 1) {
            page--;
            return;
        }
        // Only a first-page failure gets here: the rows are dropped and an error layout with the
        // message and its own page-1 retry takes their place.
        if (getActivity() != null && isAdded()) {
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_error, binding.recyclerViewRechargeRecord, false);
            TextView tips = emptyView.findViewById(R.id.tv_error_tip);
            tips.setText(error);
            TextView btnRetry = emptyView.findViewById(R.id.tv_retry);
            btnRetry.setOnClickListener(view -> {
                showLoadingView();
                hasNext = false;
                page = 1;
                presenter.billRecord(communityBean.getCommunityId(), houseBean.getStructureId(), 1, category, page, true);
            });
            adapter.setNewInstance(null);
            hasNext = false;
            page = 1;
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void billRecordFinish() {
        // Called from the presenter's endRequest; both indicators are stopped because this method
        // cannot tell whether a refresh or a load-more started the request.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void billRecordSuccess(boolean isNext, List<PayFeesRecordBean> list, boolean isRefresh) {
        if (getActivity() != null && isAdded()) {
            hasNext = isNext;
            if (isRefresh) {
                adapter.setNewInstance(null);
            }
            // The empty layout is set on every success, so the adapter has a placeholder if the
            // list ends up with no rows.
            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_adapter_empty_data, binding.recyclerViewRechargeRecord, false);
            adapter.setEmptyView(emptyView);
            adapter.addData(list);
        }
    }
}
