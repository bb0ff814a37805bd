/*
 * Shows the ID of the camera passed in as the cameraBean extra and collects a name and password
 * for it. When all three are present, it opens ApAddCameraConfigActivity, passing along this
 * screen's incoming extras plus the two new values.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivityApAddCameraBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ApAddCameraActivity extends BaseActivity {

    public ActivityApAddCameraBinding binding;
    public CameraBean cameraBean;

    @Override
    public View setLayoutView() {
        binding = ActivityApAddCameraBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_camera));
    }

    @Override
    public void initData() {
        // Requires the cameraBean extra; without it cameraBean is null and initView fails when
        // reading the device ID.
        cameraBean = getIntent().getParcelableExtra("cameraBean");
    }

    @Override
    public void initView() {
        // Reads the cameraBean set in initData, so initData must run before initView.
        binding.tvCameraId.setText(cameraBean.getDeviceId());
    }

    @Override
    public void initListener() {
        // throttleFirst ignores repeat taps within one second, so a double tap cannot start the
        // config screen twice.
        RxView.clicks(binding.btnAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitCameraInfo();
            }
        });
    }

    @Override
    public void loadData() {
    }

    private void submitCameraInfo() {
        String name = binding.editCameraName.getText().toString();
        String password = binding.editCameraPassword.getText().toString();
        // Checks run in order name, password, then ID, and only the first empty field is reported.
        if (TextUtils.isEmpty(name)) {
            showToastShort(getString(R.string.camera_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.camera_password_cannot_be_empty));
        } else if (TextUtils.isEmpty(binding.tvCameraId.getText().toString())) {
            showToastShort(getString(R.string.camera_id_cannot_be_empty));
        } else {
            Intent intent = new Intent(this, ApAddCameraConfigActivity.class);
            // Carries forward every extra this screen received, including cameraBean and the Wi-Fi
            // values from earlier steps.
            intent.putExtras(getIntent());
            intent.putExtra("cameraName", name);
            intent.putExtra("cameraPassword", password);
            startActivity(intent);
        }
    }
}
