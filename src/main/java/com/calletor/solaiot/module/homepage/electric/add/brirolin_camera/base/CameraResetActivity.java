/*
 * Second step of the camera-adding flow. It shows the reset instructions page and, when Next is
 * tapped, opens CameraSetNetworkActivity with every extra this page was started with. The
 * toolbar's back arrow finishes the page, and the data and view hooks stay empty because nothing
 * is loaded here.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.base;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraResetBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CameraResetActivity extends BaseActivity {
    private ActivityCameraResetBinding binding;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraResetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.prepare_camera));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap does not open the network page twice.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent;
                        intent = new Intent(CameraResetActivity.this, CameraSetNetworkActivity.class);
                        // CameraSetNetworkActivity reads "camera_add_type" from these extras and
                        // forwards them again, so whatever the caller put here reaches the later
                        // pages.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void loadData() {

    }
}
