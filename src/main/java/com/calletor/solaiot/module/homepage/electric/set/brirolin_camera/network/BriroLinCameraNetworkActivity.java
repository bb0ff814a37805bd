/*
 * Lists the Wi-Fi networks a camera can see, so the user can move it to another one. initData
 * reads the beans from the intent. initView builds the list adapter and a DeviceFacade for the
 * device id, and registers connectStatusObserver. loadData shows the loading view and connects.
 * initView must run before initListener, which gives the adapter a WifiItemClickListener, and
 * before loadData, retry and onDestroy, which use deviceFacade. On a successful connection the
 * content view appears and a nearby scan is requested. A failure shows the error view, whose retry
 * connects and so scans again.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.network;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.brirolin_camera.BriroLinCameraWifiListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraNetworkBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.WiFiInstruction;

import java.util.ArrayList;
import java.util.List;

public class BriroLinCameraNetworkActivity extends BaseActivity {

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    public ActivityBriroLinCameraNetworkBinding binding;

    public DeviceFacade deviceFacade;

    public BriroLinCameraWifiListAdapter wifiListAdapter;

    // 附近的Wifi列表
    public List<WiFiInstruction.NearbyWiFi> nearbyWifiList;

    /**
     * Only SUCCESS and FAILED are acted on; other statuses leave the loading view showing.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = status -> {
        if (status.getStatus() == Status.SUCCESS) {
            showContentView();
            loadNearbyWifi();
        } else if (status.getStatus() == Status.FAILED) {
            showErrorView(status.getErrorMessage());
        }
    };

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraNetworkBinding.inflate(getLayoutInflater());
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
        wifiListAdapter.setOnItemClickListener(new WifiItemClickListener(this));
    }

    @Override
    public void initStatusView() {
        // attach may return null; then no retry handler is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.network_set_up));
    }

    @Override
    public void initView() {
        wifiListAdapter = new BriroLinCameraWifiListAdapter(R.layout.adapter_tan_ge_camera_wifi_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewCameraWifiList.setAdapter(wifiListAdapter);
        binding.recyclerViewCameraWifiList.setLayoutManager(layoutManager);
        // Needs electricBean from initData, so initData must already have run.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    /**
     * 加载附近Wifi
     */
    public final void loadNearbyWifi() {
        new WiFiInstruction(deviceFacade).nearby(resp -> {
            // The tip is hidden whatever the result, before success is checked.
            binding.tvTip.setVisibility(View.GONE);
            if (resp.getSuccess()) {
                // Example: a scan that returns three networks, one with a null or empty SSID,
                // shows two rows.
                nearbyWifiList = new ArrayList<>();
                for (WiFiInstruction.NearbyWiFi nearbyWiFi : resp.getData()) {
                    // SSID不为空的才显示
                    if (!TextUtils.isEmpty(nearbyWiFi.getSsid())) {
                        nearbyWifiList.add(nearbyWiFi);
                    }
                }
                wifiListAdapter.setList(nearbyWifiList);
            } else {
                // On failure the list keeps the rows from the previous scan, and only a toast is
                // shown.
                showToastShort(getString(R.string.search_failed));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed before disconnecting, so no later status reaches views of a
        // finished screen.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    /**
     * Static accessors let the item-click and password listeners reach this activity's facade and
     * adapter.
     */
    public static DeviceFacade getDeviceFacade(BriroLinCameraNetworkActivity activity) {
        return activity.deviceFacade;
    }

    public static BriroLinCameraWifiListAdapter getWifiListAdapter(BriroLinCameraNetworkActivity activity) {
        return activity.wifiListAdapter;
    }

}
