/*
 * Shows a centred countdown popup while a device learns an infrared code from a remote. show()
 * asks the server to put the device into learning mode. A successful reply carries a start time
 * "t" that drives a one-second countdown from 30, and on each odd remaining second a poll asks for
 * the learned code using that time. The first poll reply that holds a code goes to the listener
 * and closes the popup. A failed start, the countdown reaching zero or a user dismissal also
 * closes it. dismiss() sends a stop-learning request and clears the shared disposables, which ends
 * the countdown and the tracked requests.
 */
package com.calletor.solaiot.dialog.air_condition_companion;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程遥控-弹框：学习红外码
 */
public class AirCompanionLearnDialog extends CenterPopupView {

    // 学习状态的超时时间
    public static final int LEARN_TIMEOUT_SECONDS = 30;

    /**
     * Kept for the toasts and string lookups made inside the network and timer callbacks.
     */
    public Context dialogContext;

    // 设备ID
    public final String deviceId;

    // 时间
    public TextView countdownView;

    // 订阅管理
    public CompositeDisposable disposables;

    // 学习红外码结果监听器
    public LearnInfraredCodeListener listener;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param deviceId 设备ID
     */
    public AirCompanionLearnDialog(@NonNull Context context, String deviceId) {
        super(context);
        this.dialogContext = context;
        this.deviceId = deviceId;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_companion_learn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        countdownView = findViewById(R.id.tv_time);
    }

    /**
     * 学习的结果监听器
     */
    public interface LearnInfraredCodeListener {
        /**
         * 返回学习到的红外码
         *
         * @param infraredCode 红外码
         */
        void learnInfraredCodeResult(String infraredCode);
    }

    /**
     * 设置学习的结果监听器
     *
     * @param listener 学习的结果监听器
     */
    public void setLearnInfraredCodeListener(LearnInfraredCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePopupView show() {
        // A fresh container is made on every show because dismiss() clears it; the start request's
        // startRequest callback adds its disposable here.
        disposables = new CompositeDisposable();

        // 开启学习
        switchLearnStatus(true);

        return super.show();
    }

    @Override
    public void dismiss() {
        // Learning is switched off on the device each time the popup closes, even when the start
        // request failed.
        super.dismiss();

        // 关闭学习状态
        switchLearnStatus(false);

        // 清除订阅事件
        if (disposables != null) {
            // Disposes the countdown timer and the tracked poll requests, so no further ticks
            // arrive and no further polls go out.
            disposables.clear();
        }
    }

    /**
     * 切换学习模式的状态
     */
    private void switchLearnStatus(boolean isStartLearn) {
        // The same request turns learning on or off; isStartLearn decides which reply handling
        // applies, and for the stop request a successful reply does nothing.
        new WifiControllerModel().switchDeviceLearnStatus(deviceId, isStartLearn, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                if (isStartLearn){
                    // Only the start request is tracked, so clearing the container in dismiss()
                    // can cancel it; the stop request is not added and that clear leaves it alone.
                    disposables.add(d);
                }
            }

            @Override
            public void onSuccess(String result) {

                try {
                    // Replies are encrypted JSON strings decrypted with the cloud key before
                    // parsing; a body that is not valid JSON lands in the catch and leaves the
                    // popup as it is.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(result));

                    boolean success = jsonObject.optBoolean("success");

                    if (success && isStartLearn) {
                        // 已进入学习模式，开始倒计时并定时请求学习到的红外码
                        long requestTime = jsonObject.optLong("t");
                        // The server time t is sent unchanged with every poll for the learned
                        // code.
                        startCountdown(requestTime);
                    } else if (!success && isStartLearn) {
                        // 进入学习模式失败
                        String code = jsonObject.optString("code");
                        String msg = jsonObject.optString("msg");
                        Toast.makeText(dialogContext, code + " " + msg, Toast.LENGTH_SHORT).show();
                        // Closing also sends the stop request and clears the subscriptions.
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error on the start request dismisses the popup; a failed stop request does not.
                Toast.makeText(dialogContext, msg, Toast.LENGTH_SHORT).show();
                // 学习失败，关闭弹框
                if (isStartLearn) {
                    dismiss();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(dialogContext, msg, Toast.LENGTH_SHORT).show();
                // 学习失败，关闭弹框
                if (isStartLearn) {
                    // Same rule as onError: only a failed start closes the popup.
                    dismiss();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }


    /**
     * 开启计时器
     *
     * @param requestTime 进入学习模式的时间
     */
    private void startCountdown(long requestTime) {
        // interval waits one second before its first value and then emits 0, 1, 2 and so on;
        // take(31) keeps 0 through 30, so the label reads 30 after one second and 0 after
        // thirty-one seconds.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(LEARN_TIMEOUT_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        // Seconds left: value 0 gives 30, value 30 gives 0.
                        int countdown = (int) (LEARN_TIMEOUT_SECONDS - aLong);
                        countdownView.setText(String.format(Locale.getDefault(), "%s%d%s", dialogContext.getString(R.string.surplus_), countdown, dialogContext.getString(R.string.second_)));

                        // At zero no code arrived in time, so the popup closes, which also stops
                        // learning on the device.
                        if (LEARN_TIMEOUT_SECONDS - aLong <= 0) {
                            // 计时器操作完成，关闭弹框
                            dismiss();
                        } else {
                            // Polls at 29, 27 and so on down to 1, which makes fifteen requests
                            // two seconds apart; the first goes out two seconds after the
                            // countdown starts.
                            if (countdown == 29 || countdown == 27 || countdown == 25
                                    || countdown == 23 || countdown == 21 || countdown == 19
                                    || countdown == 17 || countdown == 15 || countdown == 13
                                    || countdown == 11 || countdown == 9 || countdown == 7
                                    || countdown == 5 || countdown == 3 || countdown == 1){
                                // 倒计时为奇数时（每两秒）请求一次学习到的红外码
                                requestLearnedCode(requestTime);
                            }
                        }
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取到学习的红外码
     *
     * @param requestTime 开启学习的时间
     */
    private void requestLearnedCode(long requestTime) {
        // Each poll is a separate request whose disposable joins the shared container, so
        // dismiss() disposes any that are still pending.
        new WifiControllerModel().getReceivedInfraredCode(deviceId, requestTime, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(result));
                    boolean success = jsonObject.optBoolean("success");
                    // The outer success flag only means the query worked; the nested result says
                    // whether a code has been learned yet, and while it is false nothing happens
                    // and the next odd second polls again.
                    if (success) {

                        JSONObject resultObj = jsonObject.optJSONObject("result");
                        if (resultObj.optBoolean("success")){
                            String code = resultObj.optString("code");
                            // 返回学习到的红外码，并关闭弹框
                            if (listener != null) {
                                listener.learnInfraredCodeResult(code);
                            }

                            // Closing here also clears the countdown, so no further polls are
                            // sent.
                            dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failed polls are ignored; the countdown keeps polling until it runs out.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void endRequest() {

            }
        });
    }
}
