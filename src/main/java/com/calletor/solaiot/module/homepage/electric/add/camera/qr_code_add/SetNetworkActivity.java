/*
 * Gathers Wi-Fi details for a camera and turns them into a QR code payload. loadData starts a
 * chain: location permission, then the location-services check on API 28 and up, then
 * loadWifiInfo. loadWifiInfo fills the SSID field and records the network's security type in
 * wifiSecurity. Each trip to a settings screen uses its own request code, and onActivityResult
 * resumes the chain at the matching step. generateQrCode packs the SSID, password, security, user
 * ID and language into one string and hands it to GenerateQrCodeActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivitySetNetworkBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ht0;
import unnamed.qm0;
import unnamed.sl0;

public class SetNetworkActivity extends BaseActivity {
    public ActivitySetNetworkBinding binding;
    /**
     * 0, 1 or 2 as set by loadWifiInfo (none, WEP, WPA), and appended as one digit by
     * generateQrCode. It stays 0 if loadWifiInfo never finds a match.
     */
    public int wifiSecurity;

    /**
     * Set in initView. loadWifiInfo relies on initView having run first.
     */
    public WifiManager wifiManager;
    @Override
    public View createView() {
        binding = ActivitySetNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindEvents() {
        sl0.a(binding.btnSwitchWifi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Request code 17. On return, onActivityResult runs the permission chain
                        // again so the SSID reflects the newly chosen network.
                        startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 17);
                    }
                });
        // Unlike the Wi-Fi switch button, this button has no throttle, so each tap rebuilds the
        // payload and opens a new code screen.
        sl0.a(binding.btnGenerate)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        generateQrCode();
                    }
                });
    }

    @Override
    public void initListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        binding.toolbar.tvTitle.setText(this.getString(2131755717));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public void readIntent() {

    }

    @Override
    public void loadData() {
        requestLocationPermission();
    }

    /**
     * 检查GPS是否开启
     */
    public final void checkGpsEnabled() {
        // On API 28 and up, location services must be enabled before reading Wi-Fi info. Otherwise
        // a dialog offers location settings with request code 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Android 9.0 及以上需要检查GPS状态
            LocationManager locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            // LocationManager.isLocationEnabled exists only from API 28, which is why it sits
            // inside the version check.
            if (!locationManager.isLocationEnabled()) {
                CommonDialog finishHintDialog = new CommonDialog(this);
                finishHintDialog.setTitle("温馨提示");
                finishHintDialog.setContent("读取网络信息需要开启GPS定位，是否去设置");
                finishHintDialog.setConfirmStr(getString(2131755720));
                finishHintDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent,34);
                    }
                });
                new qm0.a(this).d(finishHintDialog);
                finishHintDialog.R1();
            } else {
                // GPS 已开启，可以加载Wi-Fi信息
                loadWifiInfo();
            }
        } else {
            // 低于Android 9.0的版本，直接加载Wi-Fi信息
            loadWifiInfo();
        }
    }
    /**
     * 请求定位权限
     */
    public final void requestLocationPermission() {
        XXPermissions.with(SetNetworkActivity.this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted. Here that
                        // means fine location.
                        if (all) {
                            // 检查GPS状态并决定加载Wi-Fi信息或引导用户前往设置
                            checkGpsEnabled();
                        } else {
                            CommonDialog finishHintDialog = new CommonDialog(SetNetworkActivity.this);
                            finishHintDialog.setTitle("温馨提示");
                            finishHintDialog.setContent("读取网络信息需要位置权限，是否去设置");
                            finishHintDialog.setConfirmStr(getString(2131755720));
                            finishHintDialog.setConfirmListener(new CommonDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent localIntent = new Intent();
                                    localIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.parse("package:" + getPackageName()));
                                    // Request code 51. Returning from the app details screen asks
                                    // for the permission again.
                                    startActivityForResult(localIntent,51);
                                }
                            });
                            new qm0.a(SetNetworkActivity.this).d(finishHintDialog);
                            finishHintDialog.R1();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Denial is routed to the partial-grant branch, so both cases show the
                        // same settings dialog.
                        onGranted(permissions, false);
                    }
                });
    }


    /**
     * Maps the locale's language code to the numeric ID that goes into the payload. Any unlisted
     * language, including English, gives 1. "in" matches the older code that Locale.getLanguage
     * reports for Indonesian.
     */
    public int getLanguageId(Context context) {
        switch (getLanguage(context)) {
            case "pt": // 葡萄牙语
                return 8;
            case "ko": // 韩语
                return 6;
            case "de": // 德语
                return 5;
            case "it": // 意大利语
                return 9;
            case "fr": // 法语
                return 7;
            case "zh": // 中文
                return 2;
            case "th": // 泰语
                return 3;
            case "vi": // 越南语
                return 4;
            case "ru": // 俄语
                return 10;
            case "ja": // 日语
                return 11;
            case "es": // 西班牙语
                return 12;
            case "pl": // 波兰语
                return 13;
            case "tr": // 土耳其语
                return 14;
            case "ms": // 马来西亚语
                return 17;
            case "cs": // 捷克语
                return 18;
            case "fa": // 波斯语
                return 15;
            case "sk": // 斯洛伐克语
                return 19;
            case "nl": // 荷兰语
                return 20;
            case "in":
               return 16;
            default:
                return 1;
        }
    }

    public String getLanguage(Context context) {
        Locale myLocale = context.getResources().getConfiguration().locale;
        return myLocale.getLanguage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 17 (Wi-Fi settings) and 51 (app details) restart at the permission step. Code 34
        // (location settings) restarts at the location-services check. The result code is not
        // consulted, so backing out of a settings screen also retries.
        if (requestCode == 17 || requestCode == 51) {
            requestLocationPermission();
        }else if (requestCode == 34){
            checkGpsEnabled();
        }
    }

    public final void loadWifiInfo() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (isWifiConnected(wifiManager)) {
            String ssid = getSsid(wifiInfo);
            binding.etWifiName.setText(ssid);
            // 开始获取wifi加密类型
            wifiSecurity = 0;
            wifiManager.startScan();
            List<ScanResult> list = wifiManager.getScanResults();
            for (int i = 0; i < list.size(); ++i) {
                ScanResult result = list.get(i);
                if (list.get(i).SSID.equals(ssid)) {
                    // Only the first scan entry with the same SSID is used. WPA is tested before
                    // WEP, and the match must lie past index 0 of the capabilities string.
                    if (result.capabilities.indexOf("WPA") > 0) {
                        wifiSecurity = 2;
                    } else if (result.capabilities.indexOf("WEP") > 0) {
                        wifiSecurity = 1;
                    } else {
                        wifiSecurity = 0;
                    }
                    break;
                }
            }
        }else {
            showMessage("获取wifi信息失败");
        }
    }

    public static String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        // Strips the surrounding quotes the platform adds to a readable SSID, for example the
        // nine-character "Home" in quotes becomes Home. An unquoted value is returned as is.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public final boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A connection counts only if the info exists, has a network ID other than -1, and the
        // SSID is not the placeholder the platform returns when it hides it.
        if (wifiInfo == null) {
            return false;
        } else if (wifiInfo.getNetworkId() == -1) {
            return false;
        } else if ("<unknown ssid>".equals(wifiInfo.getSSID())) {
            return false;
        } else {
            return true;
        }
    }

    public final void generateQrCode() {
        String userId = MyApplication.getInstance().getUserId();
        String ssid = binding.etWifiName.getText().toString();
        String wifiPsd = binding.etWifiPassword.getText().toString();
        // userId must also be decimal integer text, because Integer.parseInt below throws on
        // anything else. The Wi-Fi password may be empty, which encodes as length 00.
        if (TextUtils.isEmpty(userId)){
            showMessage("缺少用户信息");
            return;
        }
        if (TextUtils.isEmpty(ssid)) {
            showMessage("WIFI名称不能为空");
            return;
        }
        // Worked example: SSID Home, password 12345678, wifiSecurity 2, userId 5 and language zh
        // give 004Home 10812345678 2012 30880000005 4012 run together. ORing 0x80000000 makes
        // every user ID print as exactly eight hex digits, so its length field is always 08.
        // Lengths are byte counts in the default charset.
        StringBuilder data = new StringBuilder();
        // 0: SSID length + SSID, 1: password length + password, 2: "01" + security, 3: user id length + user id (hex), 4: language id length + language id (hex)
        data.append("0").append(toHexPadded(ssid.getBytes().length)).append(ssid)
                .append("1").append(toHexPadded(wifiPsd.getBytes().length)).append(wifiPsd)
                .append("201").append(wifiSecurity)
                .append("3").append(toHexPadded(Integer.toHexString(Integer.parseInt(userId) | 0x80000000).length())).append(Integer.toHexString(Integer.parseInt(userId) | 0x80000000))
                .append("4").append(toHexPadded(Integer.toHexString(getLanguageId(this)).length())).append(Integer.toHexString(getLanguageId(SetNetworkActivity.this)));
        GenerateQrCodeActivity.start(this, data.toString());
    }

    /**
     * Pads a single hex digit to two, so 4 becomes 04. Values of 256 or more print as three or
     * more digits.
     */
    public String toHexPadded(int i){
        String s = Integer.toHexString(i);
        return s.length() == 1 ? "0"+ s : s;
    }
}
