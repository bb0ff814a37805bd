/*
 * Shows a device-reset instruction screen whose next button opens SetNetworkActivity and whose
 * toolbar back arrow closes it.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityDeviceResetBinding;

import java.util.concurrent.TimeUnit;

import unnamed.ht0;
import unnamed.sl0;

public class DeviceResetActivity extends BaseActivity {

    public ActivityDeviceResetBinding binding;

    @Override
    public View createView() {
        binding = ActivityDeviceResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void bindEvents() {
        // Only the first press in each one-second window opens the network screen, so a quick
        // double tap does not start it twice. This screen stays open underneath.
        sl0.a(binding.btnNext)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(new ht0<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(DeviceResetActivity.this, SetNetworkActivity.class));
                    }
                });
    }

    @Override
    public void initListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        binding.toolbar.tvTitle.setText(this.getString(2131755242));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void readIntent() {

    }

    @Override
    public void loadData() {

    }
}
