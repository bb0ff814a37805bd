/*
 * Shows the device reset step of the pairing flow, with a back-arrow toolbar. Its only action is
 * Next, which opens the connect-network screen and passes along every extra this screen received.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_companion;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionDeviceResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 空调伴侣-设备复位/打开设备wifi页面VC
 *
 **/
public class AirConditionCompanionDeviceResetActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView. initToolBar and initListener dereference it, so they depend on
     * setLayoutView having run first.
     */
    public ActivityAirConditionCompanionDeviceResetBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // throttleFirst lets the first click through and drops any others in the next second, so a
        // double tap starts the next screen once.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionDeviceResetActivity.this, AirConditionCompanionConnectNetworkActivity.class);
                        // Passes on all incoming extras, such as wifiName, wifiPassword and
                        // tuyaToken from the set-network screen, without reading them here.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_reset));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionDeviceResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


}
