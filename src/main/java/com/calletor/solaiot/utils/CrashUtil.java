/*
 * Process-wide handler for uncaught exceptions that uploads the full stack trace and then ends the
 * process. The constructor saves whatever default handler was installed before it.
 * uncaughtException falls back to that handler only when the exception could not be reported.
 * Reporting builds a JSON body and hands it to AccountModel.doAddException, ignoring every
 * response.
 */
package com.calletor.solaiot.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashUtil implements Thread.UncaughtExceptionHandler {

    //系统默认的异常处理器
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashUtil() {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Writes the stack trace, then walks getCause() and prints each cause's trace again in full.
     * printStackTrace already includes Caused by sections, so for A caused by B the result is A's
     * trace with B's section, followed by B's own trace.
     */
    public final String getStackTraceString(Throwable ex) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        return stringWriter.toString();
    }


    //将异常信息上传到服务器
    public final boolean reportException(Throwable throwable) {
        // Returns true whenever the throwable has a non-null localized message, even if building
        // the JSON fails. A null throwable or a null message returns false and sends nothing.
        if (throwable != null && throwable.getLocalizedMessage() != null) {

            String versionInfo = DeviceUtils.getSDKVersionName() + "_" + DeviceUtils.getModel()
                    + ":" + AppUtils.getAppVersionName();

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("systemCate", 2);
                jsonObject.put("versionInfo", versionInfo);
                jsonObject.put("message", getStackTraceString(throwable));
                jsonObject.put("stackTrace", "");
                jsonObject.put("logLevel", "");
                jsonObject.put("cate", 1);
                AccountModel accountModel = new AccountModel();
                accountModel.doAddException(jsonObject.toString(), new BaseObserver<String>() {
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
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        e.printStackTrace();

        // Only exceptions that could not be reported go to the previous handler. Reported ones,
        // and any exception when no previous handler exists, go on to the forced exit below.
        if (!reportException(e)) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
                return;
            }
        }
        if (e.getLocalizedMessage() != null) {
            try {
                // Waits two seconds before killing the process, which gives the upload started by
                // reportException that long to run.
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }


}
