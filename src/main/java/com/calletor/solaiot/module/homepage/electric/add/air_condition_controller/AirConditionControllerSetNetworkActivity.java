/*
 * Collects the Wi-Fi network name and password for an air-conditioner controller and hands them to
 * the connect screen. On loadData it asks for fine location permission. On API 28 and later it
 * then checks that location services are on, and only after that reads the current SSID into the
 * name field, storing the raw SSID bytes in that field's tag. Each trip out to Wi-Fi, app-details
 * or location settings starts with its own request code, and onActivityResult uses that code to
 * resume the flow at the permission step or the location step.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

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

public class AirConditionControllerSetNetworkActivity extends BaseActivity {
    public ActivityAirConditionControllerSetNetworkBinding binding;

    /**
     * 权限申请弹窗
     */
    public PermissionDescriptionDialog permissionDialog;

    /**
     * These request codes are matched in onActivityResult to choose where the flow resumes, so the
     * three values must stay distinct. Returning from Wi-Fi or app-details settings re-checks
     * permission, and returning from location settings re-checks location services.
     */
    public static final int REQUEST_CODE_WIFI_SETTINGS = 17;
    public static final int REQUEST_CODE_APP_DETAILS_SETTINGS = 51;
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 34;

    /**
     * 获取当前连接的wifi热点名称
     */
    private void loadWifiInfo() {
        WifiManager wifimanager=(WifiManager)getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifimanager.getConnectionInfo();

        // Only a connected network fills the field. Otherwise the user sees a toast and the name
        // field and its tag are left as they were.
        if (isWifiConnected(wifimanager)) {
            // WLAN
            String ssid = parseSsid(wifiInfo);
            byte[] ssidByte = getSsidBytes(wifiInfo);

            binding.editWifiName.setText(ssid);
            // The tag carries the exact octets beside the decoded text so the next screen receives
            // both. It may be null when getSsidBytes cannot read them.
            binding.editWifiName.setTag(ssidByte);
        } else {
            showToastShort(getString(R.string.failed_to_obtain_wifi_information));
        }
    }

    private static String parseSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();

        // getSSID returns a UTF-8 name wrapped in double quotes, so "Home" with quotes becomes
        // Home. A name without surrounding quotes, such as a hex string, is returned unchanged.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }

        return ssid;
    }

    /**
     * Reads its own connection info rather than the caller's. A network id of -1 or the
     * placeholder <unknown ssid> both count as not connected; the placeholder is what Android
     * reports when the name is not available to the app.
     */
    private boolean isWifiConnected(WifiManager mWifiManager) {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();

        if(wifiInfo == null)
            return false;

        //Wifi未连接时SSID未连接
        if((wifiInfo.getNetworkId() == -1) || ("<unknown ssid>".equals(wifiInfo.getSSID())))
            return false;

        return true;
    }

    private void checkLocationPermission() {
        // hasLocation is true when the permission is still missing, and only then is the
        // explanation dialog shown above the system prompt. The request itself runs in both
        // branches, so the granted path always reaches checkGpsAndLoadWifi.
        boolean hasLocation = !XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION");

        if (hasLocation) {
            //申请权限提示弹窗
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            XPopup.Builder builder = new XPopup.Builder(this);
            // The explanation is centred and shifted down by 150, and it is destroyed on dismiss.
            // requestLocationPermission's callbacks dismiss it once the user answers.
            builder.isDestroyOnDismiss(true).isCenterHorizontal(true).offsetY(150).asCustom(permissionDialog).show();


            requestLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    private void setupWifiSwitchClick() {
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // double tap does not open Wi-Fi settings twice. On return, onActivityResult re-runs the
        // permission check so a newly joined network is read.
        RxView.clicks(binding.imageWifiSwitch)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_WIFI_SETTINGS);
                    }
                });
    }

    private void checkGpsAndLoadWifi() {
        // From API 28 location services must be on before Wi-Fi is read, because the SSID is
        // withheld while location is off. Older versions read Wi-Fi straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            // isLocationEnabled exists only from API 28, which the surrounding version check
            // guarantees.
            boolean enableGps = lm.isLocationEnabled();

            if (!enableGps) {
                // When location is off nothing is loaded here. The SSID is read only after the
                // location settings screen returns and onActivityResult calls this method again,
                // which re-checks and may show this dialog again.
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));

                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                    }
                });

                XPopup.Builder builder = new XPopup.Builder(this);
                builder.asCustom(dialog).show();
            } else {
                loadWifiInfo();
            }
        } else {
            loadWifiInfo();
        }
    }

    // 申请位置权限
    private void requestLocationPermission() {
        // The callbacks run after the system prompt is answered. onGranted with all false means
        // only part of the request was granted, which leaves Wi-Fi unread.
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            checkGpsAndLoadWifi();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }

                        //释放弹窗
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }

                    // On denial, including a permanent one where never is true, the user is
                    // offered the app details page. Returning from it re-runs
                    // checkLocationPermission through onActivityResult.
                    @Override
                    public void onDenied(@NonNull List<String> permissions,boolean never) {
                        //未授权弹窗
                        CommonDialog dialog = new CommonDialog(AirConditionControllerSetNetworkActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        dialog.setConfirmStr(getString(R.string.set_up));

                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI points the details screen at this app rather
                                // than at the settings list.
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_CODE_APP_DETAILS_SETTINGS);
                            }
                        });

                        XPopup.Builder builder = new XPopup.Builder(AirConditionControllerSetNetworkActivity.this);
                        builder.asCustom(dialog).show();

                        //释放弹窗
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }
                });
    }

    private void setupNextButtonClick() {
        RxView.clicks(binding.btnNext)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The password may be empty; only an empty network name stops navigation.
                        String wifiName = binding.editWifiName.getText().toString();
                        String wifiPw = binding.editWifiPassword.getText().toString();

                        // The tag holds what loadWifiInfo stored. It is null if Wi-Fi was never
                        // read or the reflection failed, and in that case a null ssidBytes extra
                        // is sent.
                        byte[] ssidByte = (byte [])binding.editWifiName.getTag();

                        if (TextUtils.isEmpty(wifiName)) {
                            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
                            return;
                        }

                        Intent intent = new Intent(AirConditionControllerSetNetworkActivity.this, AirConditionControllerConnectNetworkActivity.class);
                        // Copies every extra from the intent that opened this screen, so whatever
                        // the previous screen passed in reaches the connect screen alongside the
                        // new values.
                        intent.putExtras(getIntent());
                        intent.putExtra("wifiName", wifiName);
                        intent.putExtra("wifiPassword", wifiPw);
                        intent.putExtra("ssidBytes",ssidByte);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Calls WifiInfo.getWifiSsid() and then getOctets() on its result. A null SSID object, or any
     * reflection or null-pointer failure, yields null, so callers must accept a missing byte
     * array.
     */
    public final byte[] getSsidBytes(WifiInfo wifiInfo) {
        // getWifiSsid() is a hidden API, so the raw SSID bytes are read through reflection
        try {
            Method getWifiSsidMethod = wifiInfo.getClass().getMethod("getWifiSsid");
            getWifiSsidMethod.setAccessible(true);
            Object ssidModelObj = getWifiSsidMethod.invoke(wifiInfo);

            if (ssidModelObj == null) {
                return null;
            }

            Method getOctetsMethod = ssidModelObj.getClass().getMethod("getOctets");
            getOctetsMethod.setAccessible(true);

            return (byte[]) getOctetsMethod.invoke(ssidModelObj);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException
                        | NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setupWifiSwitchClick();
        setupNextButtonClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_network));
    }

    @Override
    public void loadData() {
        checkLocationPermission();
    }

    @Override
    public View setLayoutView() {
        // initListener, initToolBar and the click handlers all dereference binding, so they rely
        // on this inflation having happened first.
        binding = ActivityAirConditionControllerSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode and data are not consulted; each return re-checks the real permission or
        // location state instead.
        if (requestCode == REQUEST_CODE_WIFI_SETTINGS || requestCode == REQUEST_CODE_APP_DETAILS_SETTINGS) {
            // 从Wifi跳转出去和从App Settings 返回时
            checkLocationPermission();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            // 从Location GPS Settings 返回时
            checkGpsAndLoadWifi();
        }
    }
}
