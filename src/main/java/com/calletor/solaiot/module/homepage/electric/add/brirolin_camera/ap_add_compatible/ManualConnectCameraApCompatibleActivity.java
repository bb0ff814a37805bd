/*
 * Guides the user onto the camera's hotspot and then opens ApAddBriroLinCameraCompatibleActivity.
 * loadData builds the configure string from the home Wi-Fi name and password when the intent lacks
 * one. The connect button opens the system Wi-Fi settings; on return, refreshWifiStatus reads the
 * joined SSID and shows the next button when the SSID contains "AICAM". The next button sends that
 * SSID as the camera's name and device id, together with all incoming extras and configure.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.ap_add_compatible;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityManualConnectCameraApCompatibleBinding;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 手动连接摄像头热点
 */
public class ManualConnectCameraApCompatibleActivity extends BaseActivity {
    public ActivityManualConnectCameraApCompatibleBinding binding;
    /**
     * Request code checked in onActivityResult to recognise the return from the Wi-Fi settings
     * screen.
     */
    public final static int REQUEST_WIFI_SETTINGS = 0x11;
    //房间bean
    public RoomBean roomBean;
    //家庭对象
    public AccountFamilyBean familyBean;
    //当前wifi名称
    public String wifiName;

    //当前wifi密码
    public String wifiPassword;
    /**
     * Filled asynchronously by generateBindingInfo. Both buttons refuse to continue while it is
     * empty and start generation again instead.
     */
    public String configure;
    /**
     * SSID read on the last return from settings, with quotes removed. It is null until then and
     * is kept even when it is not a camera hotspot.
     */
    public String ssid;

    @Override
    public View setLayoutView() {
        binding = ActivityManualConnectCameraApCompatibleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        configure = intent.getStringExtra("configure");
    }

    @Override
    public void initListener() {
        RxView.clicks(binding.btnConnect)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The toast appears and generation restarts, so the user must tap again
                        // after generation succeeds.
                        if(TextUtils.isEmpty(configure)) {
                            //配置信息为空
                            showToastShort(getString(R.string.failed_to_generate_binding_information));
                            generateBindingInfo();
                            return;
                        }
                        // onActivityResult ignores the result code, so simply coming back from
                        // settings triggers the SSID check.
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
                    }
                });
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if(TextUtils.isEmpty(configure)) {
                            //配置信息为空
                            showToastShort(getString(R.string.failed_to_generate_binding_information));
                            generateBindingInfo();
                            return;
                        }
                        // The SSID serves as both name and device id. The next screen compares it
                        // with the current Wi-Fi before sending.
                        CameraBean cameraBean = new CameraBean();
                        cameraBean.setDeviceName(ssid);
                        cameraBean.setDeviceId(ssid);
                        //跳转ap配网
                        Intent intent = new Intent(ManualConnectCameraApCompatibleActivity.this, ApAddBriroLinCameraCompatibleActivity.class);
                        // Copies every extra this screen received, such as family, room, Wi-Fi
                        // credentials and electric_type, before adding the two new keys.
                        intent.putExtras(getIntent());
                        intent.putExtra("cameraBean", cameraBean);
                        intent.putExtra("configure", configure);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.connect_camera_wifi));

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // Runs once on entry. The button handlers cover the case where this attempt fails.
        if(TextUtils.isEmpty(configure)) {
            //进来时配置信息为空，重新生成
            generateBindingInfo();
        }
    }

    private void generateBindingInfo() {
        // The result arrives through a callback. On failure configure is left as it was, so the
        // buttons keep asking for a new attempt.
        DeviceBindingConfiguration.create(wifiName, wifiPassword, resp -> {
            if (resp.getSuccess()) {
                configure = resp.getData();
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings screen started by the connect button refreshes the
        // status.
        if(requestCode == REQUEST_WIFI_SETTINGS) {
            refreshWifiStatus();
        }
    }

    private void refreshWifiStatus() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, so a value
        // of "\"AICAM_01\"" becomes AICAM_01.
        String ssid = wifiInfo.getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        this.ssid = ssid;
        // A non-matching SSID leaves the tip and buttons unchanged, so next stays hidden until a
        // camera hotspot is joined.
        if(ssid.contains("AICAM")) {
            //连上wifi
            binding.tvTip.setText(String.format("%s%s", getString(R.string.connected_to), ssid));
            binding.btnConnect.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.VISIBLE);
        }
    }
}
