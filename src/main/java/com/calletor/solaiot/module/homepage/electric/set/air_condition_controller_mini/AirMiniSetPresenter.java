/*
 * Sends three requests for a mini air-conditioner controller through AirMiniModel: refreshing its
 * sub-devices, deleting it, and modifying it with a new name along with family, floor and room
 * ids. Each request passes an anonymous BaseObserver. Its startRequest stores the subscription in
 * the shared CompositeDisposable and shows a loading message. Its success path shows a toast and
 * then calls the matching view callback, and its endRequest hides the loading. Failures show the
 * message they receive as a toast. onDestroy clears the stored subscriptions so pending requests
 * stop reporting to the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AirMiniSetPresenter extends BasePresenter<AirMiniSetContract.View> implements AirMiniSetContract.Presenter {
    /**
     * Network layer for all three requests, created once per presenter.
     */
    public final AirMiniModel model;
    public final AESUtils aesUtils;
    /**
     * Holds each subscription this presenter starts; every observer's startRequest adds to it and
     * onDestroy clears it, cancelling requests still in flight.
     */
    public final CompositeDisposable disposables;

    public AirMiniSetPresenter() {
        model = new AirMiniModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void airRefreshSub(int appFamilyId, String electricId, int appElectricId) {
        // The model takes appElectricId before electricId, the reverse of this method's
        // parameter order.
        model.doRefreshSubAir(appFamilyId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering the subscription at the start lets onDestroy cancel this refresh
                // before it completes.
                disposables.add(d);
                // The view may be detached by the time a callback runs, so every view call in this
                // presenter sits behind a null check.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.getting_in));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.refresh_successful));
                    // Only the success path notifies the view; the failure callbacks just show a
                    // toast and leave the screen as it was.
                    getView().airRefreshSubSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed and onError are handled the same way here: each shows the message it
                // receives as a short toast.
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Closes the loading shown in startRequest; neither onSuccess nor the failure
                    // callbacks hide it themselves.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId) {
        // Unlike the refresh request, this one reports success and failure with the success and
        // failed toast styles rather than plain short toasts.
        model.doDeleteAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteAirElectricSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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

    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String electricId) {
        // The new electricName goes out with the location ids; the view hears about the name only
        // on success.
        model.doModifyAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricName, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // Passes back the electricName value sent with the request; the response string
                    // s is not read.
                    getView().modifyAirElectricSuccess(electricName);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes every stored subscription so no callback reaches the view after
            // destruction; unlike dispose(), it leaves the container able to accept new ones.
            disposables.clear();
        }
    }
}
