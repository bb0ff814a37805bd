/*
 * Loads a family's floors and rooms, loads the devices in one room (keeping only certain device
 * types), and sends a request to bind a camera to chosen nodes. Each action calls a model with a
 * BaseObserver callback. The two read responses are decrypted with the shared aesUtils and parsed
 * by hand into beans. Every result reaches the view only if getView() is still non-null. Every
 * subscription is collected in compositeDisposable, and onDestroy clears it so pending requests
 * are disposed along with the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.add_electric;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.HomepageModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraAddElectricPresenter extends BasePresenter<CameraAddElectricContract.View> implements CameraAddElectricContract.Presenter {
    public final FamilyModel familyModel = new FamilyModel();
    public final HomepageModel homepageModel = new HomepageModel();
    public final CameraModel cameraModel = new CameraModel();
    /**
     * Obtained once with the CLOUD setting and reused to decrypt the response of both
     * getFamilyStruct and getRoomListElectric.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(
            AESUtils.CLOUD);

    /**
     * Receives the Disposable from every startRequest in this presenter so that onDestroy can
     * dispose all outstanding calls at once.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void getFamilyStruct(final String familyId) {
        // Shows no loading state: startRequest only registers the disposable and endRequest is
        // empty, so the view just receives a result or a toast.
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The response body is AES-encrypted and must be decrypted before parsing. If
                    // decryption or parsing throws a JSONException, it is printed and the view
                    // shows its message as a toast.
                    JSONObject data = new JSONObject(aesUtils.decrypt(s));
                    // When the key is absent, no view method is called at all, neither success nor
                    // error, so the view gets no callback for that response.
                    JSONArray appFloorList = data.optJSONArray("appFloorList");
                    if (appFloorList != null) {
                        List<FamilyStructBean> familyStructBeans = new ArrayList<>();
                        for (int i = 0; i < appFloorList.length(); i++) {
                            JSONObject jsonObject = appFloorList.optJSONObject(i);
                            // Entries that are not JSON objects are skipped, so the result can
                            // hold fewer floors than the array has entries.
                            if (jsonObject != null) {
                                FamilyStructBean familyStructBean = new FamilyStructBean();
                                // optInt and optString fall back to 0 and an empty string for
                                // missing keys, so a malformed floor still becomes a bean instead
                                // of throwing.
                                familyStructBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                                familyStructBean.setFloorName(jsonObject.optString("floorName"));
                                JSONArray appRoomList = jsonObject.optJSONArray("appRoomList");
                                // Without an appRoomList key, setAppRoomList is never called and
                                // the bean keeps whatever room list it starts with.
                                if (appRoomList != null) {
                                    List<FamilyStructBean.RoomListBean> roomListBeans = new ArrayList<>();
                                    for (int j = 0; j < appRoomList.length(); j++) {
                                        JSONObject jsonObject1 = appRoomList.optJSONObject(j);
                                        if (jsonObject1 != null) {
                                            FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                            roomListBean.setAppRoomId(jsonObject1.optInt("appRoomId"));
                                            roomListBean.setRoomName(jsonObject1.optString("roomName"));
                                            roomListBeans.add(roomListBean);
                                        }
                                    }
                                    familyStructBean.setAppRoomList(roomListBeans);
                                }
                                familyStructBeans.add(familyStructBean);
                            }
                        }
                        // Sent even when the list is empty, for example for "appFloorList": [], so
                        // the view can render an empty structure.
                        if (getView() != null) {
                            getView().getFamilyStructSuccess(familyStructBeans);
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    if (getView() != null) {
                        getView().showToastShort(exception.getMessage());
                    }
                }
            }

            // Both error callbacks only toast the message and leave the screen state untouched,
            // unlike getRoomListElectric, which switches views.
            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }
        });
    }

    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId) {
        // Results drive whole-screen states: content on success, an error view on parse failure or
        // onFailed, and a no-network view on onError.
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            // Always notifies the view through getRoomListElectricFinish when the request ends,
            // since startRequest shows no indicator of its own.
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getRoomListElectricFinish();
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Created before parsing, so an absent or empty listElec still reaches the
                    // view as an empty success list with the content view shown.
                    List<ElectricBean> electricBeans = new ArrayList<>();
                    JSONObject data = new JSONObject(aesUtils.decrypt(s));
                    JSONArray listElec = data.optJSONArray("listElec");
                    if (listElec != null && listElec.length() != 0) {
                        for (int i = 0; i < listElec.length(); i++) {
                            JSONObject jsonObject = listElec.optJSONObject(i);
                            String electricType = jsonObject.optString("electricType");
                            jsonObject.optString("devid");
                            // Only these nine types are kept, and any other type is dropped
                            // silently. For example, entries typed curtain, multilamp2 and an
                            // unlisted type yield a list of two beans.
                            if (electricType.equals("multilamp") ||
                                    electricType.equals("multilamp2") ||
                                    electricType.equals("multilamp3") ||
                                    electricType.equals("multilamp4") ||
                                    electricType.equals("switchSocket") ||
                                    electricType.equals("curtain") ||
                                    electricType.equals("curtain2g") ||
                                    electricType.equals("rollershutter") ||
                                    electricType.equals("lSCurtain")) {
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                                electricBean.setCheckingTime(jsonObject.optInt("checkingTime"));
                                electricBean.setDevid(jsonObject.optString("devid"));
                                electricBean.setElectricId(jsonObject.optString("electricId"));
                                electricBean.setElectricName(jsonObject.optString("electricName"));
                                electricBean.setElectricType(jsonObject.optString("electricType"));
                                electricBean.setHostElectricId(jsonObject.optInt("hostElectricId"));
                                electricBean.setIp(jsonObject.optString("ip"));
                                electricBean.setIsFailed(jsonObject.optInt("isFailed"));
                                electricBean.setDeviceIsValid(jsonObject.optInt("deviceIsValid"));
                                electricBean.setLevel(jsonObject.optString("level"));
                                // nodeId is read as a long, while the other numeric ids are ints.
                                electricBean.setNodeId(jsonObject.optLong("nodeId"));
                                electricBean.setPort(jsonObject.optInt("port"));
                                electricBean.setSort(jsonObject.optInt("sort"));
                                electricBean.setSource(jsonObject.optInt("source"));
                                electricBean.setZwaveType(jsonObject.optString("zwaveType"));
                                electricBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                                // Each status entry carries its own room and floor, so one
                                // device's sub-channels can belong to different rooms.
                                JSONArray appElectricStatusList = jsonObject.optJSONArray("appElectricStatusList");
                                if (appElectricStatusList != null) {
                                    List<ElectricStatusBean> electricStatusBeans = new ArrayList<>();
                                    for (int j = 0; j < appElectricStatusList.length(); j++) {
                                        JSONObject object = appElectricStatusList.optJSONObject(j);
                                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                        electricStatusBean.setAppElectricStatusId(object.optInt("appElectricStatusId"));
                                        electricStatusBean.setElectricIcon(object.optString("electricIcon"));
                                        electricStatusBean.setElectricId(object.optString("electricId"));
                                        electricStatusBean.setSort(object.optInt("sort"));
                                        electricStatusBean.setStatus(object.optInt("status"));
                                        electricStatusBean.setSubElectricName(object.optString("subElectricName"));
                                        electricStatusBean.setZigBeePort(object.optInt("zigBeePort"));
                                        electricStatusBean.setZwavePort(object.optInt("zwavePort"));
                                        electricStatusBean.setHideFlag(object.optInt("hideFlag"));
                                        electricStatusBean.setAppRoomId(object.optInt("appRoomId"));
                                        electricStatusBean.setRoomName(object.optString("roomName"));
                                        electricStatusBean.setAppFloorId(object.optInt("appFloorId"));
                                        electricStatusBean.setFloorName(object.optString("floorName"));
                                        electricStatusBeans.add(electricStatusBean);
                                    }
                                    electricBean.setElectricStatusBeanList(electricStatusBeans);
                                }
                                electricBeans.add(electricBean);
                            }
                        }
                    }
                    // The content view is shown before the list is delivered, so the view has left
                    // any loading or error state when it fills in the data.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricBeans);
                    }
                }catch (JSONException exception){
                    exception.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(exception.getMessage());
                    }
                }
            }

            // onError maps to the no-network view and onFailed to the generic error view, so each
            // failure kind gets its own screen.
            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showErrorView(errorMessage);
                }
            }
        });
    }

    @Override
    public void eyeBindElectric(String familyId, String electricId, JSONArray nodeIds) {
        // nodeIds is passed to the model unchanged; this presenter does not build or check it.
        cameraModel.doEyeBindElectric(familyId, electricId, nodeIds, new BaseObserver<String>() {
            // Shows a blocking "saving" indicator that endRequest hides again.
            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.saving_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            // The response body is neither decrypted nor read; any success callback counts as a
            // saved binding and triggers both the view callback and a success toast.
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().eyeBindElectricSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.saved_successfully));
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // clear() disposes every request still in flight, so no observer can call into the view
        // after the screen is destroyed.
        super.onDestroy(owner);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
