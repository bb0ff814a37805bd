/*
 * Collects the Wi-Fi name and password a camera should join, then hands them to the AP or the
 * QR-code add flow. On load, checkLocationPermission asks for fine location. A grant leads to
 * ensureGpsEnabled, and then to loadWifiInfo, which fills the SSID field and ssidType. Returning
 * from the Wi-Fi, app or location settings screens re-enters this chain through onActivityResult,
 * so the SSID is read again. The Next button runs dispatchNext, which picks the flow from the
 * camera_add_type extra.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera;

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

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraSetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add.ApAddSelectCameraActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.ap_add_compatible.ApAddCameraCompatibleTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add.GenerateQrCodeActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.jwkj.device.entity.SSIDType;
import com.jwkj.device.utils.MUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 监控的网络配置界面
 */
public class CameraSetNetworkActivity extends BaseActivity {

    /**
     * The three request codes are distinct, so onActivityResult can tell which settings screen the
     * user came back from.
     */
    public static final int REQUEST_CODE_WIFI_SETTINGS = 17;
    public static final int REQUEST_CODE_GPS_SETTINGS = 34;
    public static final int REQUEST_CODE_APP_SETTINGS = 51;
    public ActivityCameraSetNetworkBinding binding;
    /**
     * Set by loadWifiInfo; goToQrCodeAdd fills it on demand if it is still null.
     */
    public SSIDType ssidType;
    /**
     * 1 selects AP add and 2 selects QR-code add; the -1 default from initData matches neither, so
     * Next then does nothing.
     */
    public int cameraAddType;
    /**
     * Kept in a field so the permission callbacks can dismiss the explanation popup that
     * checkLocationPermission opened.
     */
    public PermissionDescriptionDialog permissionDialog;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraSetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.camera_network_set));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cameraAddType = intent.getIntExtra("camera_add_type", -1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // throttleFirst drops any further taps within one second of the first, so a double tap
        // cannot open the settings screen twice.
        RxView.clicks(binding.imageWifiSwitch)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 打开 Wi-Fi 配置界面。
                        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_CODE_WIFI_SETTINGS);
                    }
                });

        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dispatchNext();
            }
        });
    }

    @Override
    public void loadData() {
        checkLocationPermission();
    }

    private void checkLocationPermission() {

        // Both branches issue the same request, because its callback drives the next step; the
        // explanation popup is shown only while the permission is still missing.
        if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this).isDestroyOnDismiss(true).isCenterHorizontal(true).offsetY(150).asCustom(permissionDialog).show();
            requestLocationPermission();
        } else {
            requestLocationPermission();
        }
    }

    private void ensureGpsEnabled() {
        // On API 28 and up the SSID can only be read while location services are on, so they are
        // checked before loadWifiInfo.
        if (Build.VERSION.SDK_INT >= 28) {
            // When location is off, the user is sent to location settings, and the SSID is read
            // only after returning with location on.
            if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isLocationEnabled()) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        // The result comes back in onActivityResult as REQUEST_CODE_GPS_SETTINGS,
                        // which runs this check again.
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS_SETTINGS);
                    }
                });
                new XPopup.Builder(this).asCustom(dialog).show();
            } else {
                loadWifiInfo();
            }
        } else {
            loadWifiInfo();
        }
    }

    private void requestLocationPermission() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NotNull List<String> permissions, boolean allGranted) {
                        // allGranted is true only when every requested permission was given; here
                        // that is the single fine-location permission.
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
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Offers the app's system details page so the user can grant location by
                        // hand, and returning from it repeats the permission check.
                        CommonDialog dialog = new CommonDialog(CameraSetNetworkActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
                            }
                        });
                        new XPopup.Builder(CameraSetNetworkActivity.this).asCustom(dialog).show();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 跳转到系统设置 WIFI 页返回
            case REQUEST_CODE_WIFI_SETTINGS:
                // 跳转到应用设置界面返回
            case REQUEST_CODE_APP_SETTINGS:
                // Both settings screens can change what is granted or which network is connected,
                // so the full permission, GPS and SSID chain runs again.
                checkLocationPermission();
                break;
            case REQUEST_CODE_GPS_SETTINGS:
                ensureGpsEnabled();
                break;
            default:
                break;
        }
    }

    private void loadWifiInfo(){
        WifiManager mgr = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // getSSID wraps a readable name in double quotes, so "\"Home\"" comes back as Home after
        // the strip below.
        String ssId = mgr.getConnectionInfo().getSSID();
        if (ssId.startsWith("\"") && ssId.endsWith("\"")) {
            ssId = ssId.substring(1, ssId.length() - 1);
        }
        binding.editWifiName.setText(ssId);
        ssidType = MUtils.getSSIDType(getApplicationContext());
    }

    public final void dispatchNext() {
        if (cameraAddType == 1) {
            // AP 添加
            goToApAdd();
        } else if (cameraAddType == 2){
            // 二维码添加
            goToQrCodeAdd();
        }
    }

    /**
     * AP 添加下一步点击
     */
    public final void goToApAdd(){
        // Fields are checked in order, and only the first empty one is reported.
        String wifiName = binding.editWifiName.getText().toString();
        String wifiPassword = binding.editWifiPassword.getText().toString();
        if (TextUtils.isEmpty(wifiName)){
            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(wifiPassword)){
            showToastShort(getString(R.string.wifi_password_cannot_be_empty));
        } else {
            Intent intent;
            // From API 29 (Android 10) on, the user first goes through the compatible-tip screen
            // instead of straight to camera selection.
            if (Build.VERSION.SDK_INT >= 29) {
                intent = new Intent(this, ApAddCameraCompatibleTipActivity.class);
            } else {
                intent = new Intent(this, ApAddSelectCameraActivity.class);
            }
            // Copies every extra this screen received, camera_add_type included, so later steps
            // see them along with the Wi-Fi fields.
            intent.putExtras(getIntent());
            intent.putExtra("wifiName", wifiName);
            intent.putExtra("wifiPassword", wifiPassword);
            // ssidType is passed as it stands and is null if loadWifiInfo has not run.
            intent.putExtra("wifiType", ssidType);
            startActivity(intent);
        }
    }

    /**
     * 二维码添加下一步点击
     */
    public final void goToQrCodeAdd() {
        String uid = MyApplication.getInstance().getP2pUserId();
        String wifiName = binding.editWifiName.getText().toString();
        String wifiPassword = binding.editWifiPassword.getText().toString();
        if (TextUtils.isEmpty(uid)) {
            showToastShort(getString(R.string.lack_of_user_information));
        } else if (TextUtils.isEmpty(wifiName)) {
            showToastShort(getString(R.string.wifi_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(wifiPassword)) {
            showToastShort(getString(R.string.wifi_password_cannot_be_empty));
        } else {
            // Covers the case where the user typed the SSID before loadWifiInfo ever ran.
            if (ssidType == null) {
                ssidType = MUtils.getSSIDType(getApplicationContext());
            }
            // The payload is a run of fields, each a one-digit tag, a hex length and a value: 0
            // SSID, 1 password, 2 SSID type, 3 user id, 4 language index. Lengths count bytes from
            // getBytes, so multi-byte characters count more than once. For example, the SSID
            // "home" becomes "004home". A uid of "5" with its top bit set is 0x80000005, giving
            // "3" + "08" + "80000005". uid must parse as a decimal int, or parseInt throws.
            String reson =  "0" + toHexString(wifiName.getBytes().length)
                    + wifiName + "1"
                    + toHexString(wifiPassword.getBytes().length) + wifiPassword
                    + "201" + ssidType.getValue()
                    + "3" + toHexString(Integer.toHexString(Integer.parseInt(uid) | 0x80000000).length()) + Integer.toHexString(Integer.parseInt(uid) | 0x80000000)
                    + "4" + toHexString(Integer.toHexString(getIndex(this)).length()) + Integer.toHexString(getIndex(this));
            GenerateQrCodeActivity.openActivity(this, reson, getIntent());
        }
    }

    /**
     * Returns lower-case hex padded to at least two digits: 4 gives "04", 10 gives "0a" and 255
     * gives "ff". 256 gives "100", so values of 256 or more take three digits.
     */
    public String toHexString(int n) {
        String s = Integer.toHexString(n);
        if (s.length() == 1)
            s = "0" + s;
        return s;
    }

    /**
     * Maps the UI language to the index sent in field 4 of the QR payload, and any language not
     * listed, such as "en", gets 1. Indexes above 15 are two hex digits, so 20 is written as "14"
     * with length "02".
     */
    public int getIndex(Context context) {
        switch (getLanguage(context)) {
            case "zh":
                return 2;
            case "th":
                return 3;
            case "vi":
                return 4;
            case "de":
                return 5;
            case "ko":
                return 6;
            case "fr":
                return 7;
            case "pt":
                return 8;
            case "it":
                return 9;
            case "ru":
                return 10;
            case "ja":
                return 11;
            case "es":
                return 12;
            case "pl":
                return 13;
            case "tr":
                return 14;
            case "fa":
                return 15;
            case "in":
                return 16;
            case "ms":
                return 17;
            case "cs":
                return 18;
            case "sk":
                return 19;
            case "nl":
                return 20;
        }
        return 1;
    }

    public String getLanguage(Context context) {
        // Returns the ISO language code only, so region variants such as zh-TW and zh-CN both give
        // "zh".
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
