/*
 * Sends the edited timer body through AirModel and relays each request stage to the view. Starting
 * a request shows loading, an error or failure shows the message as a toast, and success calls the
 * view's callback and then shows a success toast. Every callback checks getView() for null before
 * touching the view. Each request's subscription is gathered so it can be cleared when the owner
 * is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import androidx.annotation.NonNull;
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
    private final AirModel model;
    private final AESUtils aesUtils;

    public AirConditionEditTimingPresenter() {
        model = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    }
    /**
     * Filled in startRequest; clearing it in onDestroy disposes pending requests so their
     * callbacks stop.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }

    @Override
    public void updateAirTimer(String updateAirTimer) {
        model.updateAirTimer(updateAirTimer, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // endRequest hides the loading indicator that startRequest showed.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
            @Override
            public void onError(int code, String msg) {
                // onError and onFailed both just show the message as a toast and leave the screen
                // open for another try.
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }


            @Override
            public void startRequest(Disposable d) {
               // The subscription is added before anything else so onDestroy can cancel it.
               disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    // The view's success callback runs before the success toast, and in this
                    // screen that callback posts the refresh event and finishes.
                    getView().updateAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                }
            }

        });


    }


}
