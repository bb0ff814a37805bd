/*
 * Sends the timer-update JSON through AirMiniModel and relays each stage of the request to the
 * view. It shows a loading message on start and hides it on end. On success it calls the view's
 * success callback and then shows a toast; on error or failure it toasts the message. Each
 * request's Disposable is collected and cleared when the lifecycle owner is destroyed, and every
 * callback checks getView() for null first.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirMiniEditTimingPresenter extends BasePresenter<AirMiniEditTimingContract.View> implements AirMiniEditTimingContract.Presenter {
    private final AirMiniModel airMiniModel = new AirMiniModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every request started here, so all of them can be disposed together
     * on destroy.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes the collected requests but leaves the container reusable.
        mCompositeDisposable.clear();
    }

    @Override
    public void updateAirTimer(String json) {
        airMiniModel.doUpdateAirTime(json, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered before the loading message appears, so a request can be disposed even
                // while the screen is still showing loading.
                mCompositeDisposable.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // The activity finishes inside updateAirTimerSuccess, and the success toast is
                    // shown after that call.
                    getView().updateAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    // Shows the message text exactly as it is passed in.
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }
        });
    }
}
