/*
 * Shows an introduction screen for adding a TTLock gateway. Its only action is a Next button that
 * opens TTLockGatewaySelectActivity.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTtlockGatewayAddTipBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 添加TTLock网关介绍页
 */
public class TTLockGatewayAddTipActivity extends BaseActivity {

    public ActivityTtlockGatewayAddTipBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockGatewayAddTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_gateway));
    }

    @Override
    public void initListener() {
        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // cannot open the next screen twice.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(this, TTLockGatewaySelectActivity.class);
            // Copies every extra of the incoming intent onto the new one, so whatever this screen
            // received is passed along unchanged.
            intent.putExtras(getIntent());
            startActivity(intent);
        });
    }

    @Override
    public void loadData() {

    }
}
