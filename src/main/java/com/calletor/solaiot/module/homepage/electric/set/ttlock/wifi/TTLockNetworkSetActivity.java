/*
 * Lets the user put a TTLock lock onto a Wi‑Fi network, then records the result with the backend.
 * loadData starts a chain: location permission, then (from API 28) location services, then the
 * current SSID is filled into the name field. On confirm, a strict sequence of lock SDK calls
 * runs: configWifi, then configServer through WifiConfigCallback, then getWifiInfo. Finally the
 * presenter's updateNetwork sends the lock's Wi‑Fi MAC and signal strength to the server. The
 * loading indicator shown before configWifi is cleared by whichever step fails, or by the
 * presenter when the request ends; success posts an event and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockNetworkSetBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.ttlock.TTLockConfigNetworkEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ConfigServerCallback;
import com.ttlock.bl.sdk.callback.GetWifiInfoCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.WifiLockInfo;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class TTLockNetworkSetActivity extends BaseMvpActivity<TTLockNetworkSetContract.View,
        TTLockNetworkSetContract.Presenter> implements TTLockNetworkSetContract.View {

    /**
     * Request codes only need to differ from one another; onActivityResult uses them to decide
     * which check to repeat when the user comes back from a settings screen.
     */
    public static final int REQUEST_WIFI_SETTINGS = 17;
    public static final int REQUEST_LOCATION_SETTINGS = 34;
    public static final int REQUEST_APP_SETTINGS = 51;

    /**
     * Assigned in setLayoutView, so every listener and fill step that reads view fields depends on
     * that having run first.
     */
    public ActivityTtlockNetworkSetBinding binding;
    public PermissionDescriptionDialog permissionDialog;

    /**
     * These four beans come from the launching intent in initData. ttlockDetailBean provides the
     * lock data that every SDK call needs, and accountFamilyBean and electricBean provide the ids
     * sent to the server, so a missing extra fails only when those calls run.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockNetworkSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockNetworkSetContract.View createView() {
        return this;
    }

    @Override
    public TTLockNetworkSetContract.Presenter createPresenter() {
        return new TTLockNetworkSetPresenter();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttlockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // throttleFirst keeps the first tap and drops taps for one second after it, so a double
        // tap opens the Wi‑Fi settings screen only once.
        RxView.clicks(binding.imageWifiSwitch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
                    }
                });
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both fields must be non-empty before anything is sent to the lock; an
                        // empty password stops here with a toast, just like an empty name.
                        String wifiName = binding.editWifiName.getText().toString();
                        String wifiPassword = binding.editWifiPassword.getText().toString();
                        if (TextUtils.isEmpty(wifiName)) {
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                            return;
                        }
                        if (TextUtils.isEmpty(wifiPassword)) {
                            showToastShort(getString(R.string.wifi_password_cannot_be_empty));
                            return;
                        }
                        // Nothing is sent yet; the user still has to accept the confirmation
                        // dialog before the lock is contacted.
                        confirmAndConfigWifi(wifiName, wifiPassword);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.configured_network));
    }

    @Override
    public void loadData() {
        // Entry point of the permission → location services → SSID chain; every return from a
        // settings screen re-enters this chain through onActivityResult.
        checkLocationPermission();
    }

    /**
     * 是否开启位置权限
     */
    private void checkLocationPermission() {
        //判断是否开启位置权限
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The explanation dialog appears only when the permission is not yet held, and it
            // overlays the system prompt started just below; both permission callbacks dismiss it.
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog).show();
            //请求位置权限
            requestLocationPermission();
        } else {
            //请求位置权限
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> granted, boolean allGranted) {
                        // Only a full grant moves on to the location-services check; a partial
                        // grant stops with a toast and leaves the name field empty.
                        if (allGranted) {
                            checkLocationEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (null != permissionDialog) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        // On denial, the user is offered the app's details settings page; coming
                        // back from it (REQUEST_APP_SETTINGS) runs the permission check again.
                        CommonDialog positioningPermissionDialog = new CommonDialog(TTLockNetworkSetActivity.this);
                        positioningPermissionDialog.setTitle(getString(R.string.reminder));
                        positioningPermissionDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        positioningPermissionDialog.setConfirmStr(getString(R.string.set_up));
                        positioningPermissionDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(TTLockNetworkSetActivity.this)
                                .asCustom(positioningPermissionDialog)
                                .show();
                        //关闭权限说明弹窗
                        if (null != permissionDialog) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    private void checkLocationEnabled() {
        // Location services are checked only from API 28; earlier versions fill the SSID straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // isLocationEnabled exists only from API 28, which is why this branch is
            // version-gated.
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean gps = locationManager.isLocationEnabled();
            if (!gps) {
                //未开启位置服务，提醒开启位置服务
                CommonDialog networkNeedGPS = new CommonDialog(this);
                networkNeedGPS.setTitle(getString(R.string.reminder));
                networkNeedGPS.setContent(getString(R.string.network_need_gps_jurisdiction));
                networkNeedGPS.setConfirmStr(getString(R.string.set_up));
                networkNeedGPS.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        //跳转系统的位置信息服务界面
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                    }
                });
                // Cancelling this dialog ends the chain without filling the name; confirming opens
                // location settings, and coming back runs checkLocationEnabled again.
                new XPopup.Builder(this)
                        .asCustom(networkNeedGPS)
                        .show();
            } else {
                fillCurrentWifiName();
            }
        } else {
            fillCurrentWifiName();
        }
    }

    private void fillCurrentWifiName() {
        // The Wi‑Fi service is fetched from the application context rather than the activity.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String wifiName = wifiManager.getConnectionInfo().getSSID();
        // The platform returns the SSID wrapped in double quotes, so they are stripped; for
        // example "\"HomeNet\"" becomes HomeNet. A value without both quotes is kept as-is.
        if (wifiName.startsWith("\"") && wifiName.endsWith("\"")) {
            wifiName = wifiName.substring(1, wifiName.length() - 1);
        }
        binding.editWifiName.setText(wifiName);
    }

    public final void confirmAndConfigWifi(final String wifiName, final String wifiPassword) {
        CommonDialog confirmDialog = new CommonDialog(this);
        confirmDialog.setTitle(getString(R.string.reminder));
        confirmDialog.setContent(getString(R.string.are_you_sure_you_want_to_configure_this_wifi));
        // Loading starts only after confirmation and stays up across all the asynchronous lock
        // steps until a failure callback or the presenter's endRequest hides it.
        confirmDialog.setConfirmListener(() -> {
            showLoading(getString(R.string.in_configuration));
            // WifiConfigCallback carries the name and password forward, so a successful configWifi
            // continues to configLockServer.
            TTLockClient.getDefault().configWifi(wifiName, wifiPassword, ttlockDetailBean.getLockData(), new WifiConfigCallback(this, wifiName, wifiPassword));
        });
        new XPopup.Builder(this).asCustom(confirmDialog).show();
    }

    public final void configLockServer(final String wifiName, final String wifiPassword) {
        // Second lock step, reached only after configWifi succeeds: it points the lock at the
        // Wi‑Fi lock server host and port, and on success it moves on to reading the lock's Wi‑Fi
        // info.
        TTLockClient.getDefault().configServer("wifilock.ttlock.com", 4999, ttlockDetailBean.getLockData(), new ConfigServerCallback() {
            @Override
            public void onConfigServerSuccess() {
                syncWifiInfo(wifiName, wifiPassword);
            }

            @Override
            public void onFail(LockError lockError) {
                hideLoading();
                // Each SDK failure maps the numeric error code to a readable description and
                // appends it to the generic failure text.
                showToastShort(getString(R.string.configuration_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockNetworkSetActivity.this, lockError.getIntErrorCode()));
            }
        });
    }

    public final void syncWifiInfo(final String wifiName, final String wifiPassword) {
        TTLockClient.getDefault().getWifiInfo(ttlockDetailBean.getLockData(), new GetWifiInfoCallback() {
            @Override
            public void onGetWiFiInfoSuccess(WifiLockInfo wifiInfo) {
                // Final step: the lock's Wi‑Fi MAC and RSSI are passed as the bssid and strength
                // arguments, together with the SSID the user typed; from here the presenter owns
                // hiding the loading.
                presenter.updateNetwork(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), wifiName,
                        wifiInfo.getWifiMac(), wifiInfo.getWifiRssi());
            }

            @Override
            public void onFail(LockError lockError) {
                hideLoading();
                showToastShort(getString(R.string.configuration_failed) + "，" + TTLockErrorUtils.errorCodeToDesc(TTLockNetworkSetActivity.this, lockError.getIntErrorCode()));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from Wi‑Fi settings or app settings restarts the whole chain from the
        // permission check, so the SSID field is refilled if the network changed.
        if (requestCode == REQUEST_WIFI_SETTINGS || requestCode == REQUEST_APP_SETTINGS) {
            checkLocationPermission();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            checkLocationEnabled();
        }
    }

    @Override
    public void updateNetworkSuccess() {
        //通知更换信息
        EventBus.getDefault().post(new TTLockConfigNetworkEvent());
        finish();
    }

}
