/*
 * Loads the data needed to pick a device and its command for a linkage. One request fetches a
 * family's floors with their rooms; another fetches a room's devices and keeps only those matching
 * the wanted device and type. Each response body is decrypted with aesUtils, parsed with org.json
 * and copied field by field into beans, which go to the attached view. Every request's Disposable
 * is added to compositeDisposable when it starts, and onDestroy clears that set so requests still
 * in flight are disposed. Each callback checks getView() first because the view may have detached
 * while a request was running.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_electric;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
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

/**
 * 联动选择指令 Presenter
 *
 */
public class LinkageElectricSelectCommandPresenter extends BasePresenter<LinkageElectricSelectCommandContract.View> implements LinkageElectricSelectCommandContract.Presenter {

    /**
     * The models issue the network requests and report the raw body or the error through the
     * BaseObserver callbacks passed to them.
     */
    public final FamilyModel familyModel = new FamilyModel();
    public final HomepageModel homepageModel = new HomepageModel();
    /**
     * Both onSuccess handlers pass the raw body through this instance's decrypt before any JSON
     * parsing, so the body must be the encrypted text, not plain JSON.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every request started by this presenter so onDestroy can dispose
     * them together.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void getFamilyStruct(String appFamilyId) {
        // Fetches the floor and room structure for appFamilyId and delivers it as one
        // FamilyStructBean per floor, each holding its rooms.
        familyModel.doGetFamilyStruct(appFamilyId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    // Malformed or undecryptable text raises a JSONException that is caught below
                    // and printed; the view then gets no success callback for this request.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(body));
                    JSONArray appFloorList = jsonObject.optJSONArray("appFloorList");
                    // If the decrypted object has no appFloorList array, the view gets no callback
                    // at all, not even an empty list.
                    if (appFloorList != null) {
                        FamilyStructBean floorListBean;
                        JSONObject appFloorObject;
                        List<FamilyStructBean> data = new ArrayList<>();
                        for (int i = 0; i < appFloorList.length(); i++) {
                            appFloorObject = appFloorList.optJSONObject(i);
                            // Array items that are not JSON objects are skipped, so data can be
                            // shorter than appFloorList. Missing keys take the optInt and
                            // optString defaults instead of failing.
                            if (appFloorObject != null) {
                                floorListBean = new FamilyStructBean();
                                floorListBean.setAppFloorId(appFloorObject.optInt("appFloorId"));
                                floorListBean.setFloorName(appFloorObject.optString("floorName"));
                                JSONArray roomListObject = appFloorObject.optJSONArray("appRoomList");
                                JSONObject roomListBeanObject;
                                // setAppRoomList is called only when appRoomList exists, so a
                                // floor without that array keeps whatever room list a new
                                // FamilyStructBean starts with.
                                if (roomListObject != null) {
                                    List<FamilyStructBean.RoomListBean> roomListBeanList = new ArrayList<>();
                                    for (int j = 0; j < roomListObject.length(); j++) {
                                        roomListBeanObject = roomListObject.optJSONObject(j);
                                        if (roomListBeanObject != null) {
                                            FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                            roomListBean.setAppRoomId(roomListBeanObject.optInt("appRoomId"));
                                            roomListBean.setRoomName(roomListBeanObject.optString("roomName"));
                                            roomListBeanList.add(roomListBean);
                                        }
                                    }
                                    floorListBean.setAppRoomList(roomListBeanList);
                                }
                                data.add(floorListBean);
                            }
                        }
                        // If the view has detached during the request, the parsed floors are
                        // discarded.
                        if (getView() != null)
                            getView().getFamilyStructSuccess(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only show a short toast with msg; no state view is changed and no retry
                // is started.
                if (getView() != null)
                    getView().showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same handling as onError: the message is shown as a toast and nothing else
                // changes.
                if (getView() != null)
                    getView().showToastShort(msg);
            }

            // No view callback is made when this request ends.
            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Loads the devices of one room and filters them for the device being configured. deviceType
     * and devId are not sent with the request; they are used only on the client to pick entries
     * out of listElec.
     */
    @Override
    public void getRoomListElectric(String appFamilyId, String appFloorId, String appRoomId, String deviceType, String devId) {
        homepageModel.doGetRoomListElectric(appFamilyId, appFloorId, appRoomId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(body));
                    JSONArray listElecArray = jsonObject.optJSONArray("listElec");
                    // listElec stays null when the array is missing or empty, and the view then
                    // receives null instead of an empty list.
                    List<ElectricBean> listElec = null;
                    if (listElecArray != null && listElecArray.length() != 0) {
                        ElectricBean electricBean;
                        JSONObject listElecObject;
                        listElec = new ArrayList<>();
                        //选择设备
                        for (int i = 0; i < listElecArray.length(); i++) {
                            // An entry passes the first filter when deviceType is NBLock, which
                            // lets every entry through, or when its devid equals devId. For
                            // example, with devId "a1" only entries whose devid is "a1" go on.
                            listElecObject = listElecArray.optJSONObject(i);
                            //NBLock 门锁 不需要判断
                            if ("NBLock".equals(deviceType) || devId.equals(listElecObject.optString("devid"))) {
                                // The type is read once here and copied onto the bean again below.
                                String electricType = listElecObject.optString("electricType");
                                // Second filter: only these 15 electricType values produce a bean,
                                // and an entry with a matching devid but any other type is
                                // dropped. The loop does not stop at the first match, so the list
                                // can hold several beans.
                                if (electricType.equals("multilamp") || electricType.equals("multilamp2") || electricType.equals("multilamp3") ||
                                        electricType.equals("multilamp4") || electricType.equals("switchSocket") ||
                                        electricType.equals("curtain") || electricType.equals("curtain2g") || electricType.equals("rollershutter") || electricType.equals("lSCurtain") ||
                                        electricType.equals("JTB100806") || electricType.equals("DualToneLightPro") || electricType.equals("DualToneLightProGroup") ||
                                        electricType.equals("SmartBreaker") || electricType.equals("CompoundSwitch") || electricType.equals("FingerBotPlus")) {

                                    // Every field is copied with an opt getter, so absent keys
                                    // become default values instead of raising an exception.
                                    electricBean = new ElectricBean();
                                    electricBean.setAppElectricId(listElecObject.optInt("appElectricId"));
                                    electricBean.setCheckingTime(listElecObject.optInt("checkingTime"));
                                    electricBean.setDevid(listElecObject.optString("devid"));
                                    electricBean.setElectricId(listElecObject.optString("electricId"));
                                    electricBean.setElectricName(listElecObject.optString("electricName"));
                                    electricBean.setElectricType(listElecObject.optString("electricType"));
                                    electricBean.setHostElectricId(listElecObject.optInt("hostElectricId"));
                                    electricBean.setIp(listElecObject.optString("ip"));
                                    electricBean.setIsFailed(listElecObject.optInt("isFailed"));
                                    electricBean.setDeviceIsValid(listElecObject.optInt("deviceIsValid"));
                                    electricBean.setLevel(listElecObject.optString("level"));
                                    electricBean.setNodeId(listElecObject.optLong("nodeId"));
                                    electricBean.setPort(listElecObject.optInt("port"));
                                    electricBean.setSort(listElecObject.optInt("sort"));
                                    electricBean.setSource(listElecObject.optInt("source"));
                                    electricBean.setZwaveType(listElecObject.optString("zwaveType"));

                                    // Status entries are copied in array order. Each one carries
                                    // its own room and floor id and name, read separately from the
                                    // device's fields.
                                    JSONArray electricStatusList = listElecObject.optJSONArray("appElectricStatusList");
                                    if (electricStatusList != null) {
                                        ElectricStatusBean electricStatusBean;
                                        JSONObject electricStatusObject;
                                        List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                        for (int j = 0; j < electricStatusList.length(); j++) {
                                            electricStatusObject = electricStatusList.optJSONObject(j);
                                            electricStatusBean = new ElectricStatusBean();
                                            electricStatusBean.setAppElectricStatusId(electricStatusObject.optInt("appElectricStatusId"));
                                            electricStatusBean.setElectricIcon(electricStatusObject.optString("electricIcon"));
                                            electricStatusBean.setElectricId(electricStatusObject.optString("electricId"));
                                            electricStatusBean.setSort(electricStatusObject.optInt("sort"));
                                            electricStatusBean.setStatus(electricStatusObject.optInt("status"));
                                            electricStatusBean.setSubElectricName(electricStatusObject.optString("subElectricName"));
                                            electricStatusBean.setZigBeePort(electricStatusObject.optInt("zigBeePort"));
                                            electricStatusBean.setZwavePort(electricStatusObject.optInt("zwavePort"));
                                            electricStatusBean.setHideFlag(electricStatusObject.optInt("hideFlag"));
                                            electricStatusBean.setCompFlag(electricStatusObject.optInt("compFlag"));
                                            electricStatusBean.setAppRoomId(electricStatusObject.optInt("appRoomId"));
                                            electricStatusBean.setRoomName(electricStatusObject.optString("roomName"));
                                            electricStatusBean.setAppFloorId(electricStatusObject.optInt("appFloorId"));
                                            electricStatusBean.setFloorName(electricStatusObject.optString("floorName"));
                                            electricStatusBeanList.add(electricStatusBean);
                                        }
                                        // The status list is set only when appElectricStatusList
                                        // exists; otherwise the bean keeps its initial list.
                                        electricBean.setElectricStatusBeanList(electricStatusBeanList);
                                    }

                                    listElec.add(electricBean);
                                }
                            }
                        }
                    }

                    // showContentView runs before the list is delivered, even when listElec is
                    // null, so the content area replaces any loading or error state.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(listElec);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError shows the no-network state with msg, while onFailed below shows the
                // general error state.
                if (getView() != null)
                    getView().showNoNetworkView(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showErrorView(msg);
            }

            @Override
            public void endRequest() {
                // Signals the view that this request has ended, separately from the success, error
                // and failure outcome.
                if (getView() != null)
                    getView().getRoomListElectricFinish();
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes every tracked request still in flight, so none of them calls back
        // through this presenter after the owner is destroyed.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
