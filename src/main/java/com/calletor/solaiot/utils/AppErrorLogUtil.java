/*
 * Submits function log records for the account's current family through AccountModel.doAddFuncLog.
 * Each of the four helper methods looks up a localized function name from string resources, pairs
 * it with its own status code, and delegates to addFuncLog. The request is fire-and-forget: every
 * callback is empty, so neither success nor failure reaches the caller.
 */
package com.calletor.solaiot.utils;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Description 记录错误日志
 */
public class AppErrorLogUtil {

    /**
     * volatile supports the double-checked locking in getInstance.
     */
    public static volatile AppErrorLogUtil appErrorLogUtil;

    // 扫码添加语音面板
    public static final int SCAN_CODE_ADD_VOICE_PANEL_STATUS = 10001;
    // 扫码加入家庭
    public static final int SCAN_CODE_JOIN_FAMILY_STATUS = 10002;
    // 扫码添加平板中控
    public static final int SCAN_CODE_ADD_PAD_CONTROL_STATUS = 10003;
    // 初始化阿里云推送服务
    public static final int INIT_ALIBABA_PUSH_SERVICE = 10004;

    public static AppErrorLogUtil getInstance() {
        if (appErrorLogUtil == null) {
            synchronized (AppErrorLogUtil.class) {
                if (appErrorLogUtil == null) {
                    appErrorLogUtil = new AppErrorLogUtil();
                }
            }
        }
        return appErrorLogUtil;
    }

    public final void addFuncLog(final String funcName, final String funcLog, final int logStatus) {
        // Without a current family there is no id to attach, so the log is dropped without notice.
        if (MyApplication.getInstance().getAccountFamilyBean() == null) {
            return;
        }
        // A new AccountModel is created on every call; nothing is kept between logs.
        AccountModel sceneModel = new AccountModel();
        // The family id is read at call time, so each log is attached to whichever family is
        // current at that moment.
        sceneModel.doAddFuncLog(MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId(), funcName, funcLog, logStatus, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    public void addVoicePanelScanCode(String funcLog) {
        String funcName = MyApplication.getInstance().getString(R.string.scan_the_code_to_add_a_voice_panel);
        addFuncLog(funcName, funcLog, SCAN_CODE_ADD_VOICE_PANEL_STATUS);
    }

    public void joinFamilyScanCode(String funcLog) {
        String funcName = MyApplication.getInstance().getString(R.string.scan_the_code_to_join_the_family);
        addFuncLog(funcName, funcLog, SCAN_CODE_JOIN_FAMILY_STATUS);
    }

    public void addPadControlScanCode(String funcLog) {
        String funcName = MyApplication.getInstance().getString(R.string.scan_the_code_to_add_tablet_central_control);
        addFuncLog(funcName, funcLog, SCAN_CODE_ADD_PAD_CONTROL_STATUS);
    }

    public void initAlibabaPushService(String funcLog) {
        String funcName = MyApplication.getInstance().getString(R.string.initialize_alibaba_cloud_push_service);
        addFuncLog(funcName, funcLog, INIT_ALIBABA_PUSH_SERVICE);
    }
}
