/*
 * Runs a camera QR scanner for voice panels and turns the first code it reads into a
 * VoicePanelQrCodeBean. The scanned text is AES-decrypted, parsed as JSON, and checked for
 * required fields in a fixed order. If a field is missing, a toast shows an error and a record
 * with the raw text, the decrypted text and the failing field name goes to AppErrorLogUtil.
 * Otherwise AddVoiceControlActivity is opened with the bean plus this screen's own extras. After
 * any result the page finishes, and the toolbar also offers a torch toggle and a help screen.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.voice_panel.VoicePanelQrCodeBean;
import com.calletor.solaiot.databinding.ActivityScanCodeAddVoiceControlBinding;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.AddVoicePanelViewHelpActivity;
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

/**
 * 扫码添加语音控制面板页面
 */
public class ScanCodeAddVoiceControlActivity extends BaseActivity {

    public ActivityScanCodeAddVoiceControlBinding mBinding;

    /**
     * Created in initView, toggled by toggleTorchState, and released in onDestroy.
     */
    public CameraScan cameraScan;

    @Override
    public View setLayoutView() {
        mBinding = ActivityScanCodeAddVoiceControlBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initToolBar() {
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.toolbarTitle.setText(getText(R.string.scan_qr_code));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 切换闪光灯
        mBinding.ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换闪光灯
                toggleTorchState();
            }
        });
        // 语音面板给屏的步骤
        RxView.clicks(mBinding.toolbarSubTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the voice panel help page. The click is throttled to once per
                        // second, so a double tap opens it once.
                        startActivity(new Intent(ScanCodeAddVoiceControlActivity.this, AddVoicePanelViewHelpActivity.class));
                    }
                });
    }

    @Override
    public void initView() {
        // 初始化 CameraScan
        cameraScan = new DefaultCameraScan(this, mBinding.previewView);
        // Runs once per decoded code. Image analysis is switched off first, so only one result is
        // processed before the page finishes.
        cameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            @Override
            public boolean onScanResultCallback(Result result) {
                //关闭自动识别二维码
                cameraScan.setAnalyzeImage(false);
                // 解密
                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                // Decrypts with the CLOUD key. If the decrypted text is not valid JSON, the
                // JSONObject constructor below throws and the catch block logs it.
                String decryptResult = aesUtils.decrypt(result.getText());
                // This is the error log record, not the parsed payload. It collects the raw and
                // decrypted text under localized keys, and a field name is added only when a check
                // fails.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(getString(R.string.qr_code_raw_data), result.getText());
                    jsonObject.put(getString(R.string.decrypt_qr_code_data), aesUtils.decrypt(result.getText()));
                    // 将结果转换为json并检测数据字段是否存在
                    JSONObject object = new JSONObject(decryptResult);
                    // Checks run in order and stop at the first failure; for example, with
                    // deviceId present and type empty, only "type" is logged. optString returns an
                    // empty string for a missing key, so missing and empty fields are treated the
                    // same.
                    if (TextUtils.isEmpty(object.optString("deviceId"))) {
                        // Every failed check shows the same data-format message with the same
                        // numeric suffix appended.
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "deviceId");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (TextUtils.isEmpty(object.optString("type"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "type");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (object.optInt("netType", -1) == -1) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "netType");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (TextUtils.isEmpty(object.optString("ip"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "ip");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (object.optInt("signalInt", -1) == -1) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "signalInt");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (TextUtils.isEmpty(object.optString("account"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "account");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else if (TextUtils.isEmpty(object.optString("password"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "password");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    }else if (TextUtils.isEmpty(object.optString("homeId"))) {
                        showToastShort(getString(R.string.data_format_wrong) + "10001");
                        jsonObject.put(getString(R.string.data_format_error_field), "homeId");
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } else {
                        // 封装数据
                        VoicePanelQrCodeBean voicePanelQrCodeBean = new VoicePanelQrCodeBean();
                        // The bean fields differ from the JSON keys: deviceId becomes the id, type
                        // becomes devType, and password becomes psw.
                        voicePanelQrCodeBean.setId(object.optString("deviceId"));
                        voicePanelQrCodeBean.setDevType(object.optString("type"));
                        voicePanelQrCodeBean.setNetType(object.optInt("netType"));
                        voicePanelQrCodeBean.setIp(object.optString("ip"));
                        voicePanelQrCodeBean.setSignalInt(object.optInt("signalInt"));
                        voicePanelQrCodeBean.setAccount(object.optString("account"));
                        voicePanelQrCodeBean.setPsw(object.optString("password"));
                        voicePanelQrCodeBean.setHomeId(object.optLong("homeId"));
                        // 跳转到添加语音面板页面
                        Intent intent = new Intent(ScanCodeAddVoiceControlActivity.this, AddVoiceControlActivity.class);
                        // Copies every extra this screen was started with, so whatever the caller
                        // supplied reaches AddVoiceControlActivity along with the scanned bean.
                        intent.putExtras(getIntent());
                        intent.putExtra("voice_panel_qr_code_bean", voicePanelQrCodeBean);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the decrypted text cannot be parsed or a put fails. The toast
                    // is the same as for a missing field, and the logged field value is the
                    // localized not-in-JSON-format text.
                    showToastShort(getString(R.string.data_format_wrong) + "10001");
                    // 记录错误日志
                    try {
                        jsonObject.put(getString(R.string.data_format_error_field), getString(R.string.not_in_json_format));
                        AppErrorLogUtil.getInstance().addVoicePanelScanCode(jsonObject.toString());
                    } catch (JSONException jsonException) {
                        // A failure while building the log record is only printed; the toast has
                        // already been shown.
                        jsonException.printStackTrace();
                    }
                }
                // The page finishes on every path, success or failure, so scanning again means
                // reopening it.
                finish();
                // 返回true表示拦截结果
                return true;
            }

        }).setVibrate(true)
                .startCamera();
    }

    /**
     * 切换闪光灯状态
     */
    public void toggleTorchState() {
        // The null check covers a tap arriving before initView has created the scanner.
        if (cameraScan != null) {
            // The torch state is read from the camera, flipped, and mirrored on the icon's
            // selected state, so the icon matches the torch after each tap.
            boolean isTorch = cameraScan.isTorchEnabled();
            cameraScan.enableTorch(!isTorch);
            mBinding.ivFlash.setSelected(!isTorch);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        // 释放 CameraScan
        cameraScan.release();
        // The camera is released before the base class tears the activity down.
        super.onDestroy();
    }

}
