/*
 * Runs a camera QR scanner for adding a voice panel. On the first result, it stops frame analysis,
 * decrypts the text with the cloud AES helper, parses it as JSON and checks the required fields in
 * a fixed order. The first missing field produces a toast with code 10001 and an error log that
 * holds the raw text, the decrypted text and the field name. If every field is present, it builds
 * a VoicePanelQrCodeBean and opens the confirm screen, passing this screen's extras along. Either
 * way the screen closes, so each visit handles one scan.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_panel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.voice_panel.VoicePanelQrCodeBean;
import com.calletor.solaiot.databinding.ActivityScanCodeAddVoicePanelBinding;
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

public class ScanCodeAddVoicePanelActivity extends BaseActivity {

    public ActivityScanCodeAddVoicePanelBinding binding;

    /**
     * Created in initView and released in onDestroy.
     */
    public CameraScan cameraScan;

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // 绑定切换闪光灯模式
        binding.ivFlash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This listener has no throttle, so each tap switches the torch.
                toggleTorchState();
            }
        });

        // 帮助
        RxView.clicks(binding.toolbarSubTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(ScanCodeAddVoicePanelActivity.this, AddVoicePanelViewHelpActivity.class));
            }
        });
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbarTitle.setText(getText(R.string.scan_qr_code));
    }

    @Override
    public void initView() {
        // 初始化扫码功能
        cameraScan = new DefaultCameraScan(this, binding.previewView);
        cameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            @Override
            public boolean onScanResultCallback(Result result) {
                // 停止识别
                cameraScan.setAnalyzeImage(false);

                // AES工具
                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

                // 解码的字符串
                String decrypt = aesUtils.decrypt(result.getText());

                // 保存扫码日志对象
                JSONObject appErrorLogJson = new JSONObject();

                try {
                    // The log keys are localized strings, so they follow the app's language.
                    appErrorLogJson.put(getString(R.string.qr_code_raw_data), result.getText());
                    appErrorLogJson.put(getString(R.string.decrypt_qr_code_data), aesUtils.decrypt(result.getText()));
                    // Text that is not JSON makes this constructor throw, which leads to the catch
                    // block below.
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // Fields are checked as id, devType, netType, ip, signalInt, account, psw, and
                    // only the first failure is reported. optString returns "" for a missing key,
                    // so isEmpty catches both a missing and an empty value.
                    if (TextUtils.isEmpty(jsonObject.optString("id"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "id");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (TextUtils.isEmpty(jsonObject.optString("devType"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "devType");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (jsonObject.optInt("netType", -1) == -1) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "netType");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (TextUtils.isEmpty(jsonObject.optString("ip"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "ip");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (jsonObject.optInt("signalInt", -1) == -1) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "signalInt");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (TextUtils.isEmpty(jsonObject.optString("account"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "account");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else if (TextUtils.isEmpty(jsonObject.optString("psw"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        appErrorLogJson.put(getString(R.string.data_format_error_field), "psw");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } else {
                        // 语音面板
                        VoicePanelQrCodeBean voicePanelQrCodeBean = new VoicePanelQrCodeBean();
                        // All checks have passed here, so the values copied into the bean are
                        // present and non-empty.
                        voicePanelQrCodeBean.setId(jsonObject.optString("id"));
                        voicePanelQrCodeBean.setDevType(jsonObject.optString("devType"));
                        voicePanelQrCodeBean.setNetType(jsonObject.optInt("netType"));
                        voicePanelQrCodeBean.setIp(jsonObject.optString("ip"));
                        voicePanelQrCodeBean.setSignalInt(jsonObject.optInt("signalInt"));
                        voicePanelQrCodeBean.setAccount(jsonObject.optString("account"));
                        voicePanelQrCodeBean.setPsw(jsonObject.optString("psw"));

                        // 数据
                        Intent intent = new Intent(ScanCodeAddVoicePanelActivity.this, AddVoicePanelActivity.class);
                        // Copies every extra of this screen's intent, including the family and
                        // room beans that AddVoicePanelActivity reads.
                        intent.putExtras(getIntent());
                        intent.putExtra("voice_panel_qr_code_bean", voicePanelQrCodeBean);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.data_format_wrong) + "10001");
                    try {
                        // A decrypted text that is not JSON is logged with a localized "not in
                        // JSON format" entry in place of a field name.
                        appErrorLogJson.put(getString(R.string.data_format_error_field), getString(R.string.not_in_json_format));
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(appErrorLogJson.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                // 消费识别结果
                finish();
                // Returning true tells the scanner the result has been handled.
                return true;
            }
        });
        // The device vibrates on each scan result, and preview starts once the callback is in
        // place.
        cameraScan.setVibrate(true)
                .startCamera();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityScanCodeAddVoicePanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // 释放扫码
        cameraScan.release();
        super.onDestroy();
    }

    /**
     * 切换闪光灯状态（开启/关闭）
     */
    public void toggleTorchState() {
        if (cameraScan != null) {
            // Reads the current torch state and inverts it; the icon's selected state follows the
            // torch so the button shows on or off.
            boolean isTorch = cameraScan.isTorchEnabled();
            cameraScan.enableTorch(!isTorch);
            binding.ivFlash.setSelected(!isTorch);
        }
    }
}
