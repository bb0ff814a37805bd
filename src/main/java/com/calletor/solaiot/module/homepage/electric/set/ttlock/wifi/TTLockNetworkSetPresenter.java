/*
 * Sends the lock's new network details to the backend through TTLockModel and reports back to the
 * view. Each request's Disposable is collected in one CompositeDisposable, which onDestroy clears.
 * Every callback checks that the view is still attached before touching it.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TTLockNetworkSetPresenter extends BasePresenter<TTLockNetworkSetContract.View> implements TTLockNetworkSetContract.Presenter {

    public final TTLockModel model;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public TTLockNetworkSetPresenter() {
        model = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // One CompositeDisposable per presenter; startRequest adds each network call to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycle) {
        super.onDestroy(lifecycle);
        if (null != disposables) {
            // Clearing on destroy disposes any request still in flight, so its callbacks do not
            // reach an activity that is closing.
            disposables.clear();
        }
    }

    @Override
    public void updateNetwork(int familyId, String electricId, String ssid, String bssid, int strength) {
        model.doUpdateNetwork(familyId, electricId, ssid, bssid, strength, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String o) {
                if (getView() != null) {
                    // The success toast is shown before updateNetworkSuccess, because that call
                    // finishes the activity.
                    getView().showSuccessToast("配置成功");
                    getView().updateNetworkSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError and onFailed are handled the same way, both showing the server
                    // message as a failure toast.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Hides the loading that the activity showed before configWifi; on the server
                    // path, this is the only place it is hidden.
                    getView().hideLoading();
                }
            }
        });
    }

}
