/*
 * Sends the phone and password through AccountModel, and on success turns the returned token into
 * saved credentials and app-wide account state before notifying the view. The success path
 * encrypts the phone and password with the CLOUD AES instance and saves them with the raw token.
 * It then decrypts that token into JSON, parses it as an AccountBean and copies its fields into
 * MyApplication. Each request's Disposable is collected so onDestroy can cancel outstanding work.
 * Every view call is guarded, because the view may be gone when a response arrives.
 */
package com.calletor.solaiot.module.account.login.password;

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

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginContract.View> implements PasswordLoginContract.Presenter {

    public final AccountModel accountModel = new AccountModel();

    /**
     * Must be the same CLOUD instance the fragment uses to decrypt the stored phone and password,
     * or those fields would not read back.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * clear disposes every collected request but leaves the container usable for later logins.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void passwordLogin(String phoneNumber, String password) {
        accountModel.doPasswordLogin(phoneNumber, password, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered before anything else, so a request still running when onDestroy fires
                // is cancelled with the rest.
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

            @Override
            public void onSuccess(String token) {

                //用户信息字符串AES加密
                String encryptPhone = aesUtils.encrypt(phoneNumber);
                String encryptPassword = aesUtils.encrypt(password);
                //保存帐号密码
                MySpUtils.savePhoneNumber(encryptPhone);
                MySpUtils.savePassword(encryptPassword);
                //保存新获取的token
                MySpUtils.saveAccountToken(token);
                //解析token
                String jsonString = aesUtils.decrypt(token);
                AccountBean accountBean = new Gson().fromJson(jsonString, AccountBean.class);
                //保存账户信息到Global
                MyApplication.getInstance().setPhoneNumber(aesUtils.decrypt(encryptPhone));
                MyApplication.getInstance().setUserFlag(accountBean.getUserFlag());
                MyApplication.getInstance().setGatewayIp(accountBean.getServer().getIp());
                MyApplication.getInstance().setGatewayPort(accountBean.getServer().getPort());
                MyApplication.getInstance().setAppUserId(accountBean.getUserId());
                MyApplication.getInstance().setAccessToken(accountBean.getToken().getAccessToken());
                MyApplication.getInstance().setTokenType(accountBean.getToken().getTokenType());
                MyApplication.getInstance().setSign(accountBean.getSign());

                // The view is told only after all session fields are set, so the screen it opens
                // can rely on them.
                if (getView() != null) {
                    getView().passwordLoginSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError and onFailed both show the message in a toast; only the message text
                    // shown differs.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }
        });
    }


}
