/*
 * Fetches, decrypts and parses the data for the security device picker and hands it to the view.
 * Each request goes through a model with a BaseObserver whose startRequest adds its Disposable to
 * a shared CompositeDisposable, which onDestroy clears. Responses are AES-decrypted with the CLOUD
 * instance and parsed from JSON into beans, then delivered only while getView() is non-null.
 * getFamilyStruct reports problems as toasts. getRoomListElectric maps outcomes onto the view's
 * content, error and no-network states, keeps only a fixed set of device types, and ends the
 * refresh in endRequest.
 */
package com.calletor.solaiot.module.intellect.security.create;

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

public class SecurityCreatePresenter extends BasePresenter<SecurityCreateContract.View>
        implements SecurityCreateContract.Presenter {
    private final FamilyModel familyModel = new FamilyModel();
    private final HomepageModel homepageModel = new HomepageModel();
    /**
     * The CLOUD instance; every onSuccess payload goes through its decrypt before JSON parsing.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds every request registered in startRequest; onDestroy clears it to dispose them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getFamilyStruct(String familyId) {
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracked so that onDestroy can dispose it.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // If decryption or parsing throws a JSONException, it is printed and its
                    // message shown. The view's previous familyStructList stays.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // A missing appFloorList skips the view callback entirely, so the view's
                    // familyStructList keeps whatever value it had before.
                    JSONArray appFloorListJsonArray = jsonObject.optJSONArray("appFloorList");
                    if (appFloorListJsonArray != null) {
                        List<FamilyStructBean> familyStructBeanList = new ArrayList<>();
                        for (int i = 0; i < appFloorListJsonArray.length(); i++) {
                            // Entries that are not objects are skipped, so the bean list can be
                            // shorter than the JSON array.
                            JSONObject familyStructJsonObject = appFloorListJsonArray.optJSONObject(i);
                            if (familyStructJsonObject == null) {
                                continue;
                            }
                            FamilyStructBean familyStructBean = new FamilyStructBean();
                            // The opt getters return defaults for missing keys instead of
                            // throwing; for example, appFloorId becomes 0.
                            familyStructBean.setAppFloorId(familyStructJsonObject.optInt("appFloorId"));
                            familyStructBean.setFloorName(familyStructJsonObject.optString("floorName"));
                            JSONArray appRoomListJSONArray = familyStructJsonObject.optJSONArray("appRoomList");
                            // Without appRoomList the floor bean is still added, but its room list
                            // is never set.
                            if (appRoomListJSONArray != null) {
                                List<FamilyStructBean.RoomListBean> roomListBeanList = new ArrayList<>();
                                for (int j = 0; j < appRoomListJSONArray.length(); j++) {
                                    JSONObject appRoomListObject = appRoomListJSONArray.optJSONObject(j);
                                    if (appRoomListObject == null) {
                                        continue;
                                    }

                                    FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                    roomListBean.setAppRoomId(appRoomListObject.optInt("appRoomId"));
                                    roomListBean.setRoomName(appRoomListObject.optString("roomName"));
                                    roomListBeanList.add(roomListBean);
                                }
                                familyStructBean.setAppRoomList(roomListBeanList);
                            }
                            familyStructBeanList.add(familyStructBean);
                        }
                        // The view may be gone by the time the response arrives; the parsed list
                        // is then dropped.
                        if (getView() == null) {
                            return;
                        }
                        getView().getFamilyStructSuccess(familyStructBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showToastShort(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                if (getView() == null) {
                    return;
                }
                // A failed structure fetch only shows a toast; if the view's familyStructList was
                // still null, its next picker tap fetches again.
                getView().showToastShort(message);
            }

            @Override
            public void onFailed(int errorId, String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().showToastShort(errorMessage);
            }

            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId) {
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Created empty up front so that an absent or empty listElec still reaches the
                    // view as an empty list, which the view turns into its empty layout.
                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONArray listElecJsonArray = jsonObject.optJSONArray("listElec");
                    if (listElecJsonArray != null && listElecJsonArray.length() != 0) {
                        for (int i = 0; i < listElecJsonArray.length(); i++) {
                            JSONObject listElecJsonObject = listElecJsonArray.optJSONObject(i);
                            String electricType = listElecJsonObject.optString("electricType");
                            // Only these electricType values are kept, and every other device in
                            // the room is left out of the picker. Example: a room with three
                            // entries where one has type SmokeDetector yields a one-element list.
                            if (electricType.equals("doormagnetic")
                                    || electricType.equals("infraredSensors")
                                    || electricType.equals("doorsensor")
                                    || electricType.equals("NBLock")
                                    || electricType.equals("HumitureSensor")
                                    || electricType.equals("SmokeDetector")
                                    || electricType.equals("FlameSensor")
                                    || electricType.equals("Waterdetector")
                                    || electricType.equals("HumanSensor")
                                    || electricType.equals("ZG-205Z")) {
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppElectricId(listElecJsonObject.optInt("appElectricId"));
                                electricBean.setCheckingTime(listElecJsonObject.optInt("checkingTime"));
                                electricBean.setDevid(listElecJsonObject.optString("devid"));
                                electricBean.setElectricId(listElecJsonObject.optString("electricId"));
                                electricBean.setElectricName(listElecJsonObject.optString("electricName"));
                                // Read again from the JSON; it equals one of the values the filter
                                // above accepted.
                                electricBean.setElectricType(listElecJsonObject.optString("electricType"));
                                electricBean.setHostElectricId(listElecJsonObject.optInt("hostElectricId"));
                                electricBean.setIp(listElecJsonObject.optString("ip"));
                                electricBean.setIsFailed(listElecJsonObject.optInt("isFailed"));
                                electricBean.setDeviceIsValid(listElecJsonObject.optInt("deviceIsValid"));
                                electricBean.setLevel(listElecJsonObject.optString("level"));
                                // nodeId is read as a long, unlike the other numeric ids.
                                electricBean.setNodeId(listElecJsonObject.optLong("nodeId"));
                                electricBean.setPort(listElecJsonObject.optInt("port"));
                                electricBean.setSort(listElecJsonObject.optInt("sort"));
                                electricBean.setSource(listElecJsonObject.optInt("source"));
                                electricBean.setZwaveType(listElecJsonObject.optString("zwaveType"));
                                electricBean.setParentElectricId(listElecJsonObject.optString("parentElectricId"));
                                // A missing status list leaves the bean's status list unset
                                // instead of empty.
                                JSONArray appElectricStatusListJsonArray = listElecJsonObject.optJSONArray("appElectricStatusList");
                                if (appElectricStatusListJsonArray != null) {
                                    List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                    for (int j = 0; j < appElectricStatusListJsonArray.length(); j++) {
                                        JSONObject appElectricStatusListJsonObject = appElectricStatusListJsonArray.optJSONObject(j);
                                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                        electricStatusBean.setAppElectricStatusId(appElectricStatusListJsonObject.optInt("appElectricStatusId"));
                                        electricStatusBean.setElectricIcon(appElectricStatusListJsonObject.optString("electricIcon"));
                                        electricStatusBean.setElectricId(appElectricStatusListJsonObject.optString("electricId"));
                                        electricStatusBean.setSort(appElectricStatusListJsonObject.optInt("sort"));
                                        electricStatusBean.setStatus(appElectricStatusListJsonObject.optInt("status"));
                                        electricStatusBean.setSubElectricName(appElectricStatusListJsonObject.optString("subElectricName"));
                                        electricStatusBean.setZigBeePort(appElectricStatusListJsonObject.optInt("zigBeePort"));
                                        electricStatusBean.setZwavePort(appElectricStatusListJsonObject.optInt("zwavePort"));
                                        electricStatusBean.setHideFlag(appElectricStatusListJsonObject.optInt("hideFlag"));
                                        electricStatusBean.setAppRoomId(appElectricStatusListJsonObject.optInt("appRoomId"));
                                        electricStatusBean.setRoomName(appElectricStatusListJsonObject.optString("roomName"));
                                        electricStatusBean.setAppFloorId(appElectricStatusListJsonObject.optInt("appFloorId"));
                                        electricStatusBean.setFloorName(appElectricStatusListJsonObject.optString("floorName"));
                                        electricStatusBeanList.add(electricStatusBean);
                                    }
                                    electricBean.setElectricStatusBeanList(electricStatusBeanList);
                                }
                                electricBeanList.add(electricBean);
                            }
                        }
                    }

                    if(getView()==null){
                        return;
                    }
                    // Switches from the loading or error state to content before passing the list,
                    // which the view may then replace with its empty layout.
                    getView().showContentView();
                    getView().getRoomListElectricSuccess(electricBeanList);
                } catch (JSONException e) {
                    // A parse failure shows the error view, which offers the retry button.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int responseCode, String message) {
                if (getView() == null) {
                    return;
                }
                // onError shows the no-network state and onFailed shows the error state, each with
                // the server's message.
                getView().showNoNetworkView(message);
            }

            @Override
            public void onFailed(int errorId, String errorMessage) {
                if (getView() == null) {
                    return;
                }
                getView().showErrorView(errorMessage);
            }

            @Override
            public void endRequest() {
                // Lets the view stop the pull-to-refresh indicator; it is guarded like the other
                // callbacks because the view may be detached.
                if (getView() == null) {
                    return;
                }
                getView().getRoomListElectricFinish();
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // clear disposes every tracked request but, unlike dispose, leaves the container usable
        // for later additions.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
