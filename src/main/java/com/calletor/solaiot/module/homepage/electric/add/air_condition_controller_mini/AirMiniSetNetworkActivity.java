/*
 * Collects the Wi-Fi name and password for the mini air conditioner controller and hands them to
 * AirMiniConnectNetworkActivity. On load it makes sure fine location permission is held. On
 * Android 9 and later it also checks that location services are on. Only then does it read the
 * connected network's SSID into the name field, keeping the raw SSID bytes in that field's tag.
 * Each trip to the Wi-Fi, location or app settings screens is started for a result, so
 * onActivityResult reruns the matching check when the user comes back.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini;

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
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirMiniSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 迷你空调分控器设置网络页面
 */
public class AirMiniSetNetworkActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView; every other callback reaches its views through this binding.
     */
    public ActivityAirMiniSetNetworkBinding binding;

    /**
     * Stays null until permission is first found missing; both permission callbacks dismiss it
     * only if it was created.
     */
    public PermissionDescriptionDialog permissionDialog;//权限描述弹窗

    //请求Wi-Fi设置
    public static final int REQUEST_WIFI_SETTINGS = 17;

    //请求定位设置
    public static final int REQUEST_LOCATION_SETTINGS = 0x22;

    //请求APP设置
    public static final int REQUEST_APP_SETTINGS = 0x33;


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());//返回
        binding.title.toolbarTitle.setText(getString(R.string.set_network));//标题
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

        //点击Wi-Fi图标
        RxView.clicks(binding.imageWifiSwitch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Started for a result so that returning from Wi-Fi settings reruns the
                        // permission check and refills the name from the newly connected network.
                        Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(wifiSettingsIntent, REQUEST_WIFI_SETTINGS);
                    }
                });
        //下一步
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String wifiName = binding.editWifiName.getText().toString();
                        // Only the name is validated; an empty password is passed on as it is.
                        String wifiPassword = binding.editWifiPassword.getText().toString();
                        // The tag is only set by fillCurrentWifi, so it is null if the name was
                        // never filled automatically, and it is not changed when the user edits
                        // the name by hand.
                        byte[] ssidBytes = (byte[]) binding.editWifiName.getTag();
                        //判断是否输入wifi名字
                        if (TextUtils.isEmpty(wifiName)) {
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                        } else {
                            //跳转下一步
                            Intent intent = new Intent(AirMiniSetNetworkActivity.this, AirMiniConnectNetworkActivity.class);
                            // Copies every extra this screen was started with, so values from
                            // earlier steps travel on, then adds the three Wi-Fi values under
                            // their own keys.
                            intent.putExtras(getIntent());
                            intent.putExtra("wifiName", wifiName);
                            intent.putExtra("wifiPassword", wifiPassword);
                            intent.putExtra("ssidBytes", ssidBytes);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // 1.权限检查
        checkLocationPermission();
    }

    /**
     * 检查权限
     */
    private void checkLocationPermission() {
        // With permission missing, the description dialog is shown and the system request follows
        // at once. With it already granted, the request is still made so that its onGranted
        // callback drives the location check and the Wi-Fi fill.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            /**
             * 0.请求权限描述弹窗
             */
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));//权限描述信息
            new XPopup.Builder(this).isDestroyOnDismiss(true) //
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show(); //显示

            /**
             * 1.请求权限
             */
            requestLocationPermission();
        } else {
            //已获取权限
            requestLocationPermission();
        }
    }


    /**
     * 请求GPS定位权限
     */
    private void requestLocationPermission() {
        XXPermissions
                .with(this)
                .permission(
                        Permission.ACCESS_FINE_LOCATION
                )
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a full grant moves on to the location-service check. Otherwise a
                        // toast is shown and nothing further happens until the user returns from a
                        // settings screen.
                        if (all) {
                            //2.权限全部获取成功，开启定位
                            checkGpsAndLoadWifi();
                        } else {
                            //2.未获取部分权限
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        /**
                         * 3.隐藏权限描述弹窗
                         */
                        if (permissionDialog != null) permissionDialog.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        //3.再次弹出权限描述弹窗
                        CommonDialog common = new CommonDialog(AirMiniSetNetworkActivity.this);
                        common.setTitle(getString(R.string.reminder));//标题
                        common.setContent(getString(R.string.network_need_position_jurisdiction));//描述信息
                        common.setConfirmStr(getString(R.string.set_up));//设置
                        common.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                //同意
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI makes the settings screen open on this app's
                                // own details page.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(AirMiniSetNetworkActivity.this).asCustom(common).show(); //显示

                        /**
                         * 4.隐藏权限描述弹窗
                         */
                        if (permissionDialog != null) permissionDialog.dismiss();
                    }

                });
    }

    /**
     * 检测GPS
     */
    private void checkGpsAndLoadWifi() {
        //Android 9.0+ 还需要检查是否开启定位功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 (P) location services must be on as well as the permission. Below that,
            // the Wi-Fi name is filled straight away.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // LocationManager.isLocationEnabled only exists from API 28, which is why it sits
            // inside the version guard.
            boolean gpsProviderEnabled = locationManager.isLocationEnabled();
            //如果GPS功能没开启则直接弹出弹窗去设
            if (!gpsProviderEnabled) {
                //如果定位关闭了,弹出对话框设置GPS
                CommonDialog common = new CommonDialog(AirMiniSetNetworkActivity.this);
                common.setTitle(getString(R.string.reminder));//标题
                common.setContent(getString(R.string.network_need_gps_jurisdiction));//描述信息
                common.setConfirmStr(getString(R.string.set_up));//设置
                common.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        //跳转到设置页面，使用startActivityForResult，设置完成后再返回本页面
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Returning arrives as REQUEST_LOCATION_SETTINGS, which reruns only this
                        // location check because the permission is already held.
                        startActivityForResult(intent, REQUEST_LOCATION_SETTINGS);
                    }
                });
                new XPopup.Builder(this).asCustom(common).show();
            } else {
                //Android 9.0+ 检测通过,加载Wi-Fi信息
                fillCurrentWifi();
            }
        } else {
            //检测通过,加载Wi-Fi信息
            fillCurrentWifi();
        }
    }


    /**
     * 添加当前连接的Wi-Fi信息到输入框
     */
    private void fillCurrentWifi() {
        //获取当前wifi连接信息
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        //检测是否连接了Wi-Fi
        if (isWifiConnected(wm)) {
            //Wifi已经连接了
            String wifi = getSsidWithoutQuotes(info);//wifi名字
            // Null when the reflective lookup fails; the Next button then passes a null ssidBytes
            // extra.
            byte[] ssidBytes = getSsidBytes(info);
            binding.editWifiName.setText(wifi);//设置到Wifi编辑框
            // Read back from the tag as the ssidBytes extra when Next is pressed.
            binding.editWifiName.setTag(ssidBytes);//保存原始的Wifi名字字节数组
        } else {
            showToastShort(getString(R.string.failed_to_obtain_wifi_information));
        }
    }

    /**
     * 获取去掉首尾引号的SSID
     */
    private static String getSsidWithoutQuotes(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        // getSSID wraps a name that decodes as text in double quotes, so "\"Home\"" becomes Home;
        // a value without quotes at both ends is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * 通过反射获取SSID的原始字节数组
     */
    private byte[] getSsidBytes(WifiInfo info) {
        byte[] textBytes = null;
        Method method = null;
        try {
            // getWifiSsid and then getOctets are looked up by name at runtime; if either is absent
            // or throws, the catch returns null instead of failing the page.
            method = info.getClass().getMethod("getWifiSsid");
            method.setAccessible(true);
            Object wifiSsid = method.invoke(info);
            // A null WifiSsid returns null bytes before the second lookup is tried.
            if (wifiSsid == null) {
                return null;
            }
            method = wifiSsid.getClass().getMethod("getOctets");
            method.setAccessible(true);
            textBytes = (byte[]) method.invoke(wifiSsid);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        return textBytes;
    }

    /**
     * 检测是否连接了Wi-Fi
     */
    private boolean isWifiConnected(WifiManager wm) {
        WifiInfo wifiInfo = wm.getConnectionInfo();
        // Counts as connected only when the info is non-null, the network id is not -1, and the
        // SSID is not WifiManager.UNKNOWN_SSID, the placeholder reported when the name is
        // unavailable.
        return wifiInfo != null && wifiInfo.getNetworkId() != -1 && !WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are not inspected, so backing out of a settings screen also triggers the
        // recheck. Wi-Fi and app settings restart from the permission step because the permission
        // may have changed there; location settings only needs the location-service check again.
        if (requestCode == REQUEST_WIFI_SETTINGS || requestCode == REQUEST_APP_SETTINGS) {
            //从设置Wi-Fi界面返回或者从设置APP界面返回
            checkLocationPermission();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            //定位设置
            checkGpsAndLoadWifi();
        }

    }
}
