/*
 * Runs the voice panel settings requests through VoicePanelModel and turns each response into
 * calls on the attached View. Every request registers its Disposable in one CompositeDisposable,
 * which onDestroy clears so pending requests stop when the screen's lifecycle ends. Each callback
 * checks getView() for null first, since the view may be detached before a response arrives.
 * Rename and delete show a loading message on start and a toast on success or failure, and hide
 * the loading in endRequest. The status query shows nothing except the last-upload time and the
 * end of the refresh.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelSetPresenter extends BasePresenter<VoicePanelSetContract.View> implements VoicePanelSetContract.Presenter {

    public final VoicePanelModel model = new VoicePanelModel();
    /**
     * AES helper in CLOUD mode, used here only to decrypt the status response.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void voiceGatewayState(int appFamilyId, int groupId, String electricId) {
        model.doVoiceGatewayState(appFamilyId, groupId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The status payload is encrypted; after decrypting, createTime is read with
                    // optString, so a missing field yields an empty string instead of an
                    // exception. A JSON error is only printed and the View is not told.
                    String decryptData = aesUtils.decrypt(data);
                    JSONObject jsonObject = new JSONObject(decryptData);
                    String createTime = jsonObject.optString("createTime");
                    if (getView() != null) {
                        getView().voiceGatewayStateSuccess(createTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors from the status query show nothing to the user.
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void endRequest() {
                // The only place the pull-to-refresh spinner is stopped for this request.
                if (getView() != null) {
                    getView().voiceGatewayStateFinish();
                }
            }

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every added request but leaves the container usable for later additions.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void modifyVoicePanelName(String familyId, String floorId, String roomId, String electricId, String newName) {
        model.doModifyVoicePanelName(familyId, floorId, roomId, electricId, newName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String data) {
                // The response body is ignored; the name passed in by the caller is what the View
                // stores and displays.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyVoicePanelNameSuccess(newName);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Both error paths show the given message as a failure toast; the loading is
                // hidden in endRequest.
                if(getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(getView() != null) {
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
    public void deleteVoicePanel(String familyId, String floorId, String roomId, String electricId) {
        model.doDeleteVoicePanel(familyId, floorId, roomId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if(getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String data) {
                // The toast is shown before deleteVoicePanelSuccess, which finishes the activity.
                if(getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteVoicePanelSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if(getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if(getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if(getView() != null) {
                    getView().hideLoading();
                }
            }

        });
    }
}
