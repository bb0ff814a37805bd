/*
 * Sends the add-panel request through VoicePanelModel and relays its outcome to the page. The
 * request start shows a loading dialog, success shows a toast and calls doAddVoiceScrSuccess, both
 * failure callbacks toast the returned message, and the end hides the loading. Every request's
 * Disposable goes into one CompositeDisposable, which onDestroy clears. Every callback checks
 * getView() first, because the page may already be detached.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述：添加语音控制面板页面的P类
 */

public class AddVoiceControlPresenter extends BasePresenter<AddVoiceControlContract.View> implements AddVoiceControlContract.Presenter {

    public final VoicePanelModel model;

    public final AESUtils aesUtils;

    /**
     * Holds the subscriptions of all requests started by this presenter until onDestroy clears
     * them.
     */
    public final CompositeDisposable disposables;

    public AddVoiceControlPresenter() {
        model = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void doAddVoiceScr(int appFamilyId, int appFloorId, int appRoomId, String devName, String devType, String devId, String account, String password, long homeId) {
        model.doAddVoiceScr(appFamilyId, appFloorId, appRoomId, devName, devType, devId, account, password, homeId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Recording the Disposable here is what lets onDestroy cancel a request still in
                // flight.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    // The success toast is shown before the view callback, which finishes the
                    // page.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().doAddVoiceScrSuccess();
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
                // onError is handled like onFailed: the message returned by the request is shown
                // as a failure toast.
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void endRequest() {
                // endRequest is where the loading dialog is closed.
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
            // clear() disposes every pending request, so no callback reaches the page after it is
            // destroyed.
            disposables.clear();
        }
    }
}
