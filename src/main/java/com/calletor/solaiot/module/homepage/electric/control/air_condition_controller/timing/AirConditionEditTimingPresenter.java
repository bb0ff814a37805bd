/*
 * Sends the edited timer's JSON body through AirModel.updateAirTimer and relays the request's
 * progress to the view. The view shows a loading message when the request starts and hides it when
 * it ends. Success calls the view's success callback and then shows a toast, while errors and
 * failures show the returned message. Each request's Disposable is collected so onDestroy can
 * dispose any that are still pending.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirConditionEditTimingPresenter extends BasePresenter<AirConditionEditTimingContract.View> implements AirConditionEditTimingContract.Presenter {
    private final AirModel airModel;
    private final AESUtils aesUtils;
    /**
     * Holds every request subscription; clear in onDestroy disposes them so a request still
     * running stops delivering callbacks.
     */
    private final CompositeDisposable disposables;

    public AirConditionEditTimingPresenter() {
        airModel = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }

    @Override
    public void updateAirTimer(String data) {
        airModel.updateAirTimer(data, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registers the subscription before showing the loading message, so destroying the
                // presenter can cancel it.
                disposables.add(disposable);
                // Each view call checks getView first, since the view may already be detached when
                // the callback arrives.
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
            public void onSuccess(String result) {
                if (getView() != null) {
                    // The activity finishes inside this callback, and the success toast is
                    // requested afterwards.
                    getView().updateAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int error_code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }
        });
    }
}
