/*
 * Guides the user to join the camera's own Wi-Fi hotspot before continuing pairing. The connect
 * button opens the system Wi-Fi settings for a result. On return, onActivityResult calls
 * refreshWifiState, which reads the current SSID into the shared ssid field. If the SSID contains
 * "GW_AP_", the tip shows it, the connect button hides and the next button appears. The next
 * button forwards this screen's extras plus "ssid" to ApAddCameraCompatibleActivity, so ssid stays
 * null until the user has come back from the settings screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add_compatible;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityApAddCameraCompatibleTipBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 * AP 配网旧设备网络连接提示
 */
public class ApAddCameraCompatibleTipActivity extends BaseActivity {

    private ActivityApAddCameraCompatibleTipBinding binding;

    private String ssid;

    /**
     * Tags the settings launch so onActivityResult can recognise its return.
     */
    private final static int wifiSettingsRequestCode = 0x11;

    @Override
    public View setLayoutView() {
        binding = ActivityApAddCameraCompatibleTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_camera_wifi));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a double tap does
        // not open the settings screen twice.
        RxView.clicks(binding.btnConnect).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 打开手机的WLAN列表
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        // Started for a result only so that coming back triggers the SSID check;
                        // the settings screen's resultCode is never looked at.
                        startActivityForResult(intent, wifiSettingsRequestCode);
                    }
                });
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(ApAddCameraCompatibleTipActivity.this,
                                ApAddCameraCompatibleActivity.class);
                        // Copies every extra this screen received, so data from earlier steps
                        // reaches the next one.
                        intent.putExtras(ApAddCameraCompatibleTipActivity.this.getIntent());
                        // 传递WIFI名称
                        intent.putExtra("ssid", ssid);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Wi-Fi settings request is handled; other request codes do nothing.
        switch (requestCode) {
            case wifiSettingsRequestCode:
                refreshWifiState();
                break;
        }
    }

    /**
     * <p>
     * 刷新WiFi连接状态
     */
    private void refreshWifiState() {
        WifiManager wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID wraps a name that decodes as UTF-8 in double quotes; other forms pass through
        // unchanged.
        ssid = wifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            // For example, "\"GW_AP_X\"" has length 9, so substring(1, 8) leaves GW_AP_X.
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        // contains() accepts the marker anywhere in the name; when it is absent the screen is left
        // as it was, so the user can try the settings again.
        if (ssid.contains("GW_AP_")) {
            /* 设备AP已连接到网络 */
            binding.tvTip.setText(String.format("%s%s",
                    getString(R.string.connected_to), ssid));
            binding.btnConnect.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        }
    }
}
