/*
 * Shows, read-only, the gateways linked to one lock. The list arrives ready-made as a parcelable
 * array extra and is handed unchanged to a vertical RecyclerView adapter. The toolbar title comes
 * from the electric bean carried in the same intent. No request is made here, so the screen shows
 * exactly what the caller put in the intent.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.gateway;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockRelationGatewayAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockRelationGatewayBean;
import com.calletor.solaiot.databinding.ActivityTtlockRelationGatewayBinding;

import java.util.List;

/**
 * 关联的网关列表
 */
public class TTLockRelationGatewayActivity extends BaseActivity {

    public ActivityTtlockRelationGatewayBinding binding;
    public TTLockRelationGatewayAdapter adapter;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean lockDetailBean;
    /**
     * Whatever list the caller passed under this extra key. It is null when the extra is absent,
     * and loadData hands it to the adapter as it is.
     */
    public List<TTLockRelationGatewayBean> gatewayBeanList;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockRelationGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Each bean comes from the intent extra of the same key. getParcelableExtra returns null
        // for a key the caller did not set.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        lockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
        gatewayBeanList = intent.getParcelableArrayListExtra("ttLockRelationGatewayBeanList");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Needs electricBean from initData. If the "electric_bean" extra was missing, the field is
        // null and this call throws.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        adapter = new TTLockRelationGatewayAdapter(R.layout.adapter_ttlock_relation_gateway);
        // The default LinearLayoutManager lays out one vertical row per gateway.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewLockRelationGateway.setLayoutManager(layoutManager);
        binding.recyclerViewLockRelationGateway.setAdapter(adapter);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        // Relies on the adapter having been created in initView before this runs. Nothing is
        // fetched, so the rows only reflect the intent data.
        adapter.setList(gatewayBeanList);
    }

}
