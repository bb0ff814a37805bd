/*
 * Loads data for the scene command picker: a family's floor and room structure, and the
 * controllable devices of one room. Each request runs through a model with a BaseObserver.
 * startRequest adds the subscription to a shared CompositeDisposable. onSuccess decrypts the body
 * with the cloud AES instance and parses the JSON by hand into beans. The results, or the errors,
 * then go to the attached view. Each callback checks getView first, since the view can be gone
 * when a response arrives, and onDestroy clears the disposables.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.ElectricSubBitBean;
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

public class SceneSelectCommandPresenter extends BasePresenter<SceneSelectCommandContract.View> implements SceneSelectCommandContract.Presenter {
    public final FamilyModel familyModel = new FamilyModel();
    public final HomepageModel homepageModel = new HomepageModel();
    /**
     * Both requests share this one decryptor, and each success body passes through it before JSON
     * parsing.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the subscription of each request started here, so that clear in onDestroy can dispose
     * them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getFamilyStruct(String familyId) {
        // Turns the decrypted object's "appFloorList" into one FamilyStructBean per floor, each
        // carrying its "appRoomList" rooms. Failures and errors only show a toast and leave the
        // view's current content in place.
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered here so that onDestroy can cancel the request if it is still running.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // If the decrypted body is not valid JSON, control goes to the catch and the
                    // view shows the parse message.
                    JSONObject jsonobject = new JSONObject(aesUtils.decrypt(t));
                    JSONArray appFloorList = jsonobject.optJSONArray("appFloorList");

                    // A response without "appFloorList" produces no view callback at all, while an
                    // empty array sends an empty list.
                    if (appFloorList != null) {
                        List<FamilyStructBean> floorListBeans = new ArrayList<>();
                        for (int i = 0; i < appFloorList.length(); i++) {
                            JSONObject stuObject = appFloorList.optJSONObject(i);
                            // optJSONObject returns null for entries that are not objects, and
                            // those entries are skipped. List positions therefore need not match
                            // the response array; rooms are handled the same way.
                            if (stuObject != null) {
                                FamilyStructBean familyStructBean = new FamilyStructBean();
                                // The opt getters fall back instead of throwing, so a missing id
                                // becomes 0 and a missing name becomes an empty string.
                                familyStructBean.setAppFloorId(stuObject.optInt("appFloorId"));
                                familyStructBean.setFloorName(stuObject.optString("floorName"));
                                JSONArray jsonArray = stuObject.optJSONArray("appRoomList");
                                // For a floor without "appRoomList", no room setter is called, so
                                // the bean keeps whatever room list it starts with.
                                if (jsonArray != null) {
                                    List<FamilyStructBean.RoomListBean> roomListBeans = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject object = jsonArray.optJSONObject(j);
                                        if (object != null) {
                                            FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                            roomListBean.setAppRoomId(object.optInt("appRoomId"));
                                            roomListBean.setRoomName(object.optString("roomName"));
                                            roomListBeans.add(roomListBean);
                                        }
                                    }
                                    familyStructBean.setAppRoomList(roomListBeans);
                                }
                                floorListBeans.add(familyStructBean);
                            }
                        }
                        if (getView() != null) {
                            getView().getFamilyStructSuccess(floorListBeans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // A malformed decrypted body reaches the user only as the parse
                        // exception's message.
                        getView().showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }

            // This request needs no end hook, unlike the room device request.
            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId) {
        // Builds ElectricBeans from "listElec", each with its status list, and each status with
        // its sub-bit list. A success shows the content view. A parse failure or onFailed shows
        // the error view, and onError shows the no-network view. endRequest then signals
        // getRoomListElectricFinish.
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // Example: a body whose "listElec" holds one "curtain" and one unlisted type
                    // yields a list with a single bean.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(t));
                    JSONArray jsonArray = jsonObject.optJSONArray("listElec");

                    // Stays null when "listElec" is missing or empty, so the view receives null
                    // rather than an empty list. A non-empty array whose devices are all filtered
                    // out gives an empty list instead.
                    List<ElectricBean> electricBeanList = null;
                    if (jsonArray != null && jsonArray.length() != 0) {
                        electricBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            String electricType = object.optString("electricType");
                            // Keeps only device types on this list and drops every other type. The
                            // match is exact and case sensitive, so "Curtain" is not "curtain".
                            if (electricType.equals("multilamp")
                                    || electricType.equals("multilamp2")
                                    || electricType.equals("multilamp3")
                                    || electricType.equals("multilamp4")
                                    || electricType.equals("switchSocket")
                                    || electricType.equals("curtain")
                                    || electricType.equals("curtain2g")
                                    || electricType.equals("rollershutter")
                                    || electricType.equals("lSCurtain")
                                    || electricType.equals("zigBeeGateway")
                                    || electricType.equals("wifiTV")
                                    || electricType.equals("wifiFan")
                                    || electricType.equals("wifiAir")
                                    || electricType.equals("wifiDIYTV")
                                    || electricType.equals("wifiDIYFan")
                                    || electricType.equals("wifiDIYAir")
                                    || electricType.equals("wifiDIY")
                                    || electricType.equals("wifiAirComp")
                                    || electricType.equals("wifiAirCompDIY")
                                    || electricType.equals("JTB300505")
                                    || electricType.equals("JTB300506")
                                    || electricType.equals("JTB300507")
                                    || electricType.equals("JTB300508")
                                    || electricType.equals("DualToneLightPro")
                                    || electricType.equals("DualToneLightProGroup")
                                    || electricType.equals("SmartBreaker")
                                    || electricType.equals("CompoundSwitch")
                                    || electricType.equals("FingerBotPlus")
                                    || electricType.equals("TeaService")
                                    || electricType.equals("TeaCabinet")
                                    || electricType.equals("WifiMultilamp")
                                    || electricType.equals("SmartPetHouse")
                                    || electricType.equals("WifiTeaService")
                                    || electricType.equals("WifiSofa")
                                    || electricType.equals("WifiBed")
                                    || electricType.equals("SmartPetHouseDog")
                                    || electricType.equals("WifiCareBed")
                                    || electricType.equals("WifiRollerShutter")
                                    || electricType.equals("WifiCurtain2g")
                            ) {
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppElectricId(object.optInt("appElectricId"));
                                electricBean.setAppFamilyId(object.optInt("appFamilyId"));
                                electricBean.setAppFloorId(object.optInt("appFloorId"));
                                electricBean.setAppRoomId(object.optInt("appRoomId"));
                                electricBean.setCheckingTime(object.optInt("checkingTime"));
                                electricBean.setDevid(object.optString("devid"));
                                electricBean.setElectricId(object.optString("electricId"));
                                electricBean.setElectricName(object.optString("electricName"));
                                // Read again from the same key, so this equals the value that
                                // passed the filter above.
                                electricBean.setElectricType(object.optString("electricType"));
                                electricBean.setHostElectricId(object.optInt("hostElectricId"));
                                electricBean.setIp(object.optString("ip"));
                                electricBean.setIsFailed(object.optInt("isFailed"));
                                electricBean.setDeviceIsValid(object.optInt("deviceIsValid"));
                                electricBean.setLevel(object.optString("level"));
                                // nodeId is read as a long, while the other numeric ids are ints.
                                electricBean.setNodeId(object.optLong("nodeId"));
                                electricBean.setPort(object.optInt("port"));
                                electricBean.setSort(object.optInt("sort"));
                                electricBean.setSource(object.optInt("source"));
                                electricBean.setZwaveType(object.optString("zwaveType"));
                                electricBean.setParentElectricId(object.optString("parentElectricId"));
                                electricBean.setParentElectricIcon(object.optString("parentElectricIcon"));

                                // The status list and the sub-bit list are attached only when
                                // their arrays are present. Otherwise the beans keep their own
                                // starting values.
                                JSONArray jsonArray1 = object.optJSONArray("appElectricStatusList");
                                if (jsonArray1 != null) {
                                    List<ElectricStatusBean> electricStatusBeans = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject object1 = jsonArray1.optJSONObject(j);
                                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                        electricStatusBean.setAppElectricStatusId(object1.optInt("appElectricStatusId"));
                                        electricStatusBean.setElectricIcon(object1.optString("electricIcon"));
                                        electricStatusBean.setElectricId(object1.optString("electricId"));
                                        electricStatusBean.setSort(object1.optInt("sort"));
                                        electricStatusBean.setStatus(object1.optInt("status"));
                                        electricStatusBean.setSubElectricName(object1.optString("subElectricName"));
                                        electricStatusBean.setZigBeePort(object1.optInt("zigBeePort"));
                                        electricStatusBean.setZwavePort(object1.optInt("zwavePort"));
                                        electricStatusBean.setHideFlag(object1.optInt("hideFlag"));
                                        electricStatusBean.setCompFlag(object1.optInt("compFlag"));
                                        electricStatusBean.setAppRoomId(object1.optInt("appRoomId"));
                                        electricStatusBean.setRoomName(object1.optString("roomName"));
                                        electricStatusBean.setAppFloorId(object1.optInt("appFloorId"));
                                        electricStatusBean.setFloorName(object1.optString("floorName"));

                                        JSONArray subBitList = object1.optJSONArray("subBitList");
                                        if (subBitList != null) {
                                            List<ElectricSubBitBean> electricSubBitBeans = new ArrayList<>();
                                            for (int k = 0; k < subBitList.length(); k++) {
                                                JSONObject object2 = subBitList.optJSONObject(k);
                                                ElectricSubBitBean electricSubBitBean = new ElectricSubBitBean();
                                                electricSubBitBean.setAppElectricId(object2.optInt("appElectricId"));
                                                electricSubBitBean.setAppElectricStatusId(object2.optInt("appElectricStatusId"));
                                                electricSubBitBean.setAppElectricSubBitId(object2.optInt("appElectricSubBitId"));
                                                electricSubBitBean.setElectricId(object2.optInt("electricId"));
                                                electricSubBitBean.setBitElectricName(object2.optString("bitElectricName"));
                                                electricSubBitBean.setElectricIcon(object2.optString("electricIcon"));
                                                electricSubBitBean.setBitPort(object2.optInt("bitPort"));
                                                electricSubBitBean.setStatus(object2.optInt("status"));
                                                electricSubBitBean.setHideFlag(object2.optInt("hideFlag"));
                                                electricSubBitBeans.add(electricSubBitBean);
                                            }
                                            electricStatusBean.setElectricSubBitBeanList(electricSubBitBeans);
                                        }
                                        electricStatusBeans.add(electricStatusBean);
                                    }
                                    electricBean.setElectricStatusBeanList(electricStatusBeans);
                                }
                                electricBeanList.add(electricBean);
                            }
                        }
                    }

                    // Shows the content view before delivering the list, even when the list is
                    // null or empty.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // A body that will not parse replaces the screen with the error view,
                        // carrying the exception message.
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors reported through onError get the no-network view rather than onFailed's
                // error view.
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                // Forwarded apart from the success and failure paths, so the view can do its
                // end-of-request work in one place.
                if (getView() != null) {
                    getView().getRoomListElectricFinish();
                }
            }
        });
    }

    /**
     * Runs after the base teardown. clear disposes every stored subscription, so pending requests
     * stop delivering to this presenter, and the container can still accept new ones.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
