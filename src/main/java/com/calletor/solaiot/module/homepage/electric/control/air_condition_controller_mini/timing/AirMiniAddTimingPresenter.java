/*
 * Sends a new air-conditioner timer through AirMiniModel and maps each stage of the request onto
 * the view. addAirTimer passes the JSON body to doAddAirTimer along with a BaseObserver.
 * startRequest shows a loading message and keeps the disposable, while the error and failure
 * callbacks toast the returned message. onSuccess notifies the view and shows a success toast.
 * Every callback checks getView() first, so no view method is called once the view is gone.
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

public class AirMiniAddTimingPresenter extends BasePresenter<AirMiniAddTimingContract.View> implements AirMiniAddTimingContract.Presenter {

    private final AirMiniModel model;
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public AirMiniAddTimingPresenter() {
        this.model = new AirMiniModel();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        compositeDisposable.clear();
    }

    @Override
    public void addAirTimer(String body) {

        model.doAddAirTimer(body, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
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
                // The disposable is stored before loading is shown, so onDestroy can cancel a
                // request even if the view is already gone.
                compositeDisposable.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String s) {

                if (getView() != null) {
                    // addAirTimerSuccess is called before the toast, and the toast text comes from
                    // the application context rather than the activity.
                    getView().addAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                }
            }
        });
    }
}
