/*
 * Shows the explanation screen that comes before learn matching. Confirming opens the learn-match
 * screen with all incoming extras and closes this screen; the toolbar arrow just closes it.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_controller.remote_control.learn_match;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLearnMatchTipBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 学习匹配说明页
 */
public class LearnMatchTipActivity extends BaseActivity {

    public ActivityLearnMatchTipBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityLearnMatchTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.learn_match));
    }

    @Override
    public void initListener() {
        // Only the first tap in each one-second window is handled, so repeated taps cannot launch
        // the learn-match screen twice.
        RxView.clicks(binding.btnIGotIt).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(this, LearnMatchActivity.class);
            // 家庭、房间、设备和所选遥控器种类原样传给学习匹配页面
            intent.putExtras(getIntent());
            startActivity(intent);
            // Finishing after the launch removes this tip from the back stack, so going back from
            // learn matching skips it.
            finish();
        });
    }

    @Override
    public void loadData() {

    }
}
