/*
 * Sends the edited timer JSON through AirMiniModel and reports the outcome to the view. Each
 * callback checks getView() for null before using the view. startRequest adds the request's
 * Disposable to a CompositeDisposable that onDestroy clears and shows a loading message, which
 * endRequest hides. Success closes the screen through updateAirTimerSuccess and shows a success
 * toast; failure and error both show the returned text.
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

public class AirMiniEditTimingPresenter extends BasePresenter<AirMiniEditTimingContract.View> implements AirMiniEditTimingContract.Presenter {
    public final AirMiniModel model = new AirMiniModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes every request added in startRequest, so a pending update stops calling
        // back after the view is destroyed.
        disposables.clear();
    }

    @Override
    public void updateAirTimer(String json) {
        model.doUpdateAirTime(json, new BaseObserver<String>() {
            @Override
            public void onSuccess(String dataArr) {
                if (getView() != null) {
                    // updateAirTimerSuccess finishes the activity before this toast is shown; the
                    // text comes from the application, not the activity.
                    getView().updateAirTimerSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                }
            }

            @Override
            public void onFailed(int errorCode, String data) {
                if (getView() != null) {
                    // The screen stays open on failure, so the user can change fields and save
                    // again.
                    getView().showToastShort(data);
                }
            }

            @Override
            public void onError(int errorCode, String data) {
                if (getView() != null) {
                    getView().showToastShort(data);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // The Disposable is added before the loading message is shown, so onDestroy can
                // cancel the request at any point after it starts.
                disposables.add(d);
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
        });
    }
}
