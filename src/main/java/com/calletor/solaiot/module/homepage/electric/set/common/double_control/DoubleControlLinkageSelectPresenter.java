/*
 * Loads the data for the double-control linkage picker: the rooms of a floor, and then the lights
 * in a room that can pair with a selected electric. Each request passes its Disposable to one
 * shared CompositeDisposable, which onDestroy clears. Each response is decrypted with the cloud
 * AES instance, parsed from JSON into beans and handed to the view. Every view call first checks
 * that a view is still attached, so a reply that arrives after the view is gone is dropped.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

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
 * description：双控联动Presenter
 */
public class DoubleControlLinkageSelectPresenter extends BasePresenter<DoubleControlLinkageSelectContract.View> implements DoubleControlLinkageSelectContract.Presenter {

    /**
     * Issues the room-list request; the result comes back as an encrypted string through the
     * observer below.
     */
    private final RoomModel roomModel = new RoomModel();
    /**
     * Issues the per-room electric-list request used by getRoomListElectric.
     */
    private final HomepageModel homepageModel = new HomepageModel();

    /**
     * A single decryptor serves both responses, so both endpoints must encrypt with the cloud key.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the subscription from every startRequest so that onDestroy can cancel requests
     * still in flight.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * description：获取房间列表
     *
     * @param familyId：家庭Id
     * @param floorId：楼层Id
     */
    @Override
    public void getRoomList(String familyId, String floorId) {
        // Both error and failure only show a toast, and endRequest does nothing, so the view gets
        // no finish signal for this request.
        roomModel.doGetRoomList(familyId, floorId, new BaseObserver<String>() {
            @Override
            public void onError(int status, String msg) {
                if (getView() != null) getView().showToastShort(msg);
            }

            @Override
            public void onFailed(int status, String msg) {
                if (getView() != null) getView().showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String returnData) {
                try {
                    // The response body is encrypted and must be decrypted before it can be parsed
                    // as a JSON array. On a parse error the exception is logged and shown as a
                    // toast, and the view gets no room list.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(returnData));
                    //解析房间列表
                    ArrayList<RoomBean> roomList = new ArrayList<>();
                    // Each element is mapped field by field with opt getters, so a missing key
                    // gives 0 or an empty string instead of an error.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        RoomBean roomBean = new RoomBean();
                        roomBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        roomBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        roomBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        roomBean.setCreateType(jsonObject.optInt("createType"));
                        roomBean.setIsDefault(jsonObject.optInt("isDefault"));
                        roomBean.setIsSyncValid(jsonObject.optInt("isSyncValid"));
                        roomBean.setRoomId(jsonObject.optInt("roomId"));
                        roomBean.setRoomName(jsonObject.optString("roomName"));
                        roomBean.setSort(jsonObject.optInt("sort"));
                        roomList.add(roomBean);
                    }
                    // An empty array still delivers an empty list rather than null.
                    if (getView() != null)
                        getView().getRoomListResult(roomList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showToastShort(e.getMessage());
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * description：获取同一主机下可双控联动的电器列表
     *
     * @param familyId       家庭ID
     * @param floorId        楼层ID
     * @param roomId         房间ID
     * @param selectedElectric: 电器对象
     */
    @Override
    public void getRoomListElectric(String familyId, String floorId, String roomId, ElectricBean selectedElectric) {
        // The three callbacks report problems differently: onError shows the no-network view,
        // onFailed shows the error view, and endRequest always calls the finish hook.
        homepageModel.doGetRoomListElectric(familyId, floorId, roomId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                //请求完成
                if (getView() != null)
                    getView().getRoomListElectricFinish();
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null)
                    getView().showNoNetworkView(msg);

            }

            @Override
            public void onFailed(int status, String msg) {
                if (getView() != null) getView().showErrorView(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String returnData) {
                try {
                    // Unlike the room list, this response is an object, and the electrics sit
                    // under its "listElec" array.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(returnData));
                    JSONArray jsonArray = jsonObject.optJSONArray("listElec");
                    // Stays null when "listElec" is missing or empty, so the view can receive
                    // null. If every entry is filtered out it receives an empty list instead.
                    List<ElectricBean> electricBeanList = null;
                    if (jsonArray != null && jsonArray.length() != 0) {
                        electricBeanList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject electricObject = jsonArray.optJSONObject(i);
                            String electricId = electricObject.optString("electricId");
                            String electricType = electricObject.optString("electricType");
                            String devId = electricObject.optString("devid");
                            // Drops the selected electric itself, then any electric on a different
                            // devid. For example, if the selection is id A on devid D1, then id B
                            // on D1 of type multilamp2 is kept, while id C on D2 is skipped.
                            if (electricId.equals(selectedElectric.getElectricId())) continue;
                            if (!devId.equals(selectedElectric.getDevid())) continue;
                            //只保留多路灯类型的电器
                            if (!(electricType.equals("multilamp") || electricType.equals("multilamp2") ||
                                    electricType.equals("multilamp3") || electricType.equals("multilamp4")))
                                continue;
                            //解析电器列表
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
                            electricBean.setNodeId(electricObject.optLong("nodeId"));
                            electricBean.setPort(electricObject.optInt("port"));
                            electricBean.setSort(electricObject.optInt("sort"));
                            electricBean.setSource(electricObject.optInt("source"));
                            electricBean.setZwaveType(electricObject.optString("zwaveType"));
                            // The status list is set only when the array is present; otherwise the
                            // bean keeps whatever list it starts with.
                            JSONArray electricStatusJsonArray = electricObject.optJSONArray("appElectricStatusList");
                            if (electricStatusJsonArray != null) {
                                List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                for (int j = 0; j < electricStatusJsonArray.length(); j++) {
                                    JSONObject electricStatusObject = electricStatusJsonArray.optJSONObject(j);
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
                                    electricStatusBean.setHideFlag(electricStatusObject.optInt("hideFlag"));
                                    electricStatusBean.setAppRoomId(electricStatusObject.optInt("appRoomId"));
                                    electricStatusBean.setRoomName(electricStatusObject.optString("roomName"));
                                    electricStatusBean.setAppFloorId(electricStatusObject.optInt("appFloorId"));
                                    electricStatusBean.setFloorName(electricStatusObject.optString("floorName"));
                                    electricStatusBeanList.add(electricStatusBean);
                                }
                                electricBean.setElectricStatusBeanList(electricStatusBeanList);
                            }
                            electricBeanList.add(electricBean);
                        }
                    }
                    //请求成功
                    if (getView() != null) {
                        // The content view is shown before the list is delivered, so the result
                        // arrives on a visible screen.
                        getView().showContentView();
                        getView().getRoomListElectricSuccess(electricBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error goes to the error view, whereas the room-list parser shows a
                    // toast.
                    if (getView() != null) getView().showErrorView(e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes all pending subscriptions, so no callback reaches the presenter after
        // destruction.
        if (compositeDisposable != null) compositeDisposable.clear();
    }

}
