/*
 * Fetches two server responses for the login screen through AccountModel: an app-upgrade record
 * and a tip flag. Each encrypted payload is decrypted with the CLOUD-mode AES helper, and the
 * parsed result is forwarded to the attached view. Every request adds its Disposable to one
 * CompositeDisposable when it starts, and onDestroy clears that container so responses arriving
 * after the screen is gone are not delivered. Failures and errors are ignored in both requests, so
 * the view receives no callback in those cases.
 */
package com.calletor.solaiot.module.account.login;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private final AccountModel accountModel = new AccountModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the subscriptions of requests in flight so onDestroy can cancel them; clear disposes
     * them but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void androidTips() {
        accountModel.doAndroidTips(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The response body arrives encrypted and is decrypted to JSON text. optInt
                    // yields 0 when "setUp" is absent or cannot be converted, so the view then
                    // receives 0.
                    JSONObject resultData = new JSONObject(aesUtils.decrypt(data));
                    // The view may already have detached by the time the response arrives, so the
                    // result is only delivered while one is attached.
                    if (getView() != null) {
                        getView().androidTipsResult(resultData.optInt("setUp"));
                    }
                } catch (JSONException err) {
                    err.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError(int type, String error) {
            }

        });
    }


    @Override
    public void checkVersionUpdate() {
        // Sends the package name and the integer version code as text; for example, version code
        // 12 is sent as "12".
        accountModel.doAppUpgrade(AppUtils.getAppPackageName(), String.valueOf(AppUtils.getAppVersionCode()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                String resultData = aesUtils.decrypt(data);
                // Gson maps the decrypted JSON onto AppUpgradeBean; fields missing from the JSON
                // are left unset in the bean.
                AppUpgradeBean appUpgradeBean = new Gson().fromJson(resultData, AppUpgradeBean.class);
                if (getView() != null) {
                    getView().versionUpgrade(appUpgradeBean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onError(int type, String error) {
            }

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes every request still running, so neither onSuccess callback reaches a destroyed
        // view.
        if (disposables != null) disposables.clear();
    }

}
