/*
 * Collects a name and password for a camera whose id comes from the "ssid" extra, then hands them
 * on to ApAddCameraCompatibleConfigActivity. initData must run before initView, because initView
 * builds the CameraBean, and the id shown on screen, from ssid.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add_compatible;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.calletor.solaiot.databinding.ActivityApAddCameraCompatibleBinding;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class ApAddCameraCompatibleActivity extends BaseActivity {

    public ActivityApAddCameraCompatibleBinding binding;
    public String ssid;
    public CameraBean cameraBean;

    @Override
    public View setLayoutView() {
        binding = ActivityApAddCameraCompatibleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_camera));
    }

    @Override
    public void initView() {
        cameraBean = new CameraBean();
        cameraBean.setCameraApName(ssid);
        // The device id is the SSID minus its first six characters; a null SSID, or one shorter
        // than six characters, makes this line throw.
        cameraBean.setDeviceId(ssid.substring(6));
        binding.tvCameraId.setText(cameraBean.getDeviceId());
    }

    @Override
    public void initData() {
        ssid = getIntent().getStringExtra("ssid");
    }

    @Override
    public void initListener() {
        // throttleFirst ignores taps within one second of an accepted one, so a double tap does
        // not open the config screen twice.
        RxView.clicks(binding.btnAdd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> submitForm());
    }

    @Override
    public void loadData() {

    }

    /**
     * 表单提交
     */
    private void submitForm() {
        // 设备名称
        String name = binding.editCameraName.getText().toString();
        // 设备密码
        String password = binding.editCameraPassword.getText().toString();

        // The checks run in the order name, password, id, and only the first failing one is
        // reported.
        if (TextUtils.isEmpty(name)) {
            showToastShort(getString(R.string.camera_name_cannot_be_empty));
        } else if (TextUtils.isEmpty(password)) {
            showToastShort(getString(R.string.camera_password_cannot_be_empty));
        } else if (TextUtils.isEmpty(binding.tvCameraId.getText().toString())) {
            showToastShort(getString(R.string.camera_id_cannot_be_empty));
        } else {
            Intent intent = new Intent(this, ApAddCameraCompatibleConfigActivity.class);
            // Forwards all extras received by this screen, then adds the entered name, the
            // password and the built CameraBean for the config step.
            intent.putExtras(getIntent());
            intent.putExtra("cameraName", name);
            intent.putExtra("cameraPassword", password);
            intent.putExtra("cameraBean", cameraBean);
            startActivity(intent);
        }
    }

}
