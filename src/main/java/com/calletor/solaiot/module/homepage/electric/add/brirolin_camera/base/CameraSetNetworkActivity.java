/*
 * Collects the Wi-Fi name and password the camera should join, builds a binding configuration from
 * them and opens the next pairing page. On load it checks the fine location permission. On Android
 * 9 and later it then checks that location services are on, and only after that does it fill the
 * name field with the phone's current SSID. Coming back from the Wi-Fi, app-details or location
 * settings screens re-enters that chain through onActivityResult, so the checks repeat after the
 * user changes something. Next branches on the "camera_add_type" extra: 1 leads to an access-point
 * connection page and 2 to the QR code page, and both receive the configuration string and the
 * credentials.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.base;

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
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add.AutoConnectCameraApActivity;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add_compatible.ManualConnectCameraApCompatibleActivity;
import com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.qr_code_add.QrCodeAddBriroLinCameraActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class CameraSetNetworkActivity extends BaseActivity {
    private ActivityCameraSetNetworkBinding binding;

    /**
     * These request codes only need to be distinct, so that onActivityResult can tell which
     * settings screen the user came back from.
     */
    private final static int REQUEST_CODE_WIFI_SETTINGS = 0x11;
    private final static int REQUEST_CODE_LOCATION_SETTINGS = 0x22;
    private final static int REQUEST_CODE_APP_SETTINGS = 0x33;

    //添加类型
    private int addType;

    /**
     * The description popup is kept in a field so both permission callbacks can dismiss it. It
     * stays null until the permission is first found missing.
     */
    private PermissionDescriptionDialog permissionDialog;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.camera_network_set));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The default is -1 when the extra is absent. That value matches neither branch of
        // onNextClicked, so Next then does nothing.
        addType = intent.getIntExtra("camera_add_type", -1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        RxView.clicks(binding.imageWifiSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Wi-Fi settings is opened for a result so that coming back reruns the
                        // permission and SSID chain, which refreshes the name field after the user
                        // switches network.
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_WIFI_SETTINGS);
                    }
                });

        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onNextClicked();
                    }
                });
    }

    @Override
    public void loadData() {
        // Starts the chain of permission, then location services, then SSID fill. The name field
        // stays empty until every step passes.
        ensureLocationPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from location settings only needs the location-services check again. That
        // screen is reachable only from checkGpsEnabled, which runs after the permission was
        // granted.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            checkGpsEnabled();
            return;
        }
        // After Wi-Fi settings or the app-details screen the whole chain restarts, because the
        // permission may have been changed there.
        if (requestCode == REQUEST_CODE_WIFI_SETTINGS || requestCode == REQUEST_CODE_APP_SETTINGS) {
            ensureLocationPermission();
        }
    }

    private void ensureLocationPermission() {
        // Both branches end in requestLocationPermission. The missing-permission branch first
        // shows a description popup beside the system prompt, and the callbacks dismiss it later.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(CameraSetNetworkActivity.this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestLocationPermission();
            return;
        }
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                        // Only a full grant continues to the location-services check. Otherwise a
                        // toast is shown and the SSID is not filled.
                        if (allGranted) {
                            onLocationPermissionGranted();
                        } else {
                            CameraSetNetworkActivity.this.showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The description popup is closed on both grant outcomes whenever one was
                        // created.
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // Any denial, permanent or not, offers to open this app's system details
                        // page. Returning from it reruns the chain through
                        // REQUEST_CODE_APP_SETTINGS.
                        CommonDialog dialog = new CommonDialog(CameraSetNetworkActivity.this);
                        dialog.setTitle(CameraSetNetworkActivity.this.getString(R.string.reminder));
                        dialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI carrying this app's package name makes the
                                // details screen open on this app.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(CameraSetNetworkActivity.this)
                                .asCustom(dialog)
                                .show();
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }
                });
    }

    private void onLocationPermissionGranted() {
        checkGpsEnabled();
    }

    /**
     * Verification position service opening
     */
    private void checkGpsEnabled() {
        // Only from Android 9 on must location services be enabled before the SSID is read. Older
        // versions go straight to filling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // LocationManager.isLocationEnabled exists only from API 28, which the surrounding
            // version check guarantees.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean isOpen = locationManager.isLocationEnabled();
            // When services are off, a dialog offers location settings and the method returns
            // without filling the SSID. The result handler calls this method again on return.
            if (!isOpen) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        startActivityForResult(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS);
                    }
                });
                new XPopup.Builder(CameraSetNetworkActivity.this)
                        .asCustom(dialog)
                        .show();
                return;
            }
            fillCurrentWifiName();
        } else
            fillCurrentWifiName();
    }

    /**
     * 获取当前连接的WiFi名称
     */
    private void fillCurrentWifiName() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiSsid = wifiInfo.getSSID();
        // The system reports a UTF-8 SSID wrapped in double quotes, so "\"HomeNet\"" becomes
        // HomeNet. A name without quotes at both ends is left as it is.
        if (wifiSsid.startsWith("\"") && wifiSsid.endsWith("\""))
            wifiSsid = wifiSsid.substring(1, wifiSsid.length() - 1);
        binding.editWifiName.setText(wifiSsid);
    }

    private void onNextClicked() {
        // 1 and 2 are the only add types handled, so any other value leaves the tap without
        // effect.
        if (addType == 1) {
            createCompatibleConfig();
        } else if (addType == 2) {
            createQrConfig();
        }
    }

    /**
     * Builds the binding configuration and opens the camera AP connection page.
     */
    private void createCompatibleConfig() {
        // Both fields must be non-empty. The first empty one shows its own toast and stops the
        // method before any configuration is built.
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
        // The configuration comes back through this callback, and resp.getData() is the string
        // passed on as "configure". The code and message are logged whatever the outcome.
        DeviceBindingConfiguration.create(wifiName, wifiPassword, resp -> {
            LogUtils.i("BriroLinCamera", resp.getSuccess(), resp.getCode(), resp.getMessage());
            if (resp.getSuccess()) {
                Intent intent;
                // From Android 10 on the manual access-point page is opened, and below that the
                // automatic one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    intent = new Intent(CameraSetNetworkActivity.this, ManualConnectCameraApCompatibleActivity.class);
                else
                    intent = new Intent(CameraSetNetworkActivity.this, AutoConnectCameraApActivity.class);
                // Incoming extras are copied first, so the explicit "wifiName", "wifiPassword" and
                // "configure" values override any extras of the same name.
                intent.putExtras(getIntent());
                intent.putExtra("wifiName", wifiName);
                intent.putExtra("wifiPassword", wifiPassword);
                intent.putExtra("configure", resp.getData());
                startActivity(intent);
            } else {
                showToastShort(getString(R.string.failed_to_generate_configuration_information));
            }
        });
    }

    //二维码扫码添加
    private void createQrConfig() {
        // Performs the same validation and configuration step as createCompatibleConfig. Only the
        // destination page differs.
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
        DeviceBindingConfiguration.create(wifiName, wifiPassword, resp -> {
            LogUtils.i("BriroLinCamera", resp.getSuccess(), resp.getCode(), resp.getMessage());
            if (resp.getSuccess()) {
                Intent intent = new Intent(CameraSetNetworkActivity.this, QrCodeAddBriroLinCameraActivity.class);
                // QrCodeAddBriroLinCameraActivity reads "account_family_bean", "room_bean" and
                // "electric_type" from these forwarded extras.
                intent.putExtras(getIntent());
                intent.putExtra("wifiName", wifiName);
                intent.putExtra("wifiPassword", wifiPassword);
                // If resp.getData() is null, the QR page sees an empty configure and generates its
                // own from the forwarded credentials.
                intent.putExtra("configure", resp.getData());
                startActivity(intent);
            } else {
                showToastShort(getString(R.string.failed_to_generate_configuration_information));
            }
        });
    }
}
