/*
 * Sends register and modify-password requests through AccountModel and relays progress and results
 * to the view. Each request's Disposable goes into one CompositeDisposable that onDestroy clears,
 * and every call on the view first checks that getView() is not null. After registration the
 * returned token is stored, decrypted with the cloud AES instance and parsed from JSON into
 * AccountBean, whose fields fill the session held by MyApplication.
 */
package com.calletor.solaiot.module.account.set;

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

public class SetPasswordPresenter extends BasePresenter<SetPasswordContract.View> implements SetPasswordContract.Presenter {

    private final AccountModel accountModel = new AccountModel();
    /**
     * One instance both encrypts the credentials before they are stored and decrypts the token
     * returned by registration.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the Disposable of each request from startRequest so that onDestroy can cancel any
     * request still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 账户注册
     */
    @Override
    public void register(String phoneNumber, String verificationCode, String password, String confirmPassword) {
        accountModel.doRegister(phoneNumber, verificationCode, password, confirmPassword, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Added even when the view is already gone, so the request can still be cancelled
                // in onDestroy.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.register_ing));
                }
            }

            @Override
            public void onSuccess(String token) {
                // 加密
                String encryptPhoneNumber = aesUtils.encrypt(phoneNumber);
                // Phone number and password are stored encrypted, while the token is saved exactly
                // as received and is decrypted only in memory below.
                String encryptPassword = aesUtils.encrypt(password);
                // 保存账户信息
                MySpUtils.savePhoneNumber(encryptPhoneNumber);
                MySpUtils.savePassword(encryptPassword);
                MySpUtils.saveAccountToken(token);
                // 解密token数据
                String decrypt = aesUtils.decrypt(token);
                // The decrypted payload is expected to carry server and token objects, because
                // their fields are read below without further checks.
                AccountBean accountBean = new Gson().fromJson(decrypt, AccountBean.class);
                // 保存数据
                MyApplication.getInstance().setPhoneNumber(phoneNumber);
                // The session fields are all set before registerSuccess so the next screen finds
                // them ready; the plain phone number is kept in memory while the stored copy stays
                // encrypted.
                MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
                MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
                MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
                MyApplication.getInstance().setAppUserId(accountBean.getUserId());
                MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
                MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
                MyApplication.getInstance().setSign(accountBean.getSign());
                // 跳转主页
                if (getView() != null) {
                    getView().registerSuccess();
                }
            }

            // onError and onFailed are handled the same way: the message from the request is shown
            // unchanged.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                // Closes the loading dialog opened in startRequest.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 修改密码
     */
    @Override
    public void modifyPassword(String phoneNumber, String verificationCode, String password, String confirmPassword) {
        accountModel.doModifyPassword(phoneNumber, verificationCode, password, confirmPassword, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracked for cancellation exactly as in register.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String data) {
                // The success toast is shown before modifyPasswordSuccess hands over to the
                // log-out-and-log-in step; if the view is gone, neither happens.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyPasswordSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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

    /**
     * 生命周期销毁
     *
     * @param owner owner
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request but, unlike dispose, leaves the container usable
        // for later additions.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
