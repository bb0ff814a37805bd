/*
 * Loads a family's floors and rooms, lists the other MusicBoxMini devices in a chosen room, and
 * sends the command that imports data from one device to another, reporting each outcome to the
 * attached view. Each request goes through a model with an anonymous BaseObserver. Its
 * startRequest adds the Disposable to the shared disposables set, its success branch decrypts the
 * response with the CLOUD AES instance and parses it into beans with org.json, and its error
 * branches pass the message to the view. Every view call first checks getView() for null, and
 * onDestroy clears the set.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.HomepageModel;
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

/**
 * 语音面板导入数据
 */
public class VoicePanelImportDataPresenter extends BasePresenter<VoicePanelImportDataContract.View> implements VoicePanelImportDataContract.Presenter {

    /**
     * Each of the three models carries one of the requests: FamilyModel the floor and room tree,
     * HomepageModel the room's device list, VoicePanelModel the import command.
     */
    public final FamilyModel familyModel;
    public final HomepageModel homepageModel;
    public final VoicePanelModel voicePanelModel;
    /**
     * Every success handler that reads the body passes the raw response string through this
     * decryptor before building a JSONObject from it.
     */
    public final AESUtils aesUtils;
    /**
     * Shared by all three requests: each startRequest adds its Disposable here, so onDestroy can
     * cancel whatever is still running in one call.
     */
    public final CompositeDisposable disposables;

    public VoicePanelImportDataPresenter() {
        familyModel = new FamilyModel();
        homepageModel = new HomepageModel();
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * Fetches the floor and room tree of a family. Both kinds of failure only show a short toast,
     * so the current screen state stays as it was.
     */
    @Override
    public void getFamilyStruct(String familyId) {
        familyModel.doGetFamilyStruct(familyId, new BaseObserver<String>() {

            @Override
            public void onError(int code, String userInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showToastShort(userInfo);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showToastShort(errorInfo);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {

                // Tracking the disposable here is what lets onDestroy stop this request if the
                // screen closes before the response arrives.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The payload arrives encrypted, so it is decrypted before parsing; a
                    // decrypted text that is not a JSON object throws JSONException, which is
                    // caught below.
                    JSONObject dataJson = new JSONObject(aesUtils.decrypt(response));
                    JSONArray appFloorListJSONArray = dataJson.optJSONArray("appFloorList");
                    // If appFloorList is absent the view receives no callback at all, while an
                    // empty array still produces a callback with an empty list.
                    if (null != appFloorListJSONArray) {
                        List<FamilyStructBean> familyStructBeanList = new ArrayList<>();
                        for (int appFloorListIndex = 0; appFloorListIndex < appFloorListJSONArray.length(); appFloorListIndex++) {
                            JSONObject appFloorListItemJSONObject = appFloorListJSONArray.optJSONObject(appFloorListIndex);
                            // Elements that are not JSON objects are skipped, so the resulting
                            // list can be shorter than the array.
                            if (null != appFloorListItemJSONObject) {
                                FamilyStructBean familyStructBean = new FamilyStructBean();
                                // optInt and optString fall back to 0 and an empty string for
                                // missing keys, so a floor without an id or name is still added.
                                familyStructBean.setAppFloorId(appFloorListItemJSONObject.optInt("appFloorId"));
                                familyStructBean.setFloorName(appFloorListItemJSONObject.optString("floorName"));
                                JSONArray appRoomListJSONArray = appFloorListItemJSONObject.optJSONArray("appRoomList");
                                // A floor without appRoomList keeps the room list FamilyStructBean
                                // starts with, whereas an empty array sets an empty list.
                                if (null != appRoomListJSONArray) {
                                    List<FamilyStructBean.RoomListBean> roomListBeanList = new ArrayList<>();
                                    for (int appRoomListJSONArrayIndex = 0; appRoomListJSONArrayIndex < appRoomListJSONArray.length(); appRoomListJSONArrayIndex++) {
                                        JSONObject appRoomListJSONArrayItemJSONObject = appRoomListJSONArray.optJSONObject(appRoomListJSONArrayIndex);
                                        if (null != appRoomListJSONArrayItemJSONObject) {
                                            FamilyStructBean.RoomListBean roomListBean = new FamilyStructBean.RoomListBean();
                                            roomListBean.setAppRoomId(appRoomListJSONArrayItemJSONObject.optInt("appRoomId"));
                                            roomListBean.setRoomName(appRoomListJSONArrayItemJSONObject.optString("roomName"));
                                            roomListBeanList.add(roomListBean);
                                        }
                                    }
                                    familyStructBean.setAppRoomList(roomListBeanList);
                                }
                                familyStructBeanList.add(familyStructBean);
                            }
                        }
                        VoicePanelImportDataContract.View view = getView();
                        if (null != view) {
                            view.getFamilyStructSuccess(familyStructBeanList);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; the view gets neither data nor an error
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
            }
        });
    }

    /**
     * Lists the devices of one room and hands the view only the MusicBoxMini units other than the
     * panel being configured, which voicePanelElectricBean identifies by its electricId.
     */
    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId, ElectricBean voicePanelElectricBean) {
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            // Unlike getFamilyStruct, errors here switch the screen's status view: onError shows
            // the no-network view and onFailed shows the error view, each with the message.
            @Override
            public void onError(int code, String userInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showNoNetworkView(userInfo);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showErrorView(errorInfo);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {

                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {

                try {
                    // The list is created before parsing, so a missing or empty listElec still
                    // reaches the view as an empty list together with showContentView.
                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    JSONObject dataJson = new JSONObject(aesUtils.decrypt(response));
                    JSONArray listElecJSONArray = dataJson.optJSONArray("listElec");
                    if (null != listElecJSONArray && 0 != listElecJSONArray.length()) {
                        for (int jsonArrayIndex = 0; jsonArrayIndex < listElecJSONArray.length(); jsonArrayIndex++) {
                            JSONObject electricObject = listElecJSONArray.optJSONObject(jsonArrayIndex);
                            String electricType = electricObject.optString("electricType");
                            String electricId = electricObject.optString("electricId");
                            // 只保留其他的 MusicBoxMini，跳过自己本身
                            if (!(electricType.equals("MusicBoxMini") && !electricId.equals(voicePanelElectricBean.getElectricId()))) {
                                continue;
                            }
                            // Fields are copied one by one with opt getters, so missing keys
                            // become 0, 0L or an empty string instead of throwing.
                            ElectricBean electricBean = new ElectricBean();
                            electricBean.setAppElectricId(electricObject.optInt("appElectricId"));
                            electricBean.setCheckingTime(electricObject.optInt("checkingTime"));
                            electricBean.setDevid(electricObject.optString("devid"));
                            electricBean.setElectricId(electricObject.optString("electricId"));
                            electricBean.setElectricName(electricObject.optString("electricName"));
                            electricBean.setElectricType(electricObject.optString("electricType"));
                            electricBean.setHostElectricId(electricObject.optInt("hostElectricId"));
                            electricBean.setIp(electricObject.optString("ip"));
                            electricBean.setIsFailed(electricObject.optInt("isFailed"));
                            electricBean.setDeviceIsValid(electricObject.optInt("deviceIsValid"));
                            electricBean.setLevel(electricObject.optString("level"));
                            // nodeId is the only value read as a long here.
                            electricBean.setNodeId(electricObject.optLong("nodeId"));
                            electricBean.setPort(electricObject.optInt("port"));
                            electricBean.setSort(electricObject.optInt("sort"));
                            electricBean.setSource(electricObject.optInt("source"));
                            electricBean.setZwaveType(electricObject.optString("zwaveType"));
                            electricBean.setParentElectricId(electricObject.optString("parentElectricId"));

                            // A missing appElectricStatusList leaves the bean's status list unset.
                            // Each status entry carries its own room and floor ids and names.
                            JSONArray appElectricStatusJSONArray = electricObject.optJSONArray("appElectricStatusList");
                            if (null != appElectricStatusJSONArray) {
                                List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                for (int electricStatusIndex = 0; electricStatusIndex < appElectricStatusJSONArray.length(); electricStatusIndex++) {
                                    JSONObject electricStatusItemJSONObject = appElectricStatusJSONArray.optJSONObject(electricStatusIndex);
                                    ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                    electricStatusBean.setAppElectricStatusId(electricStatusItemJSONObject.optInt("appElectricStatusId"));
                                    electricStatusBean.setElectricIcon(electricStatusItemJSONObject.optString("electricIcon"));
                                    electricStatusBean.setElectricId(electricStatusItemJSONObject.optString("electricId"));
                                    electricStatusBean.setSort(electricStatusItemJSONObject.optInt("sort"));
                                    electricStatusBean.setStatus(electricStatusItemJSONObject.optInt("status"));
                                    electricStatusBean.setSubElectricName(electricStatusItemJSONObject.optString("subElectricName"));
                                    electricStatusBean.setZigBeePort(electricStatusItemJSONObject.optInt("zigBeePort"));
                                    electricStatusBean.setZwavePort(electricStatusItemJSONObject.optInt("zwavePort"));
                                    electricStatusBean.setHideFlag(electricStatusItemJSONObject.optInt("hideFlag"));
                                    electricStatusBean.setAppRoomId(electricStatusItemJSONObject.optInt("appRoomId"));
                                    electricStatusBean.setRoomName(electricStatusItemJSONObject.optString("roomName"));
                                    electricStatusBean.setAppFloorId(electricStatusItemJSONObject.optInt("appFloorId"));
                                    electricStatusBean.setFloorName(electricStatusItemJSONObject.optString("floorName"));
                                    electricStatusBeanList.add(electricStatusBean);
                                }
                                electricBean.setElectricStatusBeanList(electricStatusBeanList);
                            }
                            electricBeanList.add(electricBean);
                        }
                    }
                    // showContentView runs before the data callback, so the screen leaves any
                    // loading or error state even when the list is empty.
                    VoicePanelImportDataContract.View view = getView();
                    if (null != view) {
                        view.showContentView();
                        view.getRoomListElectricSuccess(electricBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

                // Reports the end of the request through its own callback, separate from
                // onSuccess, whose view calls are skipped when parsing throws.
                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.getRoomListElectricFinish();
                }
            }
        });
    }

    /**
     * Sends the command that imports data from the source device (fromElectricId, fromDevId) into
     * the target device at toFloor and toRoomId. The response body is never read; its arrival
     * alone counts as success.
     */
    @Override
    public void importCmd(int fromElectricId, int toElectricId, String fromDevId, int toFloor, String toRoomId) {

        voicePanelModel.doImportCmd(fromElectricId, toElectricId, fromDevId, toFloor, toRoomId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String userInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showFailedToast(userInfo);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showFailedToast(errorInfo);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {

                // A loading dialog with the importing text opens here and closes in endRequest, so
                // each import shows one loading cycle; errors only add a failure toast.
                disposables.add(disposable);
                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.showLoading(MyApplication.getInstance().getString(R.string.importing_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    // importCmdSuccess runs before the success toast, so the view handles the
                    // result first.
                    view.importCmdSuccess();
                    view.showSuccessToast(MyApplication.getInstance().getString(R.string.import_successful));
                }
            }

            @Override
            public void endRequest() {

                VoicePanelImportDataContract.View view = getView();
                if (null != view) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The base teardown runs first, then clear() disposes every tracked request; unlike
        // dispose(), clear() leaves the set usable afterwards.
        super.onDestroy(owner);
        if (null != disposables) {
            disposables.clear();
        }
    }
}
