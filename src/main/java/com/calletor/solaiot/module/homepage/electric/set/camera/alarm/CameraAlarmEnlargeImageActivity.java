/*
 * Shows one alarm image full-screen. initData reads the File passed under the "File" extra, which
 * CameraAlarmLogActivity supplies, and loadData hands it to Glide. binding is assigned in
 * setLayoutView and read by initToolBar and loadData, so those rely on it having run first.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.alarm;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityCameraAlarmEnlargeImageBinding;
import com.bumptech.glide.Glide;

import java.io.File;

public class CameraAlarmEnlargeImageActivity extends BaseActivity {

    public ActivityCameraAlarmEnlargeImageBinding binding;
    public File imageFile;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Cast back from the Serializable extra, because the sender puts a File under this key.
        imageFile = (File) intent.getSerializableExtra("File");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.alarm_records));
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(imageFile).into(binding.image);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraAlarmEnlargeImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
