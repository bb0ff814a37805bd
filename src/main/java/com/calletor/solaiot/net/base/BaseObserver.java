/*
 * Base RxJava observer for API calls that return a BaseResponse wrapper. Subclasses implement five
 * callbacks. startRequest runs on subscription. onSuccess or onFailed runs per item, depending on
 * the response's success flag. onError runs after a stream error has been converted by
 * ExceptionHandle. endRequest runs after either completion or error.
 */
package com.calletor.solaiot.net.base;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private AESUtils aesUtils;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        // The cloud AES helper is fetched here, before any onNext, because onNext uses it to log
        // the decrypted payload.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        startRequest(d);
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        if (tBaseResponse.isSuccess()) {
            onSuccess(tBaseResponse.getData());
            // This runs after onSuccess has already handled the data, so the log reflects the same
            // payload. It casts the data to String before decrypting it.
            LogUtils.i(aesUtils.decrypt((String) tBaseResponse.getData()));
        } else {
            onFailed(tBaseResponse.getStatus(), tBaseResponse.getMsg());
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        BaseException baseException = ExceptionHandle.handlerException(e);
        // The code may be an HTTP status (from HttpException) or one of ExceptionHandle.Error's
        // 1000–1003 values. Only a 401 sends the offline broadcast.
        if (baseException.code == ApiConstant.USER_VOUCHER_ERROR) {
            //如果拦截到用户认证错误，发送下线广播
            sendAppBroadcast();
        }
        onError(baseException.code, baseException.message);
        // The error path also ends with endRequest, so the subclass's cleanup runs exactly once,
        // whether the stream ends by onError or by onComplete.
        endRequest();
    }

    @Override
    public void onComplete() {
        endRequest();
    }

    /**
     * 当出现用户认证错误，发送下线广播
     */
    private void sendAppBroadcast() {
        Intent broadcast = new Intent();
        broadcast.setAction("app_offline_receiver");
        // The package is set, so only this app's own receiver for the "app_offline_receiver"
        // action gets the broadcast.
        broadcast.setPackage("com.calletor.solaiot");
        MyApplication.getInstance().sendBroadcast(broadcast);
    }

    public abstract void onFailed(int status, String msg);

    public abstract void onSuccess(T response);

    public abstract void endRequest();

    public abstract void onError(int code, String message);

    public abstract void startRequest(Disposable disposable);
}
