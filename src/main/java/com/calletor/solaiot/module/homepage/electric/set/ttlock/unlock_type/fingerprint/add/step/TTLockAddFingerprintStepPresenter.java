/*
 * Uploads an enrolled fingerprint through TTLockModel and maps the request lifecycle onto the
 * view. It shows loading on start, hides it on end, shows a toast for every outcome and calls
 * addFingerSuccess only on success. Each callback checks getView() for null, since a response may
 * arrive after the view has detached. Request subscriptions are collected so that onDestroy can
 * dispose them.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;

/**
 * 描述：添加指纹步骤界面
 */
public class TTLockAddFingerprintStepPresenter extends BasePresenter<TTLockAddFingerprintStepContract.View> implements TTLockAddFingerprintStepContract.Presenter {

    private final TTLockModel model;

    private final AESUtils aesUtils;

    /**
     * Holds the Disposable of each request, added in startRequest and cleared in onDestroy.
     */
    private final CompositeDisposable disposables;

    public TTLockAddFingerprintStepPresenter() {
        model = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addFinger(int appFamilyId, String electricId, String fingerprintName, int keyboardPwdType, int addType, long fingerprintNumber, String startTime, String endTime, JSONArray cyclicConfig) {
        // Arguments are forwarded unchanged and in order. The activity passes the fingerprint name
        // in the third slot and the add type in the fifth.
        model.doAddFinger(
                appFamilyId,
                electricId,
                fingerprintName,
                keyboardPwdType,
                addType,
                fingerprintNumber,
                startTime,
                endTime,
                cyclicConfig,
                new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String addFingerBean) {
                        // The toast is shown before addFingerSuccess, because that call finishes
                        // the activity.
                        if (getView() != null) {
                            getView().showToastShort(MyApplication.getInstance().getString(R.string.add_success));
                            getView().addFingerSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // onFailed and onError both only toast the server message, and the step
                        // screen stays open.
                        if (getView() != null) {
                            getView().showToastShort(message);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (getView() != null) {
                            getView().showToastShort(message);
                        }
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                        if (getView() != null) {
                            getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                        }
                    }

                    @Override
                    public void endRequest() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every tracked request, so no pending response calls back after the
        // presenter is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
