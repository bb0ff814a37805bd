/*
 * Shows the camera preparation step. Next opens CameraSetNetworkActivity with every extra this
 * page was started with, and taps within one second of the last accepted tap are dropped.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 摄像头重置页面
 */
public class CameraResetActivity extends BaseActivity {

    public ActivityCameraResetBinding binding;

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());//返回
        binding.title.toolbarTitle.setText(getString(R.string.prepare_camera));//标题
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        //下一步
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //跳转到摄像头设置网络页面
                        Intent intent = new Intent(CameraResetActivity.this, CameraSetNetworkActivity.class);
                        // Forwarding all extras keeps whatever earlier steps passed available to
                        // the network setup page.
                        intent.putExtras(getIntent());//传递当前页面参数
                        startActivity(intent);
                    }
                });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }


}
