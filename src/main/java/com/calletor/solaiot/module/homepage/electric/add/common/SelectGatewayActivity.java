/*
 * Lets the user pick one gateway from a list handed in by the caller, then checks that gateway
 * before moving on to the device reset guide. The list is held in gatewayList and shown in a
 * two-column grid by SelectGatewayAdapter. Gateway status events from EventBus update an item's
 * online flag and redraw just that row, while pull-to-refresh asks the application to log in to
 * the gateways again. A tap records the selected device id, and the toolbar's Next text then
 * checks that id in turn: something is selected, the application knows the gateway, and the
 * gateway is connected. Only a connected gateway leads to AddCommonElectricGuideActivity, with the
 * same family, room, name and type passed along.
 */
package com.calletor.solaiot.module.homepage.electric.add.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.gateway.SelectGatewayAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySelectGatewayBinding;
import com.calletor.solaiot.dialog.base.GatewayOffLineDialog;
import com.calletor.solaiot.utils.GridSpacingItemDecoration;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.net.NetWork;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectGatewayActivity extends BaseActivity {
    public ActivitySelectGatewayBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Null until a grid item is tapped; the Next handler treats null or empty as nothing selected.
     */
    public String selectedGatewayId;
    public String electricName;
    public String electricType;
    /**
     * Items are changed in place by hostStatusBean, and their indices are used as adapter
     * positions, so this order must match the order the adapter shows.
     */
    public List<GatewayBean> gatewayList;
    /**
     * Built in initView; initListener attaches its click listener, so it must already exist when
     * initListener runs.
     */
    public SelectGatewayAdapter gatewayAdapter;

    @Override
    public View setLayoutView() {
        binding = ActivitySelectGatewayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public static void openActivity(@NonNull Context context,
                                    @NonNull AccountFamilyBean accountFamilyBean,
                                    @NonNull RoomBean roomBean,
                                    @NonNull ArrayList<GatewayBean> gatewayList,
                                    @NonNull String electricName,
                                    @NonNull String electricType) {
        Intent intent = new Intent(context, SelectGatewayActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        // Passed as a parcelable list so that initData can restore it with
        // getParcelableArrayListExtra under the same key.
        intent.putParcelableArrayListExtra("gateway_bean_list", gatewayList);
        intent.putExtra("electric_name", electricName);
        intent.putExtra("electric_type", electricType);
        context.startActivity(intent);
    }

    // 在线通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hostStatusBean(HostStatusBean hostStatusBean) {
         // The guard skips events when no list came in through the Intent or the list is empty.
         if (gatewayList != null && gatewayList.size() != 0) {
            for (int i = 0; i < gatewayList.size(); i++) {
                GatewayBean gatewayBean = gatewayList.get(i);
                // Matches by device id and stops at the first hit, so each event updates at most
                // one row; events for gateways not in the list are ignored.
                if (gatewayBean.getDevId().equals(hostStatusBean.getDevId())) {
                    gatewayBean.setOnLine(hostStatusBean.isLogin());
                    // The gatewayState payload asks the adapter for a partial rebind of that one
                    // row rather than a full redraw.
                    gatewayAdapter.notifyItemChanged(i, "gatewayState");
                    return;
                }
            }
         }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        gatewayList = intent.getParcelableArrayListExtra("gateway_bean_list");
        electricName = intent.getStringExtra("electric_name");
        electricType = intent.getStringExtra("electric_type");
    }

    @Override
    public void initListener() {
        // 刷新网关
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reconnection is only requested here, and the resulting online states arrive
                // later as HostStatusBean events, so the spinner is stopped straight away instead
                // of waiting for them.
                MyApplication.getInstance().loginAgainGateway();
                binding.refresh.finishRefresh();
            }
        });

        // 选择网关
        gatewayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the tapped row in the adapter and remembers its device id; tapping another
                // row replaces the stored id.
                gatewayAdapter.select(position);
                selectedGatewayId = gatewayList.get(position).getDevId();
            }
        });

        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(selectedGatewayId)) {
                            showToastShort(getString(R.string.please_select_a_gateway));
                            return;
                        }
                        // Connection state is read from the application's NetWork object for this
                        // id, not from the list item's online flag.
                        NetWork netWork = MyApplication.getInstance().getGateway(selectedGatewayId);
                        if (netWork == null) {
                            showToastShort(getString(R.string.intelligent_gateway_does_not_exist));
                            return;
                        }
                        if (!netWork.isConnected()) {
                            // When the gateway is not connected, the phone's own network is
                            // checked first. Without a network a toast reports a network error;
                            // otherwise the gateway is reported offline in a dialog showing its
                            // name and id.
                            if (!NetworkUtils.isConnected()) {
                                showToastShort(getString(R.string.network_request_error_4));
                                return;
                            }
                            /**
                             * 网关不在线
                             */
                            new XPopup.Builder(SelectGatewayActivity.this)
                                    .asCustom(new GatewayOffLineDialog(SelectGatewayActivity.this, netWork.getDeviceName(), netWork.getDeviceId()))
                                    .show();
                            return;
                        }
                        // Reached only with a gateway that is selected, known to the application
                        // and connected.
                        AddCommonElectricGuideActivity.openActivity(SelectGatewayActivity.this, accountFamilyBean, roomBean, selectedGatewayId, electricName, electricType);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_gateway));
        // The subtitle text serves as the Next button, and its click handler is set up in
        // initListener.
        binding.title.toolbarSubtitle.setText(getString(R.string.next));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initView() {
        // Registration pairs with the unregister in onDestroy; without it hostStatusBean would
        // never receive gateway status changes.
        EventBus.getDefault().register(this);
        gatewayAdapter = new SelectGatewayAdapter(R.layout.adapter_select_gateway, gatewayList);
        // Two columns, and the spacing decoration below is given the same span count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.recyclerViewGatewayList.setLayoutManager(gridLayoutManager);
        binding.recyclerViewGatewayList.setAdapter(gatewayAdapter);
        binding.recyclerViewGatewayList.addItemDecoration(new GridSpacingItemDecoration(2, 40, false));
    }

    /**
     * Nothing is loaded here; the gateway list comes only from the Intent.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to, and keeping a reference to, a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
