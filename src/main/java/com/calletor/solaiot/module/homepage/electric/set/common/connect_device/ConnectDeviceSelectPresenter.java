/*
 * Loads rooms and candidate devices for the selection screen and hands them to the view. Both
 * requests go through model classes with a BaseObserver. Each reply is decrypted with the CLOUD
 * AESUtils instance, parsed with org.json into beans, and delivered only while a view is attached.
 * Every request's Disposable is collected so onDestroy can cancel work that is still running. The
 * device request also keeps only other DualToneLightPro devices that share the source device's
 * devid, and switches the view between content, error and no-network states.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.model.HomepageModel;
import com.calletor.solaiot.model.RoomModel;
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
 * 手机连接设备的设备选择界面，主持文件
 */
public class ConnectDeviceSelectPresenter extends BasePresenter<ConnectDeviceSelectContract.View> implements ConnectDeviceSelectContract.Presenter {
    private final RoomModel roomModel;
    private final HomepageModel homepageModel;
    /**
     * One decryptor serves both replies; it comes from AESUtils with the CLOUD selector.
     */
    private final AESUtils aesUtils;
    /**
     * Collects each request's Disposable from startRequest and is cleared in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ConnectDeviceSelectPresenter() {
        roomModel = new RoomModel();
        homepageModel = new HomepageModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    @Override
    public void getRoomList(String familyId, String floorId) {
        roomModel.doGetRoomList(familyId, floorId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    ArrayList<RoomBean> roomList = new ArrayList<>();

                    // If the decrypted reply is not a JSON array, the JSONException branch shows
                    // the parser's message as a toast.
                    JSONArray roomArray = new JSONArray(aesUtils.decrypt(data));
                    for (int i = 0; i < roomArray.length(); i++) {
                        JSONObject roomObject = roomArray.optJSONObject(i);

                        RoomBean roomBean = new RoomBean();
                        // opt getters never throw for a missing key: optInt gives 0 and optString
                        // gives an empty string.
                        roomBean.setAppFamilyId(roomObject.optInt("appFamilyId"));
                        roomBean.setAppFloorId(roomObject.optInt("appFloorId"));
                        roomBean.setAppRoomId(roomObject.optInt("appRoomId"));
                        roomBean.setCreateType(roomObject.optInt("createType"));
                        roomBean.setIsDefault(roomObject.optInt("isDefault"));
                        roomBean.setIsSyncValid(roomObject.optInt("isSyncValid"));
                        roomBean.setRoomId(roomObject.optInt("roomId"));
                        roomBean.setRoomName(roomObject.optString("roomName"));
                        roomBean.setSort(roomObject.optInt("sort"));

                        roomList.add(roomBean);
                    }
                    // The view may already be detached when the reply arrives, so delivery is
                    // skipped.
                    if (getView() != null) {
                        getView().getRoomListResult(roomList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failures only show a toast. The activity's room list stays null, so the next tap
                // on the room label tries again.
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId, ElectricBean electricBean) {
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Stays null when "listElec" is missing or empty, and the view is then told to
                    // show the empty state.
                    List<ElectricBean> electricList = null;

                    JSONObject response = new JSONObject(aesUtils.decrypt(data));
                    JSONArray electricArray = response.optJSONArray("listElec");
                    if (electricArray != null && electricArray.length() != 0) {
                        electricList = new ArrayList<>();

                        for (int i = 0; i < electricArray.length(); i++) {
                            JSONObject electricObject = electricArray.optJSONObject(i);

                            String electricId = electricObject.optString("electricId");
                            String electricType = electricObject.optString("electricType");
                            String devid = electricObject.optString("devid");
                            // Keeps a device only if it is not the source itself, has the source's
                            // devid and is of type DualToneLightPro. With source id "A" and devid
                            // "D", entries ("A","D"), ("B","E") and ("C","D" with another type)
                            // are skipped, and ("B","D", DualToneLightPro) is kept.
                            if (electricId.equals(electricBean.getElectricId()) || !devid.equals(electricBean.getDevid()) || !electricType.equals("DualToneLightPro")) {
                                continue;
                            }

                            ElectricBean deviceBean = new ElectricBean();
                            deviceBean.setAppElectricId(electricObject.optInt("appElectricId"));
                            deviceBean.setCheckingTime(electricObject.optInt("checkingTime"));
                            deviceBean.setDevid(electricObject.optString("devid"));
                            deviceBean.setElectricId(electricObject.optString("electricId"));
                            deviceBean.setElectricName(electricObject.optString("electricName"));
                            deviceBean.setElectricType(electricObject.optString("electricType"));
                            deviceBean.setHostElectricId(electricObject.optInt("hostElectricId"));
                            deviceBean.setIp(electricObject.optString("ip"));
                            deviceBean.setIsFailed(electricObject.optInt("isFailed"));
                            deviceBean.setDeviceIsValid(electricObject.optInt("deviceIsValid"));
                            deviceBean.setLevel(electricObject.optString("level"));
                            deviceBean.setNodeId(electricObject.optLong("nodeId"));
                            deviceBean.setPort(electricObject.optInt("port"));
                            deviceBean.setSort(electricObject.optInt("sort"));
                            deviceBean.setSource(electricObject.optInt("source"));
                            deviceBean.setZwaveType(electricObject.optString("zwaveType"));

                            JSONArray electricStatusArray = electricObject.optJSONArray("appElectricStatusList");
                            // When the key is missing, no status list is set on the bean.
                            if (electricStatusArray != null) {
                                List<ElectricStatusBean> electricStatusList = new ArrayList<>();

                                for (int j = 0; j < electricStatusArray.length(); j++) {
                                    JSONObject electricStatusObject = electricStatusArray.optJSONObject(j);

                                    ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                    electricStatusBean.setAppElectricStatusId(electricStatusObject.optInt("appElectricStatusId"));
                                    electricStatusBean.setElectricIcon(electricStatusObject.optString("electricIcon"));
                                    electricStatusBean.setElectricId(electricStatusObject.optString("electricId"));
                                    electricStatusBean.setSort(electricStatusObject.optInt("sort"));
                                    electricStatusBean.setStatus(electricStatusObject.optInt("status"));
                                    electricStatusBean.setSubElectricName(electricStatusObject.optString("subElectricName"));
                                    electricStatusBean.setZigBeePort(electricStatusObject.optInt("zigBeePort"));
                                    electricStatusBean.setZwavePort(electricStatusObject.optInt("zwavePort"));
                                    electricStatusBean.setZigBeeDualController(electricStatusObject.optInt("zigBeeDualController"));
                                    electricStatusBean.setZigBeeTape(electricStatusObject.optInt("zigBeeTape"));
                                    electricStatusBean.setHideFlag(electricStatusObject.optInt("hideFlag"));

                                    electricStatusBean.setAppRoomId(electricStatusObject.optInt("appRoomId"));
                                    electricStatusBean.setRoomName(electricStatusObject.optString("roomName"));

                                    electricStatusBean.setAppFloorId(electricStatusObject.optInt("appFloorId"));
                                    electricStatusBean.setFloorName(electricStatusObject.optString("floorName"));

                                    electricStatusList.add(electricStatusBean);
                                }
                                deviceBean.setElectricStatusBeanList(electricStatusList);
                            }

                            electricList.add(deviceBean);
                        }
                    }
                    if (getView() != null) {
                        // The content view is shown before the list is passed on, so even an empty
                        // result replaces the loading state.
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // A parse failure shows the error view, whose retry button reloads the
                        // device list.
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    // onError shows the no-network view, while onFailed below shows the general
                    // error view.
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Lets the activity stop the pull-to-refresh spinner once the request ends.
                    getView().getRoomListElectricFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request, so their callbacks no longer reach the view.
            disposables.clear();
        }
    }
}
