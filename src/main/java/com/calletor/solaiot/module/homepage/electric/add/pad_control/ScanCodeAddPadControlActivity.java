/*
 * Scans a QR code with the camera to begin adding a central control pad. Each scanned text is
 * decrypted with the cloud AES instance and parsed as JSON, and it must carry non-empty
 * pad_control_deviceId and pad_control_timestamp. A valid code opens AddPadControlActivity with
 * this screen's own extras plus those two fields. A bad code shows a toast and writes an error log
 * holding the raw and decrypted text. The screen finishes after the first scan either way, and the
 * flash icon toggles the torch.
 */
package com.calletor.solaiot.module.homepage.electric.add.pad_control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityScanCodeAddPadControlBinding;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppErrorLogUtil;
import com.google.zxing.Result;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeAddPadControlActivity extends BaseActivity {

    public ActivityScanCodeAddPadControlBinding binding;

    public CameraScan cameraScan;

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbarTitle.setText(getText(R.string.scan_qr_code));
    }

    @Override
    public void initView() {
        // The camera preview and analysis are bound to this activity and previewView; startCamera
        // at the end of the chain begins scanning, with vibration on each result.
        cameraScan = new DefaultCameraScan(this, binding.previewView);
        cameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            @Override
            public boolean onScanResultCallback(Result result) {

                // Analysis stops at the first result so later frames trigger no further callbacks.
                cameraScan.setAnalyzeImage(false);
                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                // The decrypted text is parsed below; if it is not JSON, the catch block toasts
                // and logs it.
                String decodeData = aesUtils.decrypt(result.getText());
                JSONObject logObject = new JSONObject();
                try {
                    logObject.put(getString(R.string.qr_code_raw_data), result.getText());
                    logObject.put(getString(R.string.decrypt_qr_code_data), aesUtils.decrypt(result.getText()));
                    JSONObject json = new JSONObject(decodeData);
                    // The checks run in order, so a code missing both fields logs only
                    // pad_control_deviceId as the faulty field.
                    if (TextUtils.isEmpty(json.optString("pad_control_deviceId"))) {
                        showToastShort(getString(R.string.data_format_wrong));
                        logObject.put(getString(R.string.data_format_error_field), "pad_control_deviceId");
                        AppErrorLogUtil.getInstance().addPadControlScanCode(logObject.toString());
                    } else if (TextUtils.isEmpty(json.optString("pad_control_timestamp"))) {
                        showToastShort(getString(R.string.data_format_wrong));
                        logObject.put(getString(R.string.data_format_error_field), "pad_control_timestamp");
                        AppErrorLogUtil.getInstance().addPadControlScanCode(logObject.toString());
                    } else {
                        Intent intent = new Intent(ScanCodeAddPadControlActivity.this,AddPadControlActivity.class);
                        // Copies this screen's extras, such as the family and room beans, so the
                        // add screen receives them together with the scanned fields.
                        intent.putExtras(getIntent());
                        intent.putExtra("pad_control_deviceId",json.optString("pad_control_deviceId"));
                        intent.putExtra("pad_control_timestamp",json.optString("pad_control_timestamp"));
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.data_format_wrong));
                    try {
                        logObject.put(getString(R.string.data_format_wrong), getString(R.string.not_in_json_format));
                        AppErrorLogUtil.getInstance().addPadControlScanCode(logObject.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                // Reached on every path, so each scan session ends after one code, valid or not.
                finish();
                return true;
            }
        }).setVibrate(true).startCamera();
    }

    @Override
    public void initListener() {
        binding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorchState();
            }
        });

        RxView.clicks(binding.toolbarSubTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityScanCodeAddPadControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Camera resources are released before the base class teardown.
        cameraScan.release();
        super.onDestroy();
    }

    /** 切换闪光灯状态（开启/关闭） */
    public void toggleTorchState() {
        if (cameraScan != null) {
            // Reads the current torch state and flips it; the icon's selected state mirrors the
            // new torch state.
            boolean isTorchOn = cameraScan.isTorchEnabled();
            cameraScan.enableTorch(!isTorchOn);
            binding.ivFlash.setSelected(!isTorchOn);
        }
    }

}
