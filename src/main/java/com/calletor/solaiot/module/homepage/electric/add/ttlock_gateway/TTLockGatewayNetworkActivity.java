/*
 * Sets up a TTLock gateway on a WiFi network. It first gets fine-location permission and, on
 * Android P and later, checks that location services are on, so it can read the current WiFi name
 * and fill it in. On confirm, the gateway SDK is initialised with the account uid, password and
 * device address. The presenter then binds the gateway on the server and uploads its details.
 * Success posts an AddTTLockGatewayEvent and opens MainActivity. A failure on either server step
 * shows a toast, hides loading and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTtlockGatewayNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.ttlock_gateway.AddTTLockGatewayEvent;
import com.calletor.solaiot.module.MainActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.api.GatewayClient;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * TTLock网关配置入网
 */
public class TTLockGatewayNetworkActivity extends BaseMvpActivity<TTLockGatewayNetworkContract.View, TTLockGatewayNetworkContract.Presenter> implements TTLockGatewayNetworkContract.View {

    public ActivityTtlockGatewayNetworkBinding binding;
    /**
     * Request codes that onActivityResult uses to tell which settings screen the user is returning
     * from; they only need to differ from one another.
     */
    public static final int REQUEST_WIFI_SETTINGS = 17;
    public static final int REQUEST_LOCATION_SETTINGS = 34;
    public static final int REQUEST_APP_DETAILS_SETTINGS = 51;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public String ttLockToken;
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Defaults to -1 when the launching intent has no ttLockUid extra.
     */
    public int ttLockUid;
    public String ttLockPassword;
    public ExtendedBluetoothDevice bluetoothDevice;
    /**
     * Set by the SDK success callback in configureGateway and read later in initGatewaySuccess; it
     * stays null until the SDK reports success.
     */
    public DeviceInfo deviceInfo;

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        ttLockToken = intent.getStringExtra("ttLockToken");
        ttLockUid = intent.getIntExtra("ttLockUid", -1);
        ttLockPassword = intent.getStringExtra("ttLockPwd");
        bluetoothDevice = intent.getParcelableExtra("extendedBluetoothDevice");
    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGatewayNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.configured_network));
    }

    @Override
    public void initListener() {
        RxView.clicks(binding.layoutWifiName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 手机WIFI设置页面
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                // The result is handled in onActivityResult, which re-runs the permission chain,
                // so the WiFi name is read again after the user changes networks.
                startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
            }
        });
        bindConfirmButton();
    }

    @Override
    public void loadData() {
        // Starts the chain of permission, then location services, then fillCurrentWifiName; the
        // WiFi field stays empty until every step passes.
        ensureLocationPermission(); // WiFi名称需要定位权限
    }

    /**
     * 确认配置WiFi、网关名称
     */
    public final void bindConfirmButton() {
        // The checks run in order and stop at the first empty field, so each tap shows at most one
        // toast; configureGateway and the later upload read all three fields.
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // WIFI名称不能为空
            if (TextUtils.isEmpty(binding.tvWifiName.getText().toString())) {
                showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                return;
            }
            // WIFI密码不能为空
            if (TextUtils.isEmpty(binding.editWifiPassword.getText().toString())) {
                showToastShort(getString(R.string.wifi_password_cannot_be_empty));
                return;
            }
            // 网关名称不能为空
            if (TextUtils.isEmpty(binding.editGatewayName.getText().toString())) {
                showToastShort(getString(R.string.gateway_name_cannot_be_empty));
                return;
            }

            configureGateway();
        });
    }

    /**
     * 配置网关
     */
    public final void configureGateway() {
        // Loading stays shown across the SDK call and both server requests; the failure paths hide
        // it, and the success path leaves the screen.
        showLoading(getString(R.string.adding_in));
        ConfigureGatewayInfo info = new ConfigureGatewayInfo();
        info.setUid(ttLockUid);
        info.setUserPwd(ttLockPassword);
        info.setSsid(binding.tvWifiName.getText().toString());
        info.setWifiPwd(binding.editWifiPassword.getText().toString());
        // The device address serves as the plug name here and is also sent to the server as
        // plugName once the SDK reports success.
        info.setPlugName(bluetoothDevice.getAddress());
        info.setPlugVersion(bluetoothDevice.getGatewayType());
        // 初始化网关
        GatewayClient.getDefault().initGateway(info, new InitGatewayCallback() {
            @Override
            public void onInitGatewaySuccess(DeviceInfo deviceInfo) {
                // Must be stored before the presenter call, because initGatewaySuccess, reached
                // through the server response, reads modelNum, hardwareRevision and
                // firmwareRevision from it.
                TTLockGatewayNetworkActivity.this.deviceInfo = deviceInfo;
                presenter.initGateway(familyBean.getAppFamilyId(), ttLockToken, bluetoothDevice.getAddress());
            }

            @Override
            public void onFail(GatewayError error) {
                // An SDK failure leaves the screen open so the user can edit the fields and
                // confirm again; the server-side failures below close it instead.
                showToastShort(getString(R.string.initialization_failed));
                hideLoading();
            }
        });
    }

    /**
     * Second server step: sends the gatewayId from the binding response with the typed gateway
     * name, the SDK device details and the WiFi name shown on screen.
     */
    @Override
    public void initGatewaySuccess(String gatewayId) {
        // 网关添加上传合并优化接口
        presenter.gatewayAddUploadMerger(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), ttLockToken, gatewayId,
                binding.editGatewayName.getText().toString(), deviceInfo.modelNum, deviceInfo.hardwareRevision, deviceInfo.firmwareRevision, binding.tvWifiName.getText().toString());
    }

    @Override
    public void initGatewaySuccessFail(String message) {
        showToastShort(message);
        hideLoading();
        finish();
    }

    @Override
    public void gatewayAddUploadMergerSuccess() {
        // The event carries the family, floor and room ids of the new gateway and is posted before
        // this screen opens MainActivity and finishes.
        AddTTLockGatewayEvent event = new AddTTLockGatewayEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void gatewayAddUploadMergerFail(String message) {
        showToastShort(message);
        hideLoading();
        finish();
    }

    @Override
    public TTLockGatewayNetworkContract.Presenter createPresenter() {
        return new TTLockGatewayNetworkPresenter();
    }

    @Override
    public TTLockGatewayNetworkContract.View createView() {
        return this;
    }

    /* ----------------------------------------权限申请&辅助方法------------------------------------------ */

    /**
     * 申请定位权限
     */
    private void ensureLocationPermission() {
        // When permission is missing, a description dialog appears next to the system prompt, and
        // requestLocationPermission dismisses it once the user answers. When permission is already
        // granted, the request still runs, so the same callback moves on to the location-services
        // check.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();

            requestLocationPermission();
        } else {
            // 已经有了定位权限，直接申请GPS
            requestLocationPermission();
        }
    }

    /**
     * 申请定位权限
     */
    public final void requestLocationPermission() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull @NotNull List<String> permissions, boolean allGranted) {
                // allGranted is false when only part of the requested list was granted; that path
                // shows a toast and the chain stops there.
                if (allGranted) {
                    ensureGpsEnabled();
                } else {
                    showToastShort(getString(R.string.some_permissions_not_granted));
                }

                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // On denial the user is offered this app's system details page to grant the
                // permission by hand; returning from it re-runs ensureLocationPermission through
                // onActivityResult.
                CommonDialog commonDialog = new CommonDialog(TTLockGatewayNetworkActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI selects this app's own details page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, REQUEST_APP_DETAILS_SETTINGS);
                    }
                });
                new XPopup.Builder(TTLockGatewayNetworkActivity.this).asCustom(commonDialog).show();

                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }
        });
    }

    /**
     * 申请GPS权限
     */
    private void ensureGpsEnabled() {
        // LocationManager.isLocationEnabled exists only from API 28 (P); older versions skip the
        // check and read the WiFi name directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isLocationEnabled()) {
                CommonDialog commonDialog = new CommonDialog(TTLockGatewayNetworkActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // Returning from this screen re-checks location services through
                        // onActivityResult, so the dialog shows again while they are still off.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                    }
                });
                new XPopup.Builder(this).asCustom(commonDialog).show();
            } else {
                fillCurrentWifiName();
            }
        } else {
            fillCurrentWifiName();
        }
    }

    /**
     * 自动填充当前连接WIFI名称（位置权限、GPS已经开启）
     */
    public final void fillCurrentWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiName = wifiInfo.getSSID();
        // Android wraps an SSID in double quotes when it can be read as text, so a quoted HomeNet
        // becomes HomeNet; a name without quotes at both ends is shown as returned.
        if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
            wifiName = wifiName.substring(1, wifiName.length() - 1);
        }
        binding.tvWifiName.setText(wifiName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three request codes above are handled. The WiFi and app-details screens restart
        // the whole permission chain, while the location screen only re-checks location services.
        switch (requestCode) {
            case REQUEST_WIFI_SETTINGS:
            case REQUEST_APP_DETAILS_SETTINGS:
                ensureLocationPermission();
                break;
            case REQUEST_LOCATION_SETTINGS:
                ensureGpsEnabled();
                break;
        }
    }
}
