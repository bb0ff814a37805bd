/*
 * Sends the settings screen's rename and delete requests through VoicePanelModel and reports each
 * outcome to the attached view. Each request uses a BaseObserver: startRequest stores the
 * Disposable and shows a loading message, and endRequest hides it. The error and failure paths
 * show a toast, and the success path also calls the matching view callback. onDestroy clears the
 * stored disposables, which cancels any request still pending.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VoiceControlSetPresenter extends BasePresenter<VoiceControlSetContract.View> implements VoiceControlSetContract.Presenter {

    public final VoicePanelModel voicePanelModel = new VoicePanelModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the Disposable of every request started here so that onDestroy can cancel any that
     * are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void modifyName(int familyId, int floorId, int roomId, int areaId, String name) {
        // The model takes ids as strings, so each int is converted with String.valueOf; for
        // example, familyId 12 is sent as "12".
        voicePanelModel.doModifyVoicePanelName(String.valueOf(familyId), String.valueOf(floorId),
                String.valueOf(roomId), String.valueOf(areaId), name, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String electricBeans) {
                        // The view may be detached before the response arrives, so every callback
                        // checks getView() before touching it.
                        if (getView() != null) {
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                            // Passes back the name this method was called with; the response
                            // string is not used.
                            getView().modifyNameSuccess(name);
                        }
                    }

                    // Error and failure both end in the same toast with the given message; the
                    // code is ignored.
                    @Override
                    public void onError(int code, String message) {
                        if (getView() != null) {
                            getView().showFailedToast( message);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (getView() != null) {
                            getView().showFailedToast( message);
                        }
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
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

    @Override
    public void delete(int familyId, int areaId) {
        // Unlike doModifyVoicePanelName, this model call takes the ids as ints.
        voicePanelModel.doDeleteVoiceScr(familyId, areaId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String electricBeans) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The toast is shown before the callback, which finishes the screen.
                    getView().deleteVoiceControlSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast( message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast( message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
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
        // clear disposes every pending request but, unlike dispose, leaves the container usable.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
