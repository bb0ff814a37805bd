/*
 * Sends the add-panel request through VoicePanelModel and maps the request's stages onto the view.
 * The view shows a loading message when the request starts, hides it when the request ends, shows
 * a toast on error or failure, and on success gets a toast and then the success callback. Each
 * callback checks getView() because the screen may be gone before the response arrives. Each
 * request's Disposable is kept in disposables, and onDestroy clears them so pending requests stop.
 */
package com.calletor.solaiot.module.homepage.electric.add.voice_panel;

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
 * 添加语音面板 p
 */
public class AddVoicePanelPresenter extends BasePresenter<AddVoicePanelContract.View> implements AddVoicePanelContract.Presenter {

    public final VoicePanelModel model;

    public final AESUtils aesUtils;

    /**
     * Filled in startRequest with each request's Disposable so onDestroy can cancel requests that
     * are still running.
     */
    public final CompositeDisposable disposables;

    public AddVoicePanelPresenter() {
        this.model = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addVoicePanel(String param) {
        model.doAddVoicePanel(param, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // The message comes from the application context, so it does not need the
                    // view's context.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String ciphertext) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    // The success callback is last because the activity starts the home screen and
                    // finishes inside it.
                    getView().addVoicePanelSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes every stored request and leaves the container usable.
            disposables.clear();
        }
    }
}
