/*
 * Supports choosing a target for a voice-panel command: it loads the family's floors with their
 * rooms, then the appliances of a chosen room, keeping only a fixed list of appliance types. Both
 * requests decrypt the success payload with AESUtils and map the JSON by hand into beans for the
 * view. Each request's Disposable goes into a shared CompositeDisposable, which onDestroy clears.
 * getFamilyStruct reports problems only by toast, while getRoomListElectric switches the view
 * among no-network, error and content states and signals getRoomListElectricFinish from
 * endRequest.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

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

public class VoicePanelSelectCommandPresenter extends BasePresenter<VoicePanelSelectCommandContract.View>
        implements VoicePanelSelectCommandContract.Presenter {

    /**
     * Issues the family structure request.
     */
    private final FamilyModel familyModel;
    /**
     * Issues the room appliance list request.
     */
    private final HomepageModel homepageModel;
    /**
     * The instance selected by AESUtils.CLOUD; it decrypts both success payloads.
     */
    private final AESUtils aesUtils;
    private final CompositeDisposable compositeDisposable;

    public VoicePanelSelectCommandPresenter() {
        familyModel = new FamilyModel();
        homepageModel = new HomepageModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getFamilyStruct(String familyId) {
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {

            @Override
            public void onSuccess(String encryptStr) {

                try {
                    // The decrypted payload must be a JSON object. If it does not parse, the stack
                    // trace is printed and the view receives no callback at all.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(encryptStr));

                    // When appFloorList is missing or not an array, getFamilyStructSuccess is
                    // never called.
                    JSONArray jsonArray = jsonObject.optJSONArray("appFloorList");
                    if (null != jsonArray) {
                        List<FamilyStructBean> appFloorList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            // Entries that are not objects are skipped, so the floor list can be
                            // shorter than the array.
                            if (null == jsonObject1) continue;
                            FamilyStructBean familyStructBean = new FamilyStructBean();
                            familyStructBean.setAppFloorId(jsonObject1.optInt("appFloorId"));
                            familyStructBean.setFloorName(jsonObject1.optString("floorName"));

                            // A floor with no appRoomList array gets no room list set; an empty
                            // array gives an empty list.
                            JSONArray jsonArray1 = jsonObject1.optJSONArray("appRoomList");
                            if (null != jsonArray1) {
                                List<FamilyStructBean.RoomListBean> roomListBeanList = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.optJSONObject(j);
                                    if (null == jsonObject2) continue;
                                    FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                    roomListBean.setAppRoomId(jsonObject2.optInt("appRoomId"));
                                    roomListBean.setRoomName(jsonObject2.optString("roomName"));
                                    roomListBeanList.add(roomListBean);
                                }
                                familyStructBean.setAppRoomList(roomListBeanList);
                            }

                            appFloorList.add(familyStructBean);
                        }

                        if (null != getView()) {
                            getView().getFamilyStructSuccess(appFloorList);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                if (getView() != null) {
                    getView().showToastShort(failedMsg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getRoomListElectric(String familyId, String appFloorId, String appRoomId) {
        homepageModel.doGetRoomListElectric(familyId, appFloorId, appRoomId, new BaseObserver<String>() {

            @Override
            public void onSuccess(String encryptStr) {

                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(encryptStr));
                    JSONArray jsonArray = jsonObject.optJSONArray("listElec");
                    // The list stays null when listElec is missing or empty, and that null is
                    // delivered to the view. If every entry is filtered out, the view gets an
                    // empty list instead.
                    List<ElectricBean> electricBeanList = null;
                    if (null != jsonArray && jsonArray.length() != 0) {
                        electricBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each listElec entry is used without a null check, so every entry
                            // must be a JSON object.
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                            // optString gives an empty string when electricType is missing, which
                            // matches no allowed type, so that entry is skipped.
                            String electricType = jsonObject1.optString("electricType");
                            // Keeps an entry only if its type equals one of these names exactly.
                            // The comparison is case-sensitive, so a "Curtain" entry is dropped
                            // while a "curtain" entry is kept.
                            if (!electricType.equals("multilamp") && !electricType.equals("multilamp2") &&
                                    !electricType.equals("multilamp3") && !electricType.equals("multilamp4") &&
                                    !electricType.equals("switchSocket") && !electricType.equals("curtain") &&
                                    !electricType.equals("curtain2g") && !electricType.equals("rollershutter") &&
                                    !electricType.equals("lSCurtain") && !electricType.equals("zigBeeGateway") &&
                                    !electricType.equals("wifiTV") && !electricType.equals("wifiFan") &&
                                    !electricType.equals("wifiAir") && !electricType.equals("wifiAirComp") &&
                                    !electricType.equals("wifiDIYTV") && !electricType.equals("wifiDIYFan") &&
                                    !electricType.equals("wifiDIYAir") && !electricType.equals("wifiDIY") &&
                                    !electricType.equals("wifiAirCompDIY") && !electricType.equals("JTB300505") &&
                                    !electricType.equals("JTB300506") && !electricType.equals("JTB300507") &&
                                    !electricType.equals("JTB300508") && !electricType.equals("DualToneLightPro") &&
                                    !electricType.equals("DualToneLightProGroup") && !electricType.equals("TTLock") &&
                                    !electricType.equals("SmartBreaker") && !electricType.equals("CompoundSwitch") &&
                                    !electricType.equals("FingerBotPlus")) {
                                continue;
                            }

                            ElectricBean electricBean = new ElectricBean();
                            electricBean.setAppElectricId(jsonObject1.optInt("appElectricId"));
                            electricBean.setCheckingTime(jsonObject1.optInt("checkingTime"));
                            electricBean.setDevid(jsonObject1.optString("devid"));
                            electricBean.setElectricId(jsonObject1.optString("electricId"));
                            electricBean.setElectricName(jsonObject1.optString("electricName"));
                            electricBean.setElectricType(jsonObject1.optString("electricType"));
                            electricBean.setHostElectricId(jsonObject1.optInt("hostElectricId"));
                            electricBean.setIp(jsonObject1.optString("ip"));
                            electricBean.setIsFailed(jsonObject1.optInt("isFailed"));
                            electricBean.setDeviceIsValid(jsonObject1.optInt("deviceIsValid"));
                            electricBean.setLevel(jsonObject1.optString("level"));
                            // nodeId is read as a long; every other numeric id here is read as an
                            // int.
                            electricBean.setNodeId(jsonObject1.optLong("nodeId"));
                            electricBean.setPort(jsonObject1.optInt("port"));
                            electricBean.setSort(jsonObject1.optInt("sort"));
                            electricBean.setSource(jsonObject1.optInt("source"));
                            electricBean.setZwaveType(jsonObject1.optString("zwaveType"));
                            electricBean.setParentElectricId(jsonObject1.optString("parentElectricId"));

                            // Without an appElectricStatusList array, no status list is set; each
                            // element inside it must be a JSON object.
                            JSONArray jsonArray1 = jsonObject1.optJSONArray("appElectricStatusList");
                            if (null != jsonArray1) {
                                List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject2 = jsonArray1.optJSONObject(j);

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
                                    electricStatusBeanList.add(electricStatusBean);
                                }
                                electricBean.setElectricStatusBeanList(electricStatusBeanList);
                            }

                            electricBeanList.add(electricBean);
                        }

                    }
                    // The content view is shown before the list, which may be null, is delivered.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricBeanList);
                    }

                } catch (JSONException e) {
                    // A parse failure only prints the stack trace; no content, empty or error view
                    // is shown from here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError shows the no-network view and onFailed shows the error view, each with
                // the server's message.
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                if (getView() != null) {
                    getView().showErrorView(failedMsg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Only the disposable is registered; no loading view is shown from this presenter.
                compositeDisposable.add(disposable);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getRoomListElectricFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }
}
