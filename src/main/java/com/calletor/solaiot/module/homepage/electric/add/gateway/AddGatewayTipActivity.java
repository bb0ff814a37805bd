/*
 * Shows the introduction screen for adding a gateway. The toolbar arrow closes it, and the next
 * button opens the gateway search screen with every extra this screen was started with.
 */
package com.calletor.solaiot.module.homepage.electric.add.gateway;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAddGatewayTipBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 添加网关介绍页
 */
public class AddGatewayTipActivity extends BaseActivity {

    public ActivityAddGatewayTipBinding binding;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        // binding stays null until this runs, and initToolBar and initListener read its views
        // directly.
        binding = ActivityAddGatewayTipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_gateway));
    }

    @Override
    public void initListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens the search screen once; this screen stays on the back stack underneath.
        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            Intent intent = new Intent(this, SearchGatewayActivity.class);
            // 家庭、房间等参数原样传给搜索网关页面
            intent.putExtras(getIntent());
            startActivity(intent);
        });
    }

    @Override
    public void loadData() {

    }
}
