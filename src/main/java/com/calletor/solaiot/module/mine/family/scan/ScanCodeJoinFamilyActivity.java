/*
 * Scans a family-join QR code with the camera and hands the decoded family data back to the
 * calling screen as an activity result. setLayoutView inflates the binding, initView creates the
 * camera scanner and starts the preview, and the scan callback decrypts the code text with the
 * CLOUD AES instance and parses it as JSON. Two payload shapes are accepted: a phone code and a
 * PAD code. Each becomes a FamilyQrCodeBean under the "family_qr_code_bean" extra, while any other
 * payload is toasted and logged. The activity finishes after the first scan whatever the outcome,
 * and onDestroy releases the camera.
 */
package com.calletor.solaiot.module.mine.family.scan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.family.FamilyQrCodeBean;
import com.calletor.solaiot.databinding.ActivityScanCodeJoinFamilyBinding;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppErrorLogUtil;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 加入家庭扫码Activity
 */
public class ScanCodeJoinFamilyActivity extends BaseActivity {
    /**
     * View binding, created in setLayoutView; initListener, initToolBar and initView all read it.
     */
    public ActivityScanCodeJoinFamilyBinding binding;
    /**
     * Scanner bound to the preview view; the torch toggle and onDestroy use it after initView has
     * created it.
     */
    public CameraScan cameraScan;


    @Override
    public void initListener() {
        //手电筒监听
        binding.ivFlash.setOnClickListener(view -> toggleTorchState());
    }

    @Override
    public void initStatusBar() {
        // White status bar with dark icons, fitted to system windows so the layout does not draw
        // under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true).
                statusBarColor(R.color.white). //设置状态栏颜色
                statusBarDarkFont(true).
                init();
    }

    @Override
    public void initToolBar() {
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbarTitle.setText(getText(R.string.scan_qr_code));
    }

    @Override
    public void initView() {
        //初始化CameraScan
        cameraScan = new DefaultCameraScan(this, binding.previewView);

        //设置分析结果监听
        cameraScan.setOnScanResultCallback(new CameraScan.OnScanResultCallback() {
            // Handles one scan result and always ends by finishing the activity.
            @Override
            public boolean onScanResultCallback(Result result) {
                //关闭二维码分析
                cameraScan.setAnalyzeImage(false);
                AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                // Decrypted text that is parsed below as the QR payload.
                String decryptData = aesUtils.decrypt(result.getText());

                // Diagnostic record holding the raw and decrypted text; it is sent to the error
                // log only when the payload is not JSON.
                JSONObject dataJSONObject = new JSONObject();
                try {
                    dataJSONObject.put(getString(R.string.qr_code_raw_data), result.getText());
                    dataJSONObject.put(getString(R.string.decrypt_qr_code_data), aesUtils.decrypt(result.getText()));

                    JSONObject objectJsonObject = new JSONObject(decryptData);
                    String familyName = objectJsonObject.optString("familyName");
                    // Numeric fields default to -1, so a key that is absent or not a number counts
                    // as missing in the checks below, and so does a real value of -1.
                    int familyUserId = objectJsonObject.optInt("familyUserId", -1);
                    int appFamilyId = objectJsonObject.optInt("appFamilyId", -1);
                    int roleType = objectJsonObject.optInt("roleType", -1);
                    long timestamp = objectJsonObject.optLong("timestamp", -1);
                    int padAppFamilyId = objectJsonObject.optInt("pad_app_family_id", -1);
                    String padAppFamilyName = objectJsonObject.optString("pad_app_family_name");
                    String padControlDeviceId = objectJsonObject.optString("pad_control_deviceId");
                    long padControlTimestamp = objectJsonObject.optLong("pad_control_timestamp", -1);

                    // Phone code: all five phone fields must be present. It is checked first, so a
                    // payload carrying both phone and PAD fields is treated as a phone code. For
                    // example, familyName "A", familyUserId 5, appFamilyId 9, roleType 2 and
                    // timestamp 1000 give a bean with source type 1.
                    if (!TextUtils.isEmpty(familyName) && familyUserId != -1
                            && appFamilyId != -1 && roleType != -1 && timestamp != -1) {
                        //正确的数据格式 手机端二维码
                        FamilyQrCodeBean familyQrCodeBean = new FamilyQrCodeBean();
                        // Source type 1 marks a phone code; the caller tells the two shapes apart
                        // by this value.
                        familyQrCodeBean.setQrCodeSourceType(1);
                        familyQrCodeBean.setFamilyName(familyName);
                        familyQrCodeBean.setFamilyUserId(familyUserId);
                        familyQrCodeBean.setAppFamilyId(appFamilyId);
                        familyQrCodeBean.setRoleType(roleType);
                        familyQrCodeBean.setTimestamp(timestamp);
                        Intent intent = new Intent();
                        intent.putExtra("family_qr_code_bean", familyQrCodeBean);
                        setResult(RESULT_OK, intent);
                    } else if (padAppFamilyId != -1 && !TextUtils.isEmpty(padAppFamilyName)
                            && !TextUtils.isEmpty(padControlDeviceId) && padControlTimestamp != -1) {
                        //正确的数据格式 PAD二维码
                        FamilyQrCodeBean familyQrCodeBean = new FamilyQrCodeBean();
                        // Source type 2 marks a PAD code, filled only from the pad_* fields.
                        familyQrCodeBean.setQrCodeSourceType(2);
                        familyQrCodeBean.setPadAppFamilyId(padAppFamilyId);
                        familyQrCodeBean.setPadAppFamilyName(padAppFamilyName);
                        familyQrCodeBean.setPadDeviceId(padControlDeviceId);
                        familyQrCodeBean.setPadTimestamp(padControlTimestamp);
                        Intent intent = new Intent();
                        intent.putExtra("family_qr_code_bean", familyQrCodeBean);
                        setResult(RESULT_OK, intent);
                    } else {
                        // Valid JSON but neither complete shape: the user is told, and only a
                        // fixed message is logged, not the data.
                        showToastShort(getString(R.string.data_format_wrong));
                        AppErrorLogUtil.getInstance().joinFamilyScanCode(getString(R.string.qr_code_data_format_error));
                    }
                } catch (JSONException e) {
                    // Reached when the decrypted text is not a JSON object; the error is logged
                    // together with the raw and decrypted text.
                    e.printStackTrace();

                    //非JSON格式
                    showToastShort(getString(R.string.data_format_wrong));
                    try {
                        dataJSONObject.put(getString(R.string.data_format_wrong),
                                getString(R.string.not_in_json_format));
                        AppErrorLogUtil.getInstance().joinFamilyScanCode(dataJSONObject.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }
                // Runs on every path. When no result was set, the caller receives Android's
                // default cancelled result.
                finish();
                return true;
            }
        })
                .setVibrate(true)//设置是否震动
                .startCamera();//启动预览
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * The camera is released before the base class teardown.
     */
    @Override
    public void onDestroy() {
        //释放相机
        cameraScan.release();
        super.onDestroy();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityScanCodeJoinFamilyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * 切换手电筒状态
     */
    public void toggleTorchState() {
        if (cameraScan != null) {
            //获取闪光灯开关状态
            boolean isFlash = cameraScan.isTorchEnabled();
            //切换闪光灯
            cameraScan.enableTorch(!isFlash);
            // The flash icon's selected state mirrors the new torch state, so the icon shows
            // whether the torch is on.
            binding.ivFlash.setSelected(!isFlash);
        }
    }
}
