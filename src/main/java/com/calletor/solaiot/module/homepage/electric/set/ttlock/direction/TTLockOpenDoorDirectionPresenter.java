/*
 * Sends the unlock-direction update to the server through TTLockModel and reports the outcome back
 * to the view. Every callback checks getView() for null, so a detached view receives nothing. Each
 * request's Disposable is collected in disposables and cleared in onDestroy, which ends pending
 * subscriptions when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.direction;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TTLockOpenDoorDirectionPresenter extends BasePresenter<TTLockOpenDoorDirectionContract.View> implements TTLockOpenDoorDirectionContract.Presenter{

    public final TTLockModel tTLockModel = new TTLockModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Filled from startRequest, so onDestroy can dispose every in-flight request at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if(disposables != null) {
            // clear disposes the held subscriptions but leaves the container usable for later
            // adds.
            disposables.clear();
        }
    }

    @Override
    public void updateSetting(int familyId, String electricId, int type, int cmdKey, int value) {
        tTLockModel.doUpdateSetting(familyId, electricId, type, cmdKey, value, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if(getView() != null) {
                    // The view gets back the value that was sent, not anything parsed from the
                    // response string.
                    getView().updateSettingSuccess(value);

                    getView().showToastShort(MyApplication.getInstance().getString(R.string.setting_successful));
                }
            }

            // Failure and error both just toast the server message; the page is not closed, so the
            // user can choose again and retry.
            @Override
            public void onFailed(int code, String msg) {
                if(getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void endRequest() {
                if(getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }
        });
    }
}
