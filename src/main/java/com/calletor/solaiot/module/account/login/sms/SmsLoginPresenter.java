/*
 * Sends the SMS login and verification-code requests through AccountModel and turns their outcomes
 * into view calls. A successful login stores the encrypted response and the encrypted phone number
 * in preferences, then decrypts and parses the response. It copies the session fields into the
 * MyApplication singleton before telling the view. Every view call is guarded by a getView null
 * check, so a detached view receives nothing while stored state is still written. Request
 * disposables handed over in startRequest are collected and cleared in onDestroy.
 */
package com.calletor.solaiot.module.account.login.sms;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AccountBean;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SmsLoginPresenter extends BasePresenter<SmsLoginContract.View> implements SmsLoginContract.Presenter {

    private final AccountModel accountModel = new AccountModel();

    /**
     * This is the same cipher instance the fragment uses to decrypt the saved phone number, so
     * both sides must stay on it.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void smsLogin(String phoneNumber, String verificationCode) {
        accountModel.doSmsLogin(phoneNumber, verificationCode, new BaseObserver<String>() {
            @Override
            public void onSuccess(String aesAccountBean) {
                // The server response is stored as the token exactly as received, still encrypted,
                // while the phone number is encrypted here before saving.
                MySpUtils.savePhoneNumber(aesUtils.encrypt(phoneNumber));
                MySpUtils.saveAccountToken(aesAccountBean);
                // Decrypting with the same instance yields JSON that Gson maps to AccountBean; the
                // server address, token and identity fields below are read from it.
                AccountBean accountBean = new Gson().fromJson(aesUtils.decrypt(aesAccountBean), AccountBean.class);
                MyApplication.getInstance().setPhoneNumber(phoneNumber);
                MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
                MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
                MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
                MyApplication.getInstance().setAppUserId(accountBean.getUserId());
                MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
                MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
                MyApplication.getInstance().setSign(accountBean.getSign());
                // Session state is saved even if the view is gone; only the navigation is skipped.
                if (getView() != null) {
                    getView().smsLoginSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (getView() != null) {
                    // 2001: the account still has to set a password
                    if (errorCode == 2001) {
                        getView().smsLoginSuccessToSetPassword(phoneNumber, verificationCode);
                    } else {
                        getView().showFailedToast(message);
                    }
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Keeping the request disposable lets onDestroy cancel an in-flight login; the
                // loading text comes from the application, so it does not need the view's context.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.logging));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getVerificationCode(String phoneNumber) {
        // No loading indicator is shown for this request; on success the view starts its resend
        // countdown, and any error or failure just shows the message.
        accountModel.doSendVerificationCode(phoneNumber, 1, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().getVerificationCodeSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Collected so onDestroy can dispose a pending code request.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes any pending login or code requests when the lifecycle owner is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
