/*
 * Loads a family's floor-and-room tree and the list of devices in one room. Each request goes
 * through a model with a BaseObserver whose disposable is kept in disposables. On success the body
 * is decrypted with the cloud AES instance, parsed by hand with org.json into beans, and passed to
 * the view. The two requests report problems differently: the structure request only shows toasts,
 * while the room request switches the view between no-network, error and content states and
 * signals when loading ends. onDestroy disposes anything still running.
 */
package com.calletor.solaiot.module.intellect.my_intellect.create;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 选择智控命令
 */
public final class IntellectSelectCommandPresenter extends BasePresenter<IntellectSelectCommandContract.View> implements IntellectSelectCommandContract.Presenter {

    /**
     * Issues the family structure request behind getFamilyStruct.
     */
    @NotNull
    public final FamilyModel familyModel;
    /**
     * Issues the per-room device list request behind getRoomListElectric.
     */
    @NotNull
    public final HomepageModel homepageModel;
    /**
     * Both success handlers decrypt the response body with this instance before parsing. If the
     * decrypted text is not valid JSON, the handler ends in its JSONException branch.
     */
    public final AESUtils aesUtils;
    /**
     * Holds the disposable of every request started here until onDestroy clears them.
     */
    @NotNull
    public final CompositeDisposable disposables;

    public IntellectSelectCommandPresenter() {
        this.familyModel = new FamilyModel();
        this.homepageModel = new HomepageModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void getFamilyStruct(int familyId) {
        // The id is sent as a string. Results reach the view only through getFamilyStructSuccess,
        // and errors only as short toasts; no loading or page state is changed.
        familyModel.doGetFamilyStruct(String.valueOf(familyId), new BaseObserver<String>() {
            @Override
            public void onError(int code, @Nullable String errorMsg) {
                IntellectSelectCommandContract.View view = getView();
                if (view != null) {
                    view.showToastShort(errorMsg);
                }
            }

            // onError and onFailed both just toast their message, which the annotations allow to
            // be null.
            @Override
            public void onFailed(int failCode, @Nullable String message) {
                IntellectSelectCommandContract.View view = getView();
                if (view != null) {
                    view.showToastShort(message);
                }
            }

            @Override
            public void startRequest(@Nullable Disposable disposable) {
                // A null disposable is skipped because CompositeDisposable.add rejects null.
                if (disposable != null) {
                    disposables.add(disposable);
                }
            }

            @Override
            public void onSuccess(@Nullable String message) {
                try {
                    // If the decrypted text is not valid JSON, the catch below prints the trace
                    // and shows the parse message to the view.
                    JSONObject respJson = new JSONObject(aesUtils.decrypt(message));
                    // optJSONArray returns null when the key is missing or is not an array. In
                    // that case no view callback fires at all, and the view keeps whatever it
                    // already showed.
                    JSONArray appFloorList = respJson.optJSONArray("appFloorList");
                    if (appFloorList != null) {
                        List<FamilyStructBean> familyStructBeans = new ArrayList<>();
                        // Floors keep the response order. Array entries that are not JSON objects
                        // are skipped instead of being added as empty beans.
                        for (int i = 0, size = appFloorList.length(); i < size; i++) {
                            JSONObject jsonObject = appFloorList.optJSONObject(i);
                            if (jsonObject != null) {
                                FamilyStructBean bean = new FamilyStructBean();
                                // optInt falls back to 0 and optString to an empty string, so a
                                // floor without appFloorId is still added, with id 0 and its name
                                // read the same way.
                                bean.setAppFloorId(jsonObject.optInt("appFloorId"));
                                bean.setFloorName(jsonObject.optString("floorName"));
                                JSONArray appRoomList = jsonObject.optJSONArray("appRoomList");
                                // A floor without appRoomList is never given a room list by this
                                // code, while an empty array gives it an empty list. Rooms that
                                // are not JSON objects are skipped, as floors are.
                                if (appRoomList != null) {
                                    List<FamilyStructBean.RoomListBean> roomBeans = new ArrayList<>();
                                    for (int j = 0, roomSize = appRoomList.length(); j < roomSize; j++) {
                                        JSONObject roomJson = appRoomList.optJSONObject(j);
                                        if (roomJson != null) {
                                            FamilyStructBean.RoomListBean roomBean = new FamilyStructBean.RoomListBean();
                                            roomBean.setAppRoomId(roomJson.optInt("appRoomId"));
                                            roomBean.setRoomName(roomJson.optString("roomName"));
                                            roomBeans.add(roomBean);
                                        }
                                    }
                                    bean.setAppRoomList(roomBeans);
                                }
                                familyStructBeans.add(bean);
                            }
                        }
                        // Called even when the parsed list is empty. For example, "appFloorList":
                        // [] delivers an empty list.
                        IntellectSelectCommandContract.View view = getView();
                        if (view != null) {
                            view.getFamilyStructSuccess(familyStructBeans);
                        }
                    }
                } catch (JSONException e) {
                    // When a response arrives but cannot be parsed, the trace is printed and the
                    // exception message is shown as a toast.
                    e.printStackTrace();
                    IntellectSelectCommandContract.View view = getView();
                    if (view != null) {
                        view.showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getRoomListElectric(int familyId, int floorId, int roomId) {
        // Unlike getFamilyStruct, this request drives the view's page states. Errors show the
        // no-network page, failures and parse errors show the error page, success shows the
        // content page, and endRequest reports the end of loading.
        homepageModel.doGetRoomListElectric(String.valueOf(familyId), String.valueOf(floorId), String.valueOf(roomId), new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // getRoomListElectricFinish is sent from endRequest instead of from the success or
                // error callbacks, so the view learns the request ended separately from its
                // outcome.
                IntellectSelectCommandContract.View view = getView();
                if (view != null) {
                    view.getRoomListElectricFinish();
                }
            }

            @Override
            public void onError(int code, @Nullable String errorMsg) {
                IntellectSelectCommandContract.View view = getView();
                if (view != null) {
                    // onError and onFailed lead to different pages: onError to the no-network view
                    // and onFailed to the error view with the server message.
                    view.showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int failCode, @Nullable String message) {
                IntellectSelectCommandContract.View view = getView();
                if (view != null) {
                    view.showErrorView(message);
                }
            }

            @Override
            public void startRequest(@Nullable Disposable disposable) {
                if (disposable != null) {
                    // Stored so that onDestroy can dispose a room request that is still pending.
                    disposables.add(disposable);
                }
            }

            @Override
            public void onSuccess(@Nullable String message) {
                try {
                    // The list is created before parsing, so an absent or empty listElec still
                    // hands the view an empty list instead of nothing.
                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    JSONObject respJson = new JSONObject(aesUtils.decrypt(message));
                    JSONArray jsonArray = respJson.optJSONArray("listElec");
                    // A missing key, a non-array value and [] all skip the loop. The view still
                    // gets showContentView followed by an empty list.
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0, size = jsonArray.length(); i < size; i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            // Only the device types in the cases below are kept; any other
                            // electricType falls to default and is dropped. For example, a
                            // listElec with one WifiBed entry and one entry of an unlisted type
                            // yields a one-element list holding the WifiBed device.
                            switch (jsonObject.optString("electricType")) {
                                case "WifiTeaService":
                                case "WifiRollerShutter":
                                case "WifiBed":
                                case "WifiSofa":
                                case "SmartPetHouseDog":
                                case "WifiMultilamp":
                                case "JTB300505":
                                case "JTB300506":
                                case "JTB300507":
                                case "JTB300508":
                                case "WifiCareBed":
                                case "SmartPetHouse":
                                case "WifiCurtain2g":
                                    // Each kept device is copied field by field from the same JSON
                                    // object. A missing numeric field becomes 0 (optLong for
                                    // nodeId, optInt for the rest) and a missing string becomes an
                                    // empty string.
                                    ElectricBean electricBean = new ElectricBean();
                                    electricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                                    electricBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                                    electricBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                                    electricBean.setAppRoomId(jsonObject.optInt("appRoomId"));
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
                                    electricBean.setNodeId(jsonObject.optLong("nodeId"));
                                    electricBean.setPort(jsonObject.optInt("port"));
                                    electricBean.setSort(jsonObject.optInt("sort"));
                                    electricBean.setSource(jsonObject.optInt("source"));
                                    electricBean.setZwaveType(jsonObject.optString("zwaveType"));
                                    electricBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                                    electricBean.setParentElectricIcon(jsonObject.optString("parentElectricIcon"));

                                    // Statuses are optional. Without appElectricStatusList the
                                    // device is given no status list; otherwise each status is
                                    // added in response order, with the same 0 and empty-string
                                    // defaults.
                                    JSONArray jsonArray2 = jsonObject.optJSONArray("appElectricStatusList");
                                    if (jsonArray2 != null) {
                                        List<ElectricStatusBean> electricStatusBeans = new ArrayList<>();
                                        for (int j = 0, size2 = jsonArray2.length(); j < size2; j++) {
                                            JSONObject jsonObject2 = jsonArray2.optJSONObject(j);
                                            ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                            electricStatusBean.setAppElectricStatusId(jsonObject2.optInt("appElectricStatusId"));
                                            electricStatusBean.setElectricIcon(jsonObject2.optString("electricIcon"));
                                            electricStatusBean.setElectricId(jsonObject2.optString("electricId"));
                                            electricStatusBean.setSort(jsonObject2.optInt("sort"));
                                            electricStatusBean.setStatus(jsonObject2.optInt("status"));
                                            electricStatusBean.setSubElectricName(jsonObject2.optString("subElectricName"));
                                            electricStatusBean.setZigBeePort(jsonObject2.optInt("zigBeePort"));
                                            electricStatusBean.setZwavePort(jsonObject2.optInt("zwavePort"));
                                            electricStatusBean.setHideFlag(jsonObject2.optInt("hideFlag"));
                                            electricStatusBean.setCompFlag(jsonObject2.optInt("compFlag"));
                                            electricStatusBean.setAppRoomId(jsonObject2.optInt("appRoomId"));
                                            electricStatusBean.setRoomName(jsonObject2.optString("roomName"));
                                            electricStatusBean.setAppFloorId(jsonObject2.optInt("appFloorId"));
                                            electricStatusBean.setFloorName(jsonObject2.optString("floorName"));

                                            // A status may carry subBitList, which is parsed the
                                            // same way one level deeper. Here electricId is read
                                            // with optInt, while the device and status levels read
                                            // it with optString.
                                            JSONArray jsonArray3 = jsonObject2.optJSONArray("subBitList");
                                            if (jsonArray3 != null) {
                                                List<ElectricSubBitBean> electricSubBitBeans = new ArrayList<>();
                                                for (int k = 0, size3 = jsonArray3.length(); k < size3; k++) {
                                                    JSONObject jsonObject3 = jsonArray3.optJSONObject(k);
                                                    ElectricSubBitBean electricSubBitBean = new ElectricSubBitBean();
                                                    electricSubBitBean.setAppElectricId(jsonObject3.optInt("appElectricId"));
                                                    electricSubBitBean.setAppElectricStatusId(jsonObject3.optInt("appElectricStatusId"));
                                                    electricSubBitBean.setAppElectricSubBitId(jsonObject3.optInt("appElectricSubBitId"));
                                                    electricSubBitBean.setElectricId(jsonObject3.optInt("electricId"));
                                                    electricSubBitBean.setBitElectricName(jsonObject3.optString("bitElectricName"));
                                                    electricSubBitBean.setElectricIcon(jsonObject3.optString("electricIcon"));
                                                    electricSubBitBean.setBitPort(jsonObject3.optInt("bitPort"));
                                                    electricSubBitBean.setStatus(jsonObject3.optInt("status"));
                                                    electricSubBitBean.setHideFlag(jsonObject3.optInt("hideFlag"));
                                                    electricSubBitBeans.add(electricSubBitBean);
                                                }
                                                // Set only when subBitList is present, so the view
                                                // must allow a status with no sub-bit list.
                                                electricStatusBean.setElectricSubBitBeanList(electricSubBitBeans);
                                            }
                                            electricStatusBeans.add(electricStatusBean);
                                        }
                                        electricBean.setElectricStatusBeanList(electricStatusBeans);
                                    }
                                    // Devices are appended in response order, so among the kept
                                    // types the view sees the server's ordering.
                                    electricBeanList.add(electricBean);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // showContentView runs before getRoomListElectricSuccess, so the view leaves
                    // any loading or error page before it receives the list. getView is read again
                    // for the second call.
                    IntellectSelectCommandContract.View view = getView();
                    if (view != null) {
                        view.showContentView();
                    }
                    view = getView();
                    if (view != null) {
                        view.getRoomListElectricSuccess(electricBeanList);
                    }
                } catch (JSONException e) {
                    // The error page shows the exception message, and no success callback is sent
                    // for this response; endRequest still delivers the finish signal where
                    // BaseObserver calls it.
                    e.printStackTrace();
                    IntellectSelectCommandContract.View view = getView();
                    if (view != null) {
                        view.showErrorView(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(@Nullable LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every request still in flight and leaves disposables empty, so no further
        // model results are handled for this presenter.
        disposables.clear();
    }
}
