/*
 * Sends a new TTLock lock's family, floor, room, token, IMEI, lock ID and name to the server
 * through TTLockModel, then reports the outcome to the attached view. Each request's Disposable
 * goes into one shared container, and onDestroy clears that container when the lifecycle owner is
 * destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * TTLock设备选择 - 添加设备
 */
public class TTLockSelectDevicePresenter extends BasePresenter<TTLockSelectDeviceContract.View> implements TTLockSelectDeviceContract.Presenter {

    public final TTLockModel model = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the subscription of each request started by addElectric, so onDestroy can cancel
     * any that are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addElectric(int appFamilyId, int appFloorId, int appRoomId, String ttLockToken, String ttLockImei, String ttLockLockId, String name) {
        model.doInit(appFamilyId, appFloorId, appRoomId, ttLockToken, ttLockImei, ttLockLockId, name, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                // The view may have detached by the time the response arrives, so every callback
                // checks it before use.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addElectricSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void endRequest() {
                // Hides the view's loading indicator when BaseObserver signals that the request
                // has ended.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request, so pending responses no longer reach the view,
        // and the container stays usable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
