/*
 * Asks the user to reset the Mini controller before pairing and to confirm it with a checkbox.
 * Ticking the box enables Next and unticking disables it again. Next opens
 * AirMiniSelectDeviceActivity with every extra of the incoming intent copied over, so values
 * passed into this screen reach the device list unchanged. This screen stays open underneath, and
 * the toolbar arrow just closes it.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirMiniResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * <P>@file : AirMiniResetActivity</P>
 *
 * <P>@Description : 空调控制器(Mini)重置界面 </p>
 */
public class AirMiniResetActivity extends BaseActivity {
    private ActivityAirMiniResetBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.reset_device));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Next works only while the box is ticked, so the user cannot move on without
                // confirming the reset.
                binding.btnNext.setEnabled(isChecked);
            }
        });

        // Taps within one second of an accepted tap are dropped, which keeps a quick double tap
        // from opening two device lists.
        RxView.clicks(binding.btnNext).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                //跳转下一步
                Intent intent = new Intent(AirMiniResetActivity.this,AirMiniSelectDeviceActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {

    }
}
