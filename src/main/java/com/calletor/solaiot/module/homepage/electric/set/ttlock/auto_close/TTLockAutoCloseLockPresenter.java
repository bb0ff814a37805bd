/*
 * Sends the chosen auto-lock time to the server through TTLockModel and reports the outcome to the
 * auto-close screen. The request's subscription is kept in a CompositeDisposable that onDestroy
 * clears, so the request is cancelled when the screen is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 门锁自动关锁
 */
public class TTLockAutoCloseLockPresenter extends BasePresenter<TTLockAutoCloseLockContract.View> implements TTLockAutoCloseLockContract.Presenter {

    public final CompositeDisposable mDisposables = new CompositeDisposable();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final TTLockModel ttLockModel = new TTLockModel();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    @Override
    public void setAutoLockTime(int appFamilyId, String electricId, int target, int autoLockTime) {
        // The activity calls this only after the lock itself accepted the period, passing target
        // 1.
        ttLockModel.doSetAutoLockTime(appFamilyId, electricId, target, autoLockTime, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.setting_successful));
                    // Echoes the requested autoLockTime rather than anything from the reply, so
                    // the view's stored value matches what was sent.
                    getView().setAutoLockTimeSuccess(autoLockTime);
                }
            }

            @Override
            public void onFailed(int flag, String msg) {
                if (getView() != null) {
                    // Server failures and transport errors are both shown as toasts; the view's
                    // stored setting is left unchanged.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Hides the loading indicator the activity showed before its Bluetooth call.
                    getView().hideLoading();
                }
            }
        });
    }
}
