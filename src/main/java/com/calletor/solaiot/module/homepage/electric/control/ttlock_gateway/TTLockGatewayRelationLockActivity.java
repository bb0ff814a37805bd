/*
 * Lists the locks linked to one gateway. openActivity puts the family, room, electric and gateway
 * beans into the intent, and initData reads them back under the same keys. loadData, retry and
 * pull-to-refresh all call presenter.getListGatewayLock with the family id and device id. The
 * presenter answers through getListGatewayLockSuccess or getListGatewayLockEmpty, and
 * getListGatewayLockFinish closes the refresh indicator.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock_gateway.TTLockGatewayLockAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayBean;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayRelationLockBean;
import com.calletor.solaiot.databinding.ActivityTtlockGatewayRelationLockBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.List;

/**
 * Description: 网关关联的门锁
 */
public class TTLockGatewayRelationLockActivity extends BaseMvpActivity<TTLockGatewayRelationLockContract.View, TTLockGatewayRelationLockContract.Presenter> implements TTLockGatewayRelationLockContract.View {

    private ActivityTtlockGatewayRelationLockBinding binding;

    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    private TTLockGatewayBean gatewayBean;

    private TTLockGatewayLockAdapter adapter;

    /**
     * These keys must match the ones initData reads; a null gateway bean from the caller is stored
     * and read back as null.
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean, ElectricBean electricBean, TTLockGatewayBean gatewayBean) {
        Intent intent = new Intent(context, TTLockGatewayRelationLockActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_gateway_bean", gatewayBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGatewayRelationLockBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockGatewayRelationLockContract.Presenter createPresenter() {
        return new TTLockGatewayRelationLockPresenter();
    }

    @Override
    public TTLockGatewayRelationLockContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        gatewayBean = intent.getParcelableExtra("ttlock_gateway_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electric.getElectricName());
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (multipleStatusView != null) {
            // Retry is wired only when attach yields a status view; it shows the loading state and
            // repeats the list request.
            multipleStatusView.setOnRetryClickListener(view -> {
                //重试
                showLoadingView();
                presenter.getListGatewayLock(accountFamily.getAppFamilyId(), electric.getElectricId());
            });
        }
    }

    @Override
    public void initView() {
        // Every list callback writes into this adapter, so it has to exist before the first
        // response arrives.
        adapter = new TTLockGatewayLockAdapter(R.layout.adapter_ttlock_gateway_lock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewGatewayLockList.setLayoutManager(layoutManager);
        binding.recyclerViewGatewayLockList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        showLoadingView();
        presenter.getListGatewayLock(accountFamily.getAppFamilyId(), electric.getElectricId());
    }

    @Override
    public void initListener() {
        // Pull-to-refresh sends the same request without the full-screen loading state, and
        // getListGatewayLockFinish stops its indicator.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            //刷新
            presenter.getListGatewayLock(accountFamily.getAppFamilyId(), electric.getElectricId());
        });
    }

    @Override
    public void getListGatewayLockSuccess(List<TTLockGatewayRelationLockBean> dataList) {
        // Each response hands the adapter the full list for this gateway.
        adapter.setList(dataList);
    }

    @Override
    public void getListGatewayLockEmpty() {
        // An empty response resets the list to null and then attaches the shared empty-data
        // layout.
        adapter.setList(null);
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
    }

    @Override
    public void getListGatewayLockFinish() {
        binding.refresh.finishRefresh();
    }
}
