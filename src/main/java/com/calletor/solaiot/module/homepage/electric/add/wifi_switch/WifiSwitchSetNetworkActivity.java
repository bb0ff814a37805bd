/*
 * Collects the Wi-Fi name and password for a Wi-Fi switch and hands them, with every extra this
 * screen was started with, to WifiSwitchConnectNetworkActivity. loadData starts a chain: fine
 * location permission, then (on Android P and above) a location-services check, and only after
 * both does fillCurrentWifi read the current connection to prefill the name field, with the raw
 * SSID bytes kept in the field's tag. Returning from the Wi-Fi or app details settings page
 * restarts the chain at the permission step. Returning from the location settings page restarts it
 * at the location check. Clicks on the Wi-Fi icon and the Next button are throttled to one per
 * second.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_switch;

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
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi开关设置联网
 *
 */
public class WifiSwitchSetNetworkActivity extends BaseActivity {

    /**
     * Request codes used only to route returns in onActivityResult; they just need to differ from
     * each other.
     */
    public static final int REQUEST_WIFI_SETTINGS = 17;
    public static final int REQUEST_LOCATION_SETTINGS = 34;
    public static final int REQUEST_APP_DETAILS = 51;

    // 提示权限申请
    public PermissionDescriptionDialog permissionDialog;

    /**
     * Assigned only in setLayoutView, and every other method here reads it, so they all depend on
     * setLayoutView having run first.
     */
    public ActivityAirConditionControllerSetNetworkBinding binding;


    @Override
    public void initToolBar() {
        // The toolbar's navigation button simply closes this screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_network));
    }

    /**
     * 返回当前连接的wifi byte类型的SSID, 用于设置wifi
     *
     * @param wifiInfo wifi信息
     * @return wifiSsid
     */
    private byte[] getSsidBytes(WifiInfo wifiInfo) {
        // Reads the SSID as raw bytes by reflection: getWifiSsid on the WifiInfo, then getOctets
        // on the object it returns. Unlike getSSID, which yields a quoted String, this keeps the
        // bytes as stored. Any reflective failure, or a null wifiInfo caught as
        // NullPointerException, is printed and leaves the result null.
        byte[] ssid = null;
        try {
            Class<?> wifiInfoClass = wifiInfo.getClass();
            Method method = wifiInfoClass.getMethod("getWifiSsid");
            method.setAccessible(true);

            Object ssidObject = method.invoke(wifiInfo);
            // A missing SSID object returns null at once rather than calling getOctets on it.
            if (ssidObject == null) {
                return null;
            }
            Class<?> tempClass = ssidObject.getClass();
            Method MethodGetOctets = tempClass.getMethod("getOctets");
            MethodGetOctets.setAccessible(true);
            ssid = (byte[]) MethodGetOctets.invoke(ssidObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
            e.printStackTrace();
        }
        return ssid;
    }

    /**
     * 尝试获取当前连接的wifi
     */
    private void fillCurrentWifi() {
        // The text goes into the name field and the bytes into its tag, which the Next button
        // forwards. When not connected, the field is left as it was and only a toast is shown.
        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo currentWifiInfo = wifiManager.getConnectionInfo();
        if (isWifiConnected(wifiManager)) {
            String ssid = getSsidWithoutQuotes(currentWifiInfo);
            byte[] ssidBytes = getSsidBytes(currentWifiInfo);
            binding.editWifiName.setText(ssid);
            // The tag may hold null if getSsidBytes failed; Next passes it on unchanged as
            // "ssidBytes".
            binding.editWifiName.setTag(ssidBytes);
            return;
        }
        // 没连接Wi-Fi或没有得到结果
        // 无法获取WIFI信息
        showToastShort(getString(R.string.failed_to_obtain_wifi_information));
    }

    /**
     * Strips the surrounding quotes that getSSID adds to text SSIDs, e.g. "\"Home\"" becomes
     * "Home". A value without both quotes, such as a hex SSID, is returned as is.
     */
    @NonNull
    private static String getSsidWithoutQuotes(WifiInfo currentWifiInfo) {
        String ssid = currentWifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Counts as connected only with a real network id (not -1) and an SSID other than the
     * "<unknown ssid>" placeholder Android reports when the name cannot be read. It fetches
     * connection info again instead of reusing the caller's object.
     */
    private boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null
                && (wifiInfo.getNetworkId() != -1)
                && !"<unknown ssid>".equals(wifiInfo.getSSID());
    }

    /**
     * 检查定位权限
     */
    private void checkLocationPermission() {
        // Both branches call requestLocationPermission; the only difference is that, when the
        // permission is missing, an explanatory dialog is shown alongside the system request. The
        // permission callbacks dismiss that dialog.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            // 权限申请描述
            permissionDialog.setContent(getString(R.string.permission_description_1));
            // The dialog is destroyed on dismiss, so each check builds a fresh
            // PermissionDescriptionDialog and reassigns the field.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * 监听 连接wifi
     */
    private void setupWifiSwitchClick() {
        // Opens the system Wi-Fi page for a result. On return, onActivityResult reruns the
        // permission chain, so the name field is refilled after the user switches networks.
        RxView.clicks(binding.imageWifiSwitch)
                // 1秒钟内只允许点击1次
                .throttleFirst(1, TimeUnit.SECONDS)
                // 监听器
                .subscribe(o -> startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS));
    }

    /**
     * 监听 下一步按钮
     */
    private void setupNextButtonClick() {
       // Next validates only the name. An empty password is allowed and sent as an empty string.
       RxView.clicks(binding.btnNext)
                // 1秒钟内只允许点击1次
                .throttleFirst(1, TimeUnit.SECONDS)
                // 监听器
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String wifiName = binding.editWifiName.getText().toString();
                        String wifiPassword = binding.editWifiPassword.getText().toString();
                        // The tag holds whatever fillCurrentWifi last stored, or null if it never
                        // succeeded. It is read regardless of whether the user typed a different
                        // name.
                        byte[] wifiSsid = (byte[]) binding.editWifiName.getTag();
                        // 非空判断
                        if (TextUtils.isEmpty(wifiName)) {
                            // Wi-Fi名称不能为空
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                            return;
                        }
                        Intent intent = new Intent(WifiSwitchSetNetworkActivity.this, WifiSwitchConnectNetworkActivity.class);
                        // Copies all extras of the intent that opened this screen before adding
                        // the three Wi-Fi keys, so the next screen receives everything that was
                        // passed in here.
                        intent.putExtras(WifiSwitchSetNetworkActivity.this.getIntent());
                        intent.putExtra("wifiName", wifiName);
                        intent.putExtra("wifiPassword", wifiPassword);
                        intent.putExtra("ssidBytes", wifiSsid);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 检查GPS是否打开
     */
    private void checkGpsEnabled() {
        // LocationManager.isLocationEnabled exists only from API 28. Below that, the
        // location-services check is skipped and the Wi-Fi info is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Each return from the location settings page runs this method again, so the dialog
            // reappears while location stays off.
            if (!locationManager.isLocationEnabled()) {
                CommonDialog commonDialog = new CommonDialog(this);
                // 提醒
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                // 设置
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // 跳转到位置开关设置界面
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                    }
                });
                new XPopup.Builder(this).asCustom(commonDialog).show();
            } else {
                // 尝试获取当前连接的wifi
                fillCurrentWifi();
            }
        } else {
            // 尝试获取当前连接的wifi
            fillCurrentWifi();
        }
    }

    /**
     * 请求权限
     */
    private void requestLocationPermission() {
        // Only one permission is requested. allGranted=true leads to checkGpsEnabled; a partial
        // grant shows a toast and stops. A denial shows a dialog that opens this app's details
        // page. A return from that page reruns checkLocationPermission.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            // 检查GPS是否打开
                            checkGpsEnabled();
                        } else {
                            // 有些权限没有通过
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        CommonDialog commonDialog = new CommonDialog(WifiSwitchSetNetworkActivity.this);
                        // 提醒
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        // 设置
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI makes the details page open for this app
                                // itself.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_APP_DETAILS);
                            }
                        });
                        new XPopup.Builder(WifiSwitchSetNetworkActivity.this).asCustom(commonDialog).show();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Entry point of the permission → location → Wi-Fi info chain.
     */
    @Override
    public void loadData() {
        // 检查定位权限
        checkLocationPermission();
    }

    /**
     * Inflates the binding and stores it in the field the rest of the class reads.
     */
    @Override
    public View setLayoutView() {
        // Wi-Fi开关：设置联网
        binding = ActivityAirConditionControllerSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // 监听 连接wifi
        setupWifiSwitchClick();
        // 监听 下一步按钮
        setupNextButtonClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored because the settings pages give no useful result. The permission
        // and location state is read fresh from the system on every return.
        if (requestCode == REQUEST_WIFI_SETTINGS || requestCode == REQUEST_APP_DETAILS) {
            checkLocationPermission();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            checkGpsEnabled();
        }
    }


}
