/*
 * Shows device-reset instructions before pairing. The next button opens TuyaConnectNetworkActivity
 * and forwards all of this screen's extras unchanged, so pairing gets the same credentials, token
 * and home data. This screen stays on the back stack, and the pairing screen finishes it on an
 * activator error.
 */
package com.calletor.solaiot.module.homepage.electric.add.tuya_device;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTuYaDeviceResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class TuyaDeviceResetActivity extends BaseActivity {

    private ActivityTuYaDeviceResetBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // throttleFirst drops further taps for one second after a tap, so a quick double tap opens
        // only one pairing screen.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TuyaDeviceResetActivity.this, TuyaConnectNetworkActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_reset));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTuYaDeviceResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
