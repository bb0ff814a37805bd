/*
 * Asks the account model whether a newer version exists for this package and version code, then
 * hands the decrypted, parsed answer to the view. The request's disposable is kept in a shared
 * container, which onDestroy clears so that a pending request ends when the owner is destroyed.
 */
package com.calletor.solaiot.module.mine;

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

/**
 * @explain类的作用：我的 菜单 Presenter
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    public final AccountModel accountModel = new AccountModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 检查app版本更新
     *
     * @param isShowWindow /是否显示升级弹窗
     */
    @Override
    public void checkVersionUpdate(boolean isShowWindow) {
        String appPackageName = AppUtils.getAppPackageName();
        String versionCode = String.valueOf(AppUtils.getAppVersionCode());
        accountModel.doAppUpgrade(appPackageName, versionCode, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Collected so onDestroy can dispose of a request that is still running.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String body) {
                // The body arrives AES-encrypted with the CLOUD instance and is decrypted before
                // Gson maps it onto AppUpgradeBean.
                String decrypt = aesUtils.decrypt(body);
                AppUpgradeBean bean = new Gson().fromJson(decrypt, AppUpgradeBean.class);
                // The view may already be detached when the reply arrives, so each callback checks
                // for it first.
                if (getView() != null) {
                    getView().versionUpgrade(isShowWindow, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures are shown only for a manual check; a background check fails silently.
                if (getView() != null && isShowWindow) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors follow the same rule: a toast only when the check was manual.
                if (getView() != null && isShowWindow) {
                    getView().showToastShort(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes of any pending upgrade request, so its callbacks stop after the owner
        // is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
