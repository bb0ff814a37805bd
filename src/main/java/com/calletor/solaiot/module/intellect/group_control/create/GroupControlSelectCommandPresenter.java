/*
 * Loads a family's floor and room layout and the devices of one room from the cloud, decrypts each
 * reply with the shared CLOUD AES instance, and parses the JSON by hand into beans for the view.
 * Both requests add their Disposable to one CompositeDisposable, which onDestroy clears to cancel
 * whatever is still pending. The device request keeps only entries that belong to the given
 * gateway id and that have one of a fixed set of electric types. Each view call checks getView()
 * first, so a reply that comes back with no view attached is dropped.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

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

public class GroupControlSelectCommandPresenter
        extends BasePresenter<GroupControlSelectCommandContract.View> implements GroupControlSelectCommandContract.Presenter {

    private final FamilyModel familyModel = new FamilyModel();
    private final HomepageModel homepageModel = new HomepageModel();

    /**
     * One AES instance for the CLOUD key set, shared by both callbacks below, since every response
     * body arrives encrypted.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the Disposable of every request started here, so onDestroy can cancel all of them at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getFamilyStruct(String familyId) {

        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                // 请求开始
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The decrypted text must be a JSON object; if it is not, the JSONException
                    // branch below runs instead of any success call.
                    JSONObject objAll = new JSONObject(aesUtils.decrypt(response));
                    JSONArray array = objAll.optJSONArray("appFloorList");
                    // When appFloorList is absent, nothing reaches the view, neither a list nor a
                    // toast.
                    if (array != null) {
                        List<FamilyStructBean> beanList = new ArrayList<>();
                        FamilyStructBean bean;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            // Entries that are not JSON objects are skipped, so one bad entry does
                            // not lose the whole floor list.
                            if (obj != null) {
                                bean = new FamilyStructBean();
                                // The opt getters return 0 or an empty string for missing keys
                                // instead of throwing, so a partial floor still produces a bean.
                                bean.setAppFloorId(obj.optInt("appFloorId"));
                                bean.setFloorName(obj.optString("floorName"));
                                JSONArray array1 = obj.optJSONArray("appRoomList");
                                // A floor without appRoomList never has setAppRoomList called, so
                                // its room list keeps whatever the bean starts with.
                                if (array1 != null) {
                                    List<FamilyStructBean.RoomListBean> roomListBeans = new ArrayList<>();
                                    FamilyStructBean.RoomListBean roomListBean;
                                    for (int j = 0; j < array1.length(); j++) {
                                        JSONObject object = array1.optJSONObject(j);
                                        if (object != null) {
                                            roomListBean = new FamilyStructBean.RoomListBean();
                                            roomListBean.setAppRoomId(object.optInt("appRoomId"));
                                            roomListBean.setRoomName(object.optString("roomName"));
                                            roomListBeans.add(roomListBean);
                                        }
                                    }
                                    bean.setAppRoomList(roomListBeans);
                                }
                                beanList.add(bean);
                            }
                        }
                        // An appFloorList of two floors, where the second floor has three rooms,
                        // reaches the view as two beans, and only the second carries three
                        // RoomListBeans.
                        if (getView() != null) {
                            getView().getFamilyStructSuccess(beanList);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is logged and its message shown to the view.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showToastShort(e.getMessage());
                    }
                }
            }

            // No finish signal is sent for this request, unlike the device list below.
            @Override
            public void endRequest() {

            }

            // Both onError and onFailed only show the message as a toast, so the screen's current
            // state stays as it is.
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
        });

    }

    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId, final String devId) {

        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                // 请求开始
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The list is created before parsing, so a missing or empty listElec still
                    // sends an empty list to the view.
                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    JSONObject objAll = new JSONObject(aesUtils.decrypt(response));
                    JSONArray array = objAll.optJSONArray("listElec");
                    if (array != null && array.length() != 0) {
                        ElectricBean bean;
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            String electricType = obj.optString("electricType");
                            // Both tests must pass and the comparisons are exact and
                            // case-sensitive. For example, an entry with the requested devid and
                            // type "curtain" is kept, while the same entry with type "Curtain", or
                            // with another gateway's devid, is dropped.
                            if (obj.optString("devid").equals(devId) &&
                                    (electricType.equals("multilamp") ||
                                            electricType.equals("multilamp2") ||
                                            electricType.equals("multilamp3") ||
                                            electricType.equals("multilamp4") ||
                                            electricType.equals("switchSocket") ||
                                            electricType.equals("curtain") ||
                                            electricType.equals("curtain2g") ||
                                            electricType.equals("rollershutter") ||
                                            electricType.equals("lSCurtain") ||
                                            electricType.equals("DualToneLightPro") ||
                                            electricType.equals("SmartBreaker"))) {
                                bean = new ElectricBean();
                                bean.setAppElectricId(obj.optInt("appElectricId"));
                                bean.setCheckingTime(obj.optInt("checkingTime"));
                                bean.setDevid(obj.optString("devid"));
                                bean.setElectricId(obj.optString("electricId"));
                                bean.setElectricName(obj.optString("electricName"));
                                bean.setElectricType(obj.optString("electricType"));
                                bean.setHostElectricId(obj.optInt("hostElectricId"));
                                bean.setIp(obj.optString("ip"));
                                bean.setIsFailed(obj.optInt("isFailed"));
                                bean.setDeviceIsValid(obj.optInt("deviceIsValid"));
                                bean.setLevel(obj.optString("level"));
                                bean.setNodeId(obj.optLong("nodeId"));
                                bean.setPort(obj.optInt("port"));
                                bean.setSort(obj.optInt("sort"));
                                bean.setSource(obj.optInt("source"));
                                bean.setZwaveType(obj.optString("zwaveType"));
                                bean.setParentElectricId(obj.optString("parentElectricId"));
                                // Each device may carry a list of sub-channels, and each one gets
                                // its own ElectricStatusBean with room and floor placement.
                                JSONArray array1 = obj.optJSONArray("appElectricStatusList");
                                if (array1 != null) {
                                    List<ElectricStatusBean> electricStatusBedList = new ArrayList<>();
                                    ElectricStatusBean electricStatusBean;
                                    for (int j = 0; j < array1.length(); j++) {
                                        JSONObject object = array1.optJSONObject(j);
                                        electricStatusBean = new ElectricStatusBean();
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
                                        electricStatusBedList.add(electricStatusBean);
                                    }
                                    // The status list is only set when appElectricStatusList is
                                    // present, so a device without it keeps the bean's default
                                    // list.
                                    bean.setElectricStatusBeanList(electricStatusBedList);
                                }
                                electricBeanList.add(bean);
                            }
                        }
                    }
                    // The content view is shown before the list is handed over, so an empty result
                    // still replaces any earlier error or no-network view.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // A parse failure here switches to the error view, whereas the
                        // family-structure request only shows a toast.
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // Tells the view that the device request has ended, so it can finish any loading
            // state.
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getRoomListElectricFinish();
                }
            }

            // The two failure callbacks lead to different screens: onError shows the no-network
            // view and onFailed shows the error view with the message.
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
        });

    }

    /**
     * The base presenter's teardown runs first, then clear() disposes every request that was
     * registered in startRequest and leaves the container empty.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

}
