/*
 * Runs the two-step upgrade check for LoginContract's view. androidTips fetches a status value and
 * checkVersionUpdate fetches upgrade details, and each reply is decrypted by aesUtils before
 * parsing. The view decides whether to call the second request once the first answers. Disposables
 * from both requests are gathered so onDestroy can clear them, while the error and failure
 * callbacks do nothing.
 */
package com.calletor.solaiot.module.account;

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

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public final AccountModel accountModel = new AccountModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void androidTips() {
        // Forwards the reply's setUp field, which optInt makes 0 when it is absent; a malformed
        // reply is only printed.
        accountModel.doAndroidTips(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(aesUtils.decrypt(result));
                    if (getView() != null) {
                        getView().androidTipsResult(object.optInt("setUp"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void checkVersionUpdate() {
        // Sends the package name and the version code as a decimal string, then maps the decrypted
        // JSON onto AppUpgradeBean with Gson.
        accountModel.doAppUpgrade(AppUtils.getAppPackageName(), String.valueOf(AppUtils.getAppVersionCode()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                String jsonStr = aesUtils.decrypt(result);
                AppUpgradeBean appUpgradeBean = new Gson().fromJson(jsonStr, AppUpgradeBean.class);
                if (getView() != null) {
                    getView().versionUpgrade(appUpgradeBean);
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing after the base cleanup disposes any request still in flight, so no reply
        // reaches a destroyed view; the container stays reusable.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
