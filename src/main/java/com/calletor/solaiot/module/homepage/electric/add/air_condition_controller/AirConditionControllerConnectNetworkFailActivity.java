/*
 * Shows why connecting the air-condition controller to the network failed, using the text passed
 * in the "failInfo" extra, and offers two ways out. Retry hands RESULT_OK back to the caller and
 * closes only this screen. Back and toolbar navigation also close any open
 * AirConditionControllerConnectNetworkActivity, so the user leaves the whole connect flow.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerConnectNetworkFailBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AirConditionControllerConnectNetworkFailActivity extends BaseActivity {

    /**
     * Read in initData before initView shows it, and null when the extra is absent.
     */
    public String failInfo;

    @Override
    public void initData() {
        failInfo = getIntent().getStringExtra("failInfo");
    }

    @Override
    public void initListener() {
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // cannot set the result and finish twice.
        RxView.clicks(binding.btnRetry).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Reports success to whichever activity started this one for a result; nothing
                // here starts a retry itself.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the connect-network screen as well as this one, so navigation does not
                // land back on that step.
                ActivityUtils.finishActivity(AirConditionControllerConnectNetworkActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        binding.tvReason.setText(failInfo);
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerConnectNetworkFailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.finishActivity(AirConditionControllerConnectNetworkActivity.class);
        finish();
    }

    public ActivityAirConditionControllerConnectNetworkFailBinding binding;
}
