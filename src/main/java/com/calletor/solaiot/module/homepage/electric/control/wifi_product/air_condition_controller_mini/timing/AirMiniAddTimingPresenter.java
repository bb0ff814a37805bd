/*
 * Sends the add-timer JSON through AirMiniModel and relays the outcome to the view. The observer's
 * callbacks show and hide a loading message, report success, or show the returned message on
 * either error path. Each callback first checks getView() for null, so nothing touches a detached
 * view. Request subscriptions are collected and cleared in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirMiniAddTimingPresenter extends BasePresenter<AirMiniAddTimingContract.View> implements AirMiniAddTimingContract.Presenter {
    public final AirMiniModel model = new AirMiniModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Receives each request's Disposable in startRequest, so pending requests can be disposed when
     * the presenter is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addAirTimer(String param) {
        model.doAddAirTimer(param, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null){
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null){
                    // The view finishes itself inside addAirTimerSuccess before the success toast
                    // is requested. Toast text is read from the application instance rather than
                    // from the view.
                    getView().addAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                }
            }

            @Override
            public void onError(int code, String message) {
                // onError and onFailed are handled the same way: only the message is shown and the
                // code is ignored.
                if (getView() != null){
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null){
                    getView().showToastShort(message);
                }
            }
        });
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request, so no observer callbacks run after the presenter
        // is destroyed. The container stays usable afterwards.
        disposables.clear();
    }

}
