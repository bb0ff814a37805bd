/*
 * Shows one alarm image full screen. It reads the image address from the launching intent, closes
 * with a short message when that address is empty, and otherwise loads the address into the image
 * view with Glide. The toolbar back arrow closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_image;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraAlarmImageBinding;
import com.bumptech.glide.Glide;

/**
 * BriroLin 摄像头告警大图界面
 */
public class BriroLinCameraAlarmImageActivity extends BaseActivity {

    public ActivityBriroLinCameraAlarmImageBinding binding;
    // 告警图片地址
    public String imagePath;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraAlarmImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        // The key must match the one the alert record list puts into the intent when it opens this
        // screen.
        imagePath = intent.getStringExtra("imagePath");
        if (TextUtils.isEmpty(imagePath)) {
            showToastShort(getString(R.string.the_image_path_is_empty));
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.alarm_record));
    }

    @Override
    public void initView() {
        // Glide fetches and decodes the address asynchronously, so the view fills in after this
        // returns.
        Glide.with(this).load(imagePath).into(binding.image);
    }

    @Override
    public void loadData() {
    }

}
