/*
 * Displays why WiFi network setup failed, taking the reason from the "failInfo" extra. Retry
 * returns RESULT_OK to the screen that started this one. Leaving by the toolbar arrow or the back
 * key also finishes any open WifiSwitchConnectNetworkActivity, which takes the user out of the
 * setup flow.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_switch;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerConnectNetworkFailBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * WiFi 设备配网失败页，显示 "failInfo" 传入的失败原因；重试返回 RESULT_OK。
 */
public class WifiSwitchConnectNetworkFailActivity extends BaseActivity {

    public String failInfo;

    @Override
    public void initData() {
        // Read in initData so the value is ready when initView puts it into the reason text; a
        // missing extra gives null.
        failInfo = getIntent().getStringExtra("failInfo");
    }

    @Override
    public void initListener() {
        RxView.clicks(binding.btnRetry).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Only the result code is sent, with no data intent; the calling screen decides what a
            // retry does.
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            // 离开失败页时一并关闭配网页
            ActivityUtils.finishActivity(WifiSwitchConnectNetworkActivity.class);
            finish();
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
        // Both exits other than retry close the network setup screen as well as this one.
        ActivityUtils.finishActivity(WifiSwitchConnectNetworkActivity.class);
        finish();
    }

    public ActivityAirConditionControllerConnectNetworkFailBinding binding;
}
