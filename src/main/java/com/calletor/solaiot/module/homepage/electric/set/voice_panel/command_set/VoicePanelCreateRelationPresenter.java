/*
 * Sends one add request for a voice panel command relation, with the request body passed in whole
 * as tfCmd, and reports the outcome to the attached view. The request's Disposable joins a shared
 * container that onDestroy clears. The loading dialog opens when the request starts and is closed
 * only on the failure paths.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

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
 * 功能描述：语音面板设备创建关联Presenter
 */
public class VoicePanelCreateRelationPresenter extends BasePresenter<VoicePanelCreateRelationContract.View> implements VoicePanelCreateRelationContract.Presenter {
    public final VoicePanelModel voicePanelModel = new VoicePanelModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addVoicePanelElectricCmd(String tfCmd) {
        voicePanelModel.doAddVoicePanelElectricCmd(tfCmd, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView()!=null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            // endRequest does nothing, so the loading from startRequest is hidden only in onError
            // and onFailed. On success it is still showing when addVoicePanelElectricCmdSuccess
            // runs.
            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String data) {
                // The reply body is ignored. Success only calls the view callback, with no toast
                // here.
                if (getView()!=null) {
                    getView().addVoicePanelElectricCmdSuccess();
                }
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                // Both failure paths hide the loading first, then show the message as a failure
                // toast.
                if (getView()!=null) {
                    getView().hideLoading();
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView()!=null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }
        });
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables !=null) {
            // clear() disposes the pending request and leaves the container usable.
            disposables.clear();
        }
    }
}
