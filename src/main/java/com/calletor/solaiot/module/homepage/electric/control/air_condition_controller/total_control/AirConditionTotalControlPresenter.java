/*
 * Sends an air conditioner command through AirModel and turns each outcome into view updates.
 * Errors and failures show their message as a short toast, while success shows a fixed success
 * text and then calls airSetCmdElectricResult. Each request's Disposable is collected so it can be
 * cleared when the owning lifecycle is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.total_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirConditionTotalControlPresenter extends BasePresenter<AirConditionTotalControlContract.View>
        implements AirConditionTotalControlContract.Presenter {

    private final AirModel airModel = new AirModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the subscription of every request started here until onDestroy clears them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void airSetCmdElectric(String cmd) {
        airModel.doAirSetCmdElectric(cmd, new BaseObserver<String>() {

            @Override
            public void onError(int httpCode, String msg) {
                // The view may already be detached when the response arrives, so each callback
                // checks it before use.
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.control_successful));
                    // Runs after the toast, so the screen reacts only once the command has
                    // succeeded.
                    getView().airSetCmdElectricResult();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (compositeDisposable != null) {
            // clear disposes the pending requests but keeps the container usable, so later
            // requests can still be added.
            compositeDisposable.clear();
        }
    }
}
