/*
 * Loads the family's floor and room tree and a room's device list, and saves a camera-to-device
 * binding, passing the results to the contract view. Each request goes through a model with a
 * BaseObserver. The observer's startRequest puts the request's Disposable into the shared
 * container, and its other callbacks drive the view. Response bodies are AES-decrypted with the
 * cloud key, parsed with org.json and copied field by field into beans. Every callback checks
 * getView() first, so a response that arrives after the view has detached is dropped instead of
 * dereferencing null. The view decides the order of calls; nothing here chains one request to
 * another.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.add_electric;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.HomepageModel;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for binding a BriroLin camera to other devices in a room. It loads the family's floors
 * and rooms, lists the room's eligible devices, and saves the binding. Every request's Disposable
 * goes into one CompositeDisposable, so onDestroy can cancel all of them in one call.
 */
public class BriroLinCameraAddElectricPresenter extends BasePresenter<BriroLinCameraAddElectricContract.View> implements BriroLinCameraAddElectricContract.Presenter {

    private final FamilyModel familyModel;
    private final HomepageModel homepageModel;
    private final BriroLinModel briroLinModel;
    /**
     * Cloud-keyed decryptor applied to each response string before it is parsed as JSON, so a body
     * that does not decrypt to valid JSON ends in the JSONException branches below.
     */
    private final AESUtils aesUtils;
    /**
     * Owned by this presenter and filled only from startRequest callbacks; onDestroy clears it to
     * cancel requests still in flight.
     */
    private final CompositeDisposable disposables;

    /**
     * Creates its own model instances, so every presenter has separate models and its own
     * disposable container.
     */
    public BriroLinCameraAddElectricPresenter() {
        familyModel = new FamilyModel();
        homepageModel = new HomepageModel();
        briroLinModel = new BriroLinModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * The device list is forwarded to the model unchanged. The loading dialog opened in
     * startRequest is closed only in endRequest, and success notifies the view before it shows the
     * toast.
     */
    @Override
    public void eyeBindElectric(String appFamilyId, String devid, String electricType, JSONArray eyeElectricList) {
        briroLinModel.bindElectric(appFamilyId, devid, electricType, eyeElectricList, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registered first so that even a request that never completes can be cancelled
                // from onDestroy.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.saving_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().eyeBindElectricSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.saved_successfully));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void endRequest() {
                // The only place where the saving dialog opened in startRequest is dismissed.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getFamilyStruct(String familyId) {
        // Runs without any loading indicator, which is why endRequest below has nothing to undo.
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                // If "appFloorList" is absent, the view is never called. An empty array still
                // delivers an empty list. A JSONException is printed and its message shown as a
                // toast.
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    JSONArray appFloorList = jsonObject.optJSONArray("appFloorList");
                    if (appFloorList != null) {
                        List<FamilyStructBean> familyStructBeanList = new ArrayList<>();
                        for (int i = 0; i < appFloorList.length(); i++) {
                            JSONObject object = appFloorList.optJSONObject(i);
                            // Elements that are not JSON objects are skipped, so a floor list of
                            // [obj, null, obj] yields two beans.
                            if (object == null)
                                continue;
                            FamilyStructBean bean = new FamilyStructBean();
                            // optInt falls back to 0 and optString to an empty string when a key
                            // is missing, so incomplete floors or rooms still produce beans with
                            // default values.
                            bean.setAppFloorId(object.optInt("appFloorId"));
                            bean.setFloorName(object.optString("floorName"));
                            JSONArray appRoomList = object.optJSONArray("appRoomList");
                            // A floor without appRoomList is still added, but setAppRoomList is
                            // never called on its bean.
                            if (appRoomList != null) {
                                List<FamilyStructBean.RoomListBean> list = new ArrayList<>();
                                for (int j = 0; j < appRoomList.length(); j++) {
                                    JSONObject jsonObject1 = appRoomList.optJSONObject(j);
                                    if (jsonObject1 == null)
                                        continue;
                                    FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                    roomListBean.setAppRoomId(jsonObject1.optInt("appRoomId"));
                                    roomListBean.setRoomName(jsonObject1.optString("roomName"));
                                    list.add(roomListBean);
                                }
                                bean.setAppRoomList(list);
                            }
                            familyStructBeanList.add(bean);
                        }
                        if (getView() != null) {
                            getView().getFamilyStructSuccess(familyStructBeanList);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            // Left empty because this request shows no loading view that would need hiding.
            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Delivers only the room's devices whose type is on the whitelist below. Loading and error
     * states go to full-screen status views rather than toasts.
     */
    @Override
    public void getRoomListElectric(String appFamilyId, String appFloorId, String appRoomId) {
        homepageModel.doGetRoomListElectric(appFamilyId, appFloorId, appRoomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The list is created before parsing, so a missing or empty listElec still
                    // reaches the view as an empty list after showContentView.
                    List<ElectricBean> electricList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    JSONArray listElec = jsonObject.optJSONArray("listElec");
                    if (listElec != null && listElec.length() != 0) {
                        for (int i = 0; i < listElec.length(); i++) {
                            JSONObject object = listElec.optJSONObject(i);
                            String electricType = object.optString("electricType");
                            String devid = object.optString("devid");
                            // Case-sensitive whitelist of ten types. A device typed "curtain" is
                            // kept, while any other value, including an empty string from a
                            // missing key, is skipped without building a bean.
                            if (electricType.equals("multilamp")
                                    || electricType.equals("multilamp2")
                                    || electricType.equals("multilamp3")
                                    || electricType.equals("multilamp4")
                                    || electricType.equals("switchSocket")
                                    || electricType.equals("curtain")
                                    || electricType.equals("curtain2g")
                                    || electricType.equals("rollershutter")
                                    || electricType.equals("lSCurtain")
                                    || electricType.equals("TTLock")
                                    ) {
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppElectricId(object.optInt("appElectricId"));
                                electricBean.setCheckingTime(object.optInt("checkingTime"));
                                electricBean.setDevid(object.optString("devid"));
                                electricBean.setElectricId(object.optString("electricId"));
                                electricBean.setElectricName(object.optString("electricName"));
                                electricBean.setElectricType(object.optString("electricType"));
                                electricBean.setHostElectricId(object.optInt("hostElectricId"));
                                electricBean.setIp(object.optString("ip"));
                                electricBean.setIsFailed(object.optInt("isFailed"));
                                electricBean.setDeviceIsValid(object.optInt("deviceIsValid"));
                                electricBean.setLevel(object.optString("level"));
                                // nodeId is the only field read with optLong; every other numeric
                                // field uses optInt.
                                electricBean.setNodeId(object.optLong("nodeId"));
                                electricBean.setPort(object.optInt("port"));
                                electricBean.setSort(object.optInt("sort"));
                                electricBean.setSource(object.optInt("source"));
                                electricBean.setZwaveType(object.optString("zwaveType"));
                                electricBean.setParentElectricId(object.optString("parentElectricId"));
                                // Each status entry is copied with its room and floor fields. When
                                // the array is absent, the bean's status list is left unset.
                                JSONArray appElectricStatusList = object.optJSONArray("appElectricStatusList");
                                if (appElectricStatusList != null) {
                                    List<ElectricStatusBean> statusBeanList = new ArrayList<>();
                                    for (int j = 0; j < appElectricStatusList.length(); j++) {
                                        JSONObject statusObject = appElectricStatusList.optJSONObject(j);
                                        ElectricStatusBean bean = new ElectricStatusBean();
                                        bean.setAppElectricStatusId(statusObject.optInt("appElectricStatusId"));
                                        bean.setElectricIcon(statusObject.optString("electricIcon"));
                                        bean.setElectricId(statusObject.optString("electricId"));
                                        bean.setSort(statusObject.optInt("sort"));
                                        bean.setStatus(statusObject.optInt("status"));
                                        bean.setSubElectricName(statusObject.optString("subElectricName"));
                                        bean.setZigBeePort(statusObject.optInt("zigBeePort"));
                                        bean.setZwavePort(statusObject.optInt("zwavePort"));
                                        bean.setHideFlag(statusObject.optInt("hideFlag"));
                                        bean.setAppRoomId(statusObject.optInt("appRoomId"));
                                        bean.setRoomName(statusObject.optString("roomName"));
                                        bean.setAppFloorId(statusObject.optInt("appFloorId"));
                                        bean.setFloorName(statusObject.optString("floorName"));
                                        statusBeanList.add(bean);
                                    }
                                    electricBean.setElectricStatusBeanList(statusBeanList);
                                }
                                electricList.add(electricBean);
                            }
                        }
                    }
                    // The content view is shown before the list is handed over, so the view can
                    // render the list without restoring visibility itself.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // onError maps to the no-network view and onFailed to the generic error view, so the
            // view can tell the two apart.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            // Called in addition to the success or error handling, so the view can end refresh UI
            // in one place.
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getRoomListElectricFinish();
                }
            }
        });
    }

    /**
     * clear() disposes every pending request but leaves the container usable, after the base class
     * has done its own teardown.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
