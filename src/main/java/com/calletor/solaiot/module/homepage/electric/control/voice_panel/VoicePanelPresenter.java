/*
 * Fetches a voice panel's details through the model, decrypts the response with the CLOUD AES
 * instance and parses it as JSON. It passes the result to the view in a single
 * getVoiceDetailSuccess call. Before each UI call it checks that a view is still attached. Each
 * request's disposable is kept so onDestroy can cancel requests still in flight. Parse errors and
 * server failures lead to the error view, and transport errors lead to the no-network view.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_panel;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoiceDetailBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件说明：语音盒子详情界面Presenter层
 */
public class VoicePanelPresenter extends BasePresenter<VoicePanelContract.View>
        implements VoicePanelContract.Presenter {

    public final VoicePanelModel model = new VoicePanelModel();
    /**
     * The CLOUD instance decrypts the encrypted response body in onSuccess.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds one disposable per request started, so onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getVoiceDetail(String appFamilyId, String appElectricId, String electricId) {
        model.doGetVoicePanelDetail(appFamilyId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The disposable is stored before any result comes back, so a request still
                // pending when the screen is destroyed can be cancelled.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Decrypted text that is not valid JSON throws a JSONException, which the
                    // catch below handles.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // optInt gives 0 when a key is missing, and 0 is neither 1 nor 2, so a missing
                    // flag means no package and an empty scope list.
                    int libFlag = jsonObject.optInt("libFlag");
                    JSONObject libraryObject = jsonObject.optJSONObject("library");
                    int areaFlag = jsonObject.optInt("areaFlag");
                    JSONArray areaListArray = jsonObject.optJSONArray("areaList");

                    JSONObject voiceUserObject = jsonObject.optJSONObject("voiceUser");

                    String userName = voiceUserObject.optString("userName");

                    // The bean is always created and is filled only when libFlag is 1, so the view
                    // has to go by the flag, not by null; the list stays empty unless areaFlag is
                    // 2.
                    VoiceDetailBean voiceDetailBean = new VoiceDetailBean();
                    ArrayList<VoicePanelControlScopeBean> voicePanelControlScopeBeans = new ArrayList<>();
                    if (libFlag == 1) {
                        voiceDetailBean.setAppElectricId(libraryObject.optInt("appElectricId"));
                        voiceDetailBean.setCountLib(libraryObject.optInt("countLib"));
                        voiceDetailBean.setElectricLibraryId(libraryObject.optInt("electricLibraryId"));
                        voiceDetailBean.setLibName(libraryObject.optString("libName"));
                        voiceDetailBean.setLibraryId(libraryObject.optInt("libraryId"));
                        voiceDetailBean.setUserName(libraryObject.optString("userName"));
                    }
                    if (areaFlag == 2) {
                        // A missing or empty areaList gives an empty list rather than an
                        // exception.
                        if (areaListArray != null && areaListArray.length() != 0) {
                            for (int i = 0; i < areaListArray.length(); i++) {
                                JSONObject object = areaListArray.optJSONObject(i);
                                VoicePanelControlScopeBean voicePanelControlScopeBean = new VoicePanelControlScopeBean();
                                // optString and optInt give "" and 0 for missing keys, so a
                                // partial entry still becomes a bean.
                                voicePanelControlScopeBean.setFloorName(object.optString("floorName"));
                                voicePanelControlScopeBean.setAppFloorId(object.optInt("appFloorId"));
                                voicePanelControlScopeBean.setRoomName(object.optString("roomName"));
                                voicePanelControlScopeBean.setAppRoomId(object.optInt("appRoomId"));
                                voicePanelControlScopeBeans.add(voicePanelControlScopeBean);
                            }
                        }
                    }
                    // Once no view is attached, the parsed result is dropped without touching the
                    // UI.
                    if (getView() != null) {
                        getView().showContentView();

                        // The content view is shown before the data is delivered, which replaces
                        // the loading view shown in startRequest.
                        getView().getVoiceDetailSuccess(libFlag, voiceDetailBean,
                                areaFlag, voicePanelControlScopeBeans, userName);
                    }
                } catch (JSONException e) {
                    // On a JSONException the stack trace is printed and the error view is shown.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int responseCode, String msg) {
                // responseCode is not used, and only the server message reaches the error view.
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int statusCode, String error) {
                if (getView() != null) {
                    // Transport errors show the no-network view, whose retry button sends the
                    // request again.
                    getView().showNoNetworkView(error);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every pending request but leaves the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }
}
