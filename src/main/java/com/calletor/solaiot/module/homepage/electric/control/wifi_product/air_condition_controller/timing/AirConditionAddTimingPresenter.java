/*
 * Sends an add-timer request through AirModel and reports its progress to the attached view. The
 * view shows a loading indicator while the request runs, then gets a success callback plus a
 * toast, or a toast with the returned message on error or failure. Each view call is guarded by a
 * null check, so a response that arrives with no view attached is ignored.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirConditionAddTimingPresenter extends BasePresenter<AirConditionAddTimingContract.View> implements AirConditionAddTimingContract.Presenter {

    private final AirModel airModel = new AirModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds each request's subscription so that onDestroy can dispose any request still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes the pending requests, so their callbacks no longer reach the view.
        disposables.clear();
    }

    @Override
    public void addAirTimer(String param) {
        airModel.addAirTimer(param, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The subscription is registered before the loading indicator is shown, so even a
                // request cancelled at this point is covered by onDestroy.
                disposables.add(disposable);
                if (null != getView())
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
            }

            @Override
            public void endRequest() {
                if (null != getView())
                    getView().hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                if (null != getView()) {
                    // The success callback runs before the success toast is shown.
                    getView().addAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError and onFailed both just show the message they receive.
                if (null != getView())
                    getView().showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != getView())
                    getView().showToastShort(msg);
            }
        });
    }
}
