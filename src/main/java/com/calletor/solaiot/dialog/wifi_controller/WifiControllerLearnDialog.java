/*
 * Runs a timed infrared learning session for one device in a centred popup. show() creates a fresh
 * disposable container and asks the server to put the device into learning mode. After a
 * successful decrypted reply, startCountdown ticks once a second, updates the remaining-time text
 * and polls for a received code on every odd second. A learned code is passed to the listener and
 * closes the dialog; a timeout or a failed start also closes it. Every dismiss asks the server to
 * leave learning mode and disposes the timer and outstanding polls held in the shared
 * CompositeDisposable.
 */
package com.calletor.solaiot.dialog.wifi_controller;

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

public class WifiControllerLearnDialog extends CenterPopupView {

    public Context context;

    public TextView timeView;

    public final String deviceId;

    /**
     * Session length in seconds; it sets both the number of timer ticks and the seconds shown.
     */
    public static final int LEARN_TIMEOUT_SECONDS = 30;

    /**
     * Holds the timer, the poll requests and the start request so that dismiss can cancel them
     * together; created in show() and null until then.
     */
    public CompositeDisposable disposables;

    @Override
    public void onCreate() {
        super.onCreate();
        // timeView is assigned only here, so startCountdown's onNext relies on onCreate having run
        // before the first tick arrives.
        timeView = findViewById(R.id.tv_time);
    }

    public WifiControllerLearnDialog(@NonNull Context context,String deviceId) {
        super(context);
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public BasePopupView show() {
        // Must exist before switchLearnStatus(true), whose startRequest adds its Disposable to it.
        disposables = new CompositeDisposable();
        switchLearnStatus(true);
        return super.show();
    }

    /**
     * countDownTime is the t value from the start-learning reply, passed unchanged to every poll.
     * Errors and failures are ignored, so the next poll two seconds later simply retries.
     */
    private void fetchReceivedCode(long countDownTime) {
        new WifiControllerModel().getReceivedInfraredCode(deviceId, countDownTime, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    String decrypt = aesUtil.decrypt(result);
                    JSONObject object = new JSONObject(decrypt);
                    boolean success = object.optBoolean("success");
                    // Both the outer success flag and result.success must be true; otherwise
                    // nothing happens and polling continues.
                    if (success) {
                        JSONObject resultObject = object.optJSONObject("result");
                        boolean resultSuccess = resultObject.optBoolean("success");
                        if (resultSuccess) {
                            String code = resultObject.optString("code");
                            if (learnListener != null)
                                learnListener.learnInfraredCodeResult(code);
                            // dismiss also clears the timer and any pending polls, so no second
                            // code is delivered.
                            dismiss();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    private void startCountdown(long countDownTime) {
        // interval emits 0, 1, 2, ... starting one second after subscription; take(31) keeps
        // values 0 to 30, so the display counts from 30 down to 0 over 31 seconds and the tick
        // with value 30 ends the session.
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
                        // Example: the tick with aLong 3 gives seconds 27, shows the surplus and
                        // second strings around 27, and triggers a poll.
                        int seconds = (int) (LEARN_TIMEOUT_SECONDS - aLong);
                        timeView.setText(String.format(Locale.getDefault(), "%s%d%s", context.getString(R.string.surplus_), seconds, context.getString(R.string.second_)));
                        // Reaching zero means no code arrived in time; dismiss ends learning mode
                        // and disposes this subscription.
                        if ((LEARN_TIMEOUT_SECONDS - aLong) <= 0) {
                            dismiss();
                        } else {
                            // poll for the learned code every other second
                            switch (seconds) {
                                // Odd values from 29 to 1 give fifteen polls; the tick showing 30
                                // and every even second do not poll.
                                case 29:
                                case 27:
                                case 25:
                                case 23:
                                case 21:
                                case 19:
                                case 17:
                                case 15:
                                case 13:
                                case 11:
                                case 9:
                                case 7:
                                case 5:
                                case 3:
                                case 1:
                                    fetchReceivedCode(countDownTime);
                                    break;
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
     * With isLearn true this starts a session and tracks the request for cancellation. With false
     * it is the stop call from dismiss, which is not added to disposables, so the clear that
     * follows it in dismiss does not cancel it.
     */
    private void switchLearnStatus(boolean isLearn) {
        new WifiControllerModel().switchDeviceLearnStatus(deviceId, isLearn, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                // Only a failed start closes the dialog; a failed stop just shows the message,
                // since calling dismiss there would send yet another stop request.
                if (isLearn)
                    dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                if (isLearn)
                    dismiss();
            }

            @Override
            public void startRequest(Disposable d) {
                if (isLearn)
                    disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    AESUtils aesUtil = AESUtils.getInstance(AESUtils.CLOUD);
                    String decrypt = aesUtil.decrypt(result);
                    JSONObject object = new JSONObject(decrypt);
                    boolean success = object.optBoolean("success");
                    // For a started session, the t field of the reply becomes countDownTime for
                    // every poll; a reply to a stop request matches neither branch and is ignored.
                    if (success && isLearn) {
                        long currentTime = object.optLong("t");
                        startCountdown(currentTime);
                    }  else if (!success && isLearn) {
                        String code = object.optString("code");
                        String msg = object.optString("msg");
                        Toast.makeText(context, code + " " + msg, Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The stop request is sent on every dismiss, whether it follows a timeout, a learned code
        // or a failed start.
        switchLearnStatus(false);
        // disposables is null if dismiss runs before show. clear cancels the countdown and any
        // poll still in flight, so no later tick or reply calls dismiss again.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_wifi_controller_learn;
    }

    /**
     * Optional; it is read only when a code arrives, so it may be set after show.
     */
    public LearnInfraredCodeListener learnListener;

    public void setLearnInfraredCodeListener(LearnInfraredCodeListener listener) {
        this.learnListener = listener;
    }

    public interface LearnInfraredCodeListener {

        /**
         * Receives the code string from the result object of the poll reply; called just before
         * the dialog dismisses.
         */
        void learnInfraredCodeResult(String code);
    }
}
