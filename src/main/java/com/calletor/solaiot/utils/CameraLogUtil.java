/*
 * Sends camera operation log entries to the server and does not wait for a result. A lazily
 * created shared instance offers two senders. One builds a JSON body with family, platform,
 * terminal and camera account fields and passes it to CameraModel; the other passes its arguments
 * straight to BriroLinModel. Both do nothing when no family is set on MyApplication, and every
 * response callback is empty, so callers get no result or error back.
 */
package com.calletor.solaiot.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class CameraLogUtil {

    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unsynchronized first check of getInstance.
     */
    public volatile static CameraLogUtil instance; //声明成 volatile

    /**
     * Double-checked lazy creation: the outer null check skips locking once the instance exists,
     * and the inner one stops two threads that both passed the first check from each creating an
     * instance.
     */
    public static CameraLogUtil getInstance() {
        if (instance == null) {
            synchronized (AppErrorLogUtil.class) {
                if (instance == null) {
                    instance = new CameraLogUtil();
                }
            }
        }
        return instance;
    }

    public static final int OPERATOR_SUCCESS = 0;  //成功
    public static final int OPERATOR_FAIL = 1;  //失败

    public void sendCameraLog(final String deviceId, final String operator, final String content, final int logLevel, final String result) {
        try {
            // Without a family bean there is no appFamilyId to send, so the log entry is silently
            // dropped.
            if (MyApplication.getInstance().getAccountFamilyBean() != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
                jsonObject.put("platForm", 1);
                // Terminal info joins the device model, the Android version name and the app
                // version with colons, in the form model:androidVersion:appVersion.
                jsonObject.put("terminalsInfo", DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName() + ":" + AppUtils.getAppVersionName());
                jsonObject.put("eyeName", MyApplication.getInstance().getCameraAccount());
                jsonObject.put("deviceId", deviceId);
                jsonObject.put("operator", operator);
                jsonObject.put("content", content);
                jsonObject.put("logLevel", logLevel);
                jsonObject.put("result", result);
                CameraModel cameraModel = new CameraModel();
                // The callbacks are left empty, so success, failure and error are all ignored and
                // nothing is retried.
                cameraModel.doAddLogEye(jsonObject.toString(), new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String bean) {

                    }

                    @Override
                    public void onFailed(int errorCode, String showMsg) {

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void endRequest() {

                    }
                });
            }
        } catch (JSONException e) {
            // A JSONException from any put skips the send; it is printed and not rethrown to the
            // caller.
            e.printStackTrace();
        }
    }

    /**
     * 发送摄像头日志
     */
    public void sendBriroLinCameraLog(final String deviceId, final String operator, final String content,
                                   final String eyeName, final int logLevel, final String remarks) {
        // Same family guard as sendCameraLog; the fields go straight to BriroLinModel without
        // building JSON here.
        if (MyApplication.getInstance().getAccountFamilyBean() == null) {
            return;
        }
        BriroLinModel briroLinModel = new BriroLinModel();
        // Unlike sendCameraLog, the caller supplies eyeName and remarks, and no family id or
        // terminal info is added here.
        briroLinModel.addLog(deviceId, operator, content, eyeName, logLevel, remarks, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {

            }

            @Override
            public void onSuccess(String bean) {

            }

            @Override
            public void onFailed(int errorCode, String showMsg) {

            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void endRequest() {

            }
        });
    }


}
