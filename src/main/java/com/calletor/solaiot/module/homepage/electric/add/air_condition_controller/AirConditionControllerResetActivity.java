/*
 * Reset-confirmation step of adding an air-condition controller. The Next button's enabled state
 * follows the checkbox, so the user must tick it before going on. Next opens the Bluetooth
 * device-selection screen and forwards every extra this screen was started with. The toolbar back
 * arrow only closes this screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AirConditionControllerResetActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Mirrors the checkbox exactly: unticking disables Next again.
                binding.btnNext.setEnabled(b);
            }
        });
        // Throttled to one click per second so a fast double tap opens only one device-selection
        // screen.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(AirConditionControllerResetActivity.this, AirConditionControllerSelectDeviceActivity.class);
                // Copies all extras from the incoming intent, so data given to earlier steps
                // reaches the later ones unchanged.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.reset_device));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    public ActivityAirConditionControllerResetBinding binding;
}
