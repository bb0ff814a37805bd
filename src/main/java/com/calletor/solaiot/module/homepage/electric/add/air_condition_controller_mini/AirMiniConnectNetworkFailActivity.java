/*
 * Shows why network setup for the Mini controller failed and lets the user retry or give up. The
 * reason arrives as the "failInfo" extra, read in initData and shown in initView, so initData must
 * run first. Retry returns RESULT_OK and closes only this screen. The toolbar arrow and the back
 * key also close any open AirMiniConnectNetworkActivity, which leaves the whole setup flow.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAirMiniConnectNetworkFailBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * <P>@file : AirMiniConnectNetworkFailActivity</P>
 *
 * <P>@Description : 空调控制器(Mini)配网失败界面 </p>
 */
public class AirMiniConnectNetworkFailActivity extends BaseActivity {
    private ActivityAirMiniConnectNetworkFailBinding binding;

    private String failInfo;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniConnectNetworkFailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // May be null when the extra is absent; the reason label then shows no text.
        failInfo = getIntent().getStringExtra("failInfo");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接关闭配网页面
                ActivityUtils.finishActivity(AirMiniConnectNetworkActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        binding.tvReason.setText(failInfo);
    }

    @Override
    public void initListener() {
        // throttleFirst keeps the first tap and drops the rest for one second, so taps at 0 ms and
        // 400 ms give a single RESULT_OK and one finish.
        RxView.clicks(binding.btnRetry).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onBackPressed() {
        //直接关闭配网页面
        super.onBackPressed();
        ActivityUtils.finishActivity(AirMiniConnectNetworkActivity.class);
        finish();
    }
}
