/*
 * Runs the two network calls behind the control-scope screen and turns their results into view
 * callbacks. The family structure arrives as an encrypted string; it is decrypted with the CLOUD
 * AES instance and parsed into floor beans with rooms, each room's selected flag preset from
 * areaFlag and the earlier selection. Saving hands the activity's JSON scope to the voice panel
 * model and reports progress and the outcome through loading, toast and success calls. Every
 * subscription goes into one CompositeDisposable that onDestroy clears, and every callback checks
 * getView() for null because the view can be detached first.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.control_scope;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelControlScopePresenter extends BasePresenter<VoicePanelControlScopeContract.View> implements VoicePanelControlScopeContract.Presenter {

    public final FamilyModel familyModel;
    public final VoicePanelModel voicePanelModel;
    public final AESUtils aesUtils;
    /**
     * Collects the disposables of both requests so that onDestroy can cancel whichever are still
     * running.
     */
    public final CompositeDisposable disposables;

    public VoicePanelControlScopePresenter() {
        familyModel = new FamilyModel();
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getFamilyStruct(String appFamilyId, int areaFlag, ArrayList<VoicePanelControlScopeBean> voicePanelControlScopeBeans) {
        familyModel.doGetFamilyStruct(appFamilyId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // The disposable is added before anything else so that a request still in flight
                // is disposed when the view is destroyed.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject decryptJson = new JSONObject(aesUtils.decrypt(data));
                    JSONArray appFloorListArray = decryptJson.optJSONArray("appFloorList");
                    // A reply without appFloorList returns here without calling the view at all,
                    // so the loading view stays up.
                    if (appFloorListArray == null) return;
                    List<FamilyStructBean> familyStructList = new ArrayList<>();
                    for (int i = 0; i < appFloorListArray.length(); i++) {
                        JSONObject appFloorObject = appFloorListArray.optJSONObject(i);
                        // Entries that are not JSON objects are skipped, both here and in the room
                        // list below.
                        if (appFloorObject == null) continue;
                        FamilyStructBean bean = new FamilyStructBean();
                        bean.setAppFloorId(appFloorObject.optInt("appFloorId"));
                        bean.setFloorName(appFloorObject.optString("floorName"));
                        JSONArray appRoomListArray = appFloorObject.optJSONArray("appRoomList");
                        if (appRoomListArray != null) {
                            List<FamilyStructBean.RoomListBean> roomList = new ArrayList<>();
                            for (int j = 0; j < appRoomListArray.length(); j++) {
                                JSONObject appRoomObject = appRoomListArray.optJSONObject(j);
                                if (appRoomObject != null) {
                                    FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                    roomListBean.setAppRoomId(appRoomObject.optInt("appRoomId"));
                                    roomListBean.setRoomName(appRoomObject.optString("roomName"));

                                    // Mode 1 ticks every room. Mode 2 ticks a room when its
                                    // appRoomId equals any earlier bean's appRoomId, and the floor
                                    // is not compared: with an earlier selection of room 12, room
                                    // 12 is ticked and all others are not. Any other mode leaves
                                    // every room unticked.
                                    if (areaFlag == 1) {
                                        roomListBean.setSelected(true);
                                    } else if (areaFlag == 2) {
                                        for (VoicePanelControlScopeBean controlScopeBean : voicePanelControlScopeBeans) {
                                            if (roomListBean.getAppRoomId() == controlScopeBean.getAppRoomId()) {
                                                roomListBean.setSelected(true);
                                            }
                                        }
                                    }

                                    roomList.add(roomListBean);
                                }
                            }
                            bean.setAppRoomList(roomList);
                        }
                        familyStructList.add(bean);
                    }

                    if (getView() != null) {
                        // The content view is shown before the data is handed over, so the list
                        // appears as soon as it is filled.
                        getView().showContentView();
                        getView().getFamilyStructResult(familyStructList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                // onFailed shows the error view and onError shows the no-network view; both can
                // call the retry listener the activity sets in initStatusView.
                if (getView() != null) {
                    getView().showErrorView(failed);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    getView().showNoNetworkView(error);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void addVoiceArea(int appFamilyId, int appActuatorId, String actuatorId, int areaFlag, JSONArray scopeArray) {
        voicePanelModel.doAddVoiceArea(appFamilyId, appActuatorId, actuatorId, areaFlag,
                scopeArray, new BaseObserver<String>() {

                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                        if (getView() != null) {
                            // The saving dialog opened here is closed in endRequest.
                            getView().showLoading(MyApplication.getInstance().getString(R.string.saving_in_progress));
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        // The success toast is shown before addVoiceAreaSuccess, which finishes
                        // the activity.
                        if (getView() != null) {
                            //保存成功
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.saved_successfully));
                            getView().addVoiceAreaSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, String failed) {
                        if (getView() != null) {
                            getView().showFailedToast(failed);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (getView() != null) {
                            getView().showFailedToast(error);
                        }
                    }

                    @Override
                    public void endRequest() {
                        // Hides the saving dialog opened in startRequest.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
