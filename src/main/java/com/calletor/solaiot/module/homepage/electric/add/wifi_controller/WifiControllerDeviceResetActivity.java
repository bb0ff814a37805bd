/*
 * Shows the factory-reset instruction screen that comes before pairing. Its next button opens
 * WifiControllerConnectNetworkActivity with this screen's extras forwarded, and the toolbar arrow
 * simply finishes. The screen stays on the back stack, and a pairing error finishes it too.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityWifiControllerDeviceResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 恢复出厂设置
 */
public class WifiControllerDeviceResetActivity extends BaseActivity {

    public ActivityWifiControllerDeviceResetBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerDeviceResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_reset));
    }

    @Override
    public void initView() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // cannot open two pairing screens.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(WifiControllerDeviceResetActivity.this, WifiControllerConnectNetworkActivity.class);
                // Copies the family, room, Wi-Fi and token extras that
                // WifiControllerConnectNetworkActivity reads in initData.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }
}
