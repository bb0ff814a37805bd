/*
 * Guides the user to the system Wi-Fi settings to connect to the camera's hotspot manually, and
 * when they come back, asks the search screen to search again. The layout comes from view binding,
 * the toolbar's back arrow finishes the activity, and initData, initView and loadData do nothing.
 * Only onActivityResult posts CameraRefreshApEvent on the default EventBus, and only when the
 * return carries this screen's request code.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityConnectCameraApBinding;
import com.calletor.solaiot.event.camera.CameraRefreshApEvent;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 未搜索到摄像头时，引导用户到系统 WLAN 设置里手动连接摄像头热点；
 * 返回后通知搜索页重新搜索并关闭本页。
 */
public class ConnectCameraApActivity extends BaseActivity {

    /**
     * The request code passed with the settings intent and matched in onActivityResult.
     */
    public final static int REQUEST_WIFI_SETTINGS = 0x11;

    public ActivityConnectCameraApBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityConnectCameraApBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.connect_camera_wifi));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Taps are throttled to the first one per second, so repeated taps open the Wi-Fi list
        // once.
        RxView.clicks(binding.btnConnect).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // 打开手机的WLAN列表
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            startActivityForResult(intent, REQUEST_WIFI_SETTINGS);
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; any return from the settings page, even a cancel, posts
        // the refresh event.
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            // 从WLAN设置返回，搜索页重新搜索摄像头热点
            EventBus.getDefault().post(new CameraRefreshApEvent());
            // Finishing after the post leaves the search screen on top, and that screen then
            // starts a new search.
            finish();
        }
    }
}
