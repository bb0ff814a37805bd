/*
 * Loads the device list for one room and sends Wi-Fi switch commands for the room screen.
 * getRoomListElectric picks the source: the cached encrypted payload when offline or in
 * local-login mode, otherwise the network. On transport errors it falls back to the cache, and
 * each fresh payload is written to the cache before parsing. parseElectricList decrypts that
 * payload, builds the nested electric, status and sub-bit beans, and reports success, empty or
 * error to the view. Every request's Disposable goes into one shared CompositeDisposable, and
 * onDestroy clears it so late responses stop.
 */
package com.calletor.solaiot.module.homepage.electric;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.ElectricSubBitBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.model.HomepageModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomElectricPresenter extends BasePresenter<RoomElectricContract.View> implements RoomElectricContract.Presenter {

    public final HomepageModel homepageModel = new HomepageModel();
    /**
     * Used only by wifiCommand.
     */
    public final ElectricModel electricModel = new ElectricModel();

    /**
     * Decrypts both the network payload and the cached copy, because the cache stores the raw
     * encrypted string exactly as it was received.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the Disposable of every request started in this presenter, so onDestroy can cancel
     * them all with one clear.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getRoomListElectric(final String appFamilyId, final String appFloorId, final String appRoomId) {
        // Offline or in local-login mode the cache is tried first. If it holds nothing for this
        // room, the code falls through and still issues the network request.
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            // The cache key is the three ids parsed as ints, e.g. "3", "1", "12" becomes (3, 1,
            // 12). A non-numeric id makes Integer.parseInt throw NumberFormatException here and in
            // the callbacks below.
            String listElec = AppCacheUtils.getInstance().getElectricListData(Integer.parseInt(appFamilyId), Integer.parseInt(appFloorId), Integer.parseInt(appRoomId));
            if (!TextUtils.isEmpty(listElec)) {
                parseElectricList(listElec);
                // Runs after parseElectricList has already delivered success, empty or error, so
                // the content view is shown whichever outcome was reported.
                getView().showContentView();
                // Returning here skips the network entirely, so on this path the cached list is
                // shown without being refreshed.
                return;
            }
        }
        homepageModel.doGetRoomListElectric(appFamilyId, appFloorId, appRoomId,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        // Registering the request lets onDestroy cancel it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                        // The view may have detached while the request was running, hence the null
                        // check before touching it.
                        if (getView() != null) {
                            getView().showContentView();
                        }
                    }

                    @Override
                    public void onSuccess(String dataBean) {
                        // The raw, still-encrypted payload is cached before parsing, so a later
                        // offline or failed load replays exactly this response.
                        AppCacheUtils.getInstance().setElectricListData(Integer.parseInt(appFamilyId), Integer.parseInt(appFloorId), Integer.parseInt(appRoomId), dataBean);
                        parseElectricList(dataBean);
                    }

                    // A failure reported through onFailed goes straight to the view without trying
                    // the cache, unlike onError below.
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (getView() != null) {
                            getView().getRoomListElectricError(errorMsg);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On onError the cached list for the same room is shown instead when one
                        // exists, keeping the last known devices on screen. Only when there is no
                        // cache does the error reach the view.
                        String listElec = AppCacheUtils.getInstance().getElectricListData(Integer.parseInt(appFamilyId), Integer.parseInt(appFloorId), Integer.parseInt(appRoomId));
                        if (!TextUtils.isEmpty(listElec)) {
                            parseElectricList(listElec);
                            return;
                        }
                        if (getView() != null) {
                            getView().getRoomListElectricError(errorMsg);
                        }
                    }
                });
    }

    /**
     * Decrypts the payload and builds three levels: electric, then its status list, then each
     * status's sub-bit list. Missing fields fall back to opt* defaults (0, 0L or ""). A
     * JSONException is printed and reported to the view as an error.
     */
    public final void parseElectricList(String dataBean) {
        try {
            List<ElectricBean> electricBeanList = new ArrayList<>();
            // Decryption happens first. A decrypted string that is not a JSON object throws
            // JSONException, which is handled at the bottom.
            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(dataBean));
            JSONArray jsonArray = jsonObject.optJSONArray("listElec");
            // A missing or empty listElec reports empty and skips the success callback, so the
            // view is never handed an empty list.
            if (jsonArray == null || jsonArray.length() == 0) {
                if (getView() != null) {
                    getView().getRoomListElectricEmpty();
                }
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                ElectricBean electricBean = new ElectricBean();
                electricBean.setAppElectricId(item.optInt("appElectricId"));
                electricBean.setCheckingTime(item.optInt("checkingTime"));
                electricBean.setDevid(item.optString("devid"));
                electricBean.setElectricId(item.optString("electricId"));
                electricBean.setElectricName(item.optString("electricName"));
                electricBean.setElectricType(item.optString("electricType"));
                electricBean.setHostElectricId(item.optInt("hostElectricId"));
                electricBean.setIp(item.optString("ip"));
                electricBean.setIsFailed(item.optInt("isFailed"));
                electricBean.setDeviceIsValid(item.optInt("deviceIsValid"));
                electricBean.setLevel(item.optString("level"));
                electricBean.setNodeId(item.optLong("nodeId"));
                electricBean.setPort(item.optInt("port"));
                electricBean.setSort(item.optInt("sort"));
                electricBean.setSource(item.optInt("source"));
                electricBean.setZwaveType(item.optString("zwaveType"));
                electricBean.setDevicePwd(item.optString("devicePwd"));
                electricBean.setParentElectricId(item.optString("parentElectricId"));
                electricBean.setCollectFlag(item.optInt("collectFlag"));
                electricBean.setRoomName(item.optString("roomName"));
                electricBean.setAccount(item.optString("account"));
                electricBean.setPassword(item.optString("password"));
                // The JSON key homeIdWifi fills the bean's homeId.
                electricBean.setHomeId(item.optLong("homeIdWifi"));
                electricBean.setParentElectricIcon(item.optString("parentElectricIcon"));
                //统计有几个子开关
                JSONArray appElectricStatusList = item.optJSONArray("appElectricStatusList");
                // Without appElectricStatusList the bean's status list is left unset rather than
                // set to an empty list. An empty array still yields an empty list.
                if (appElectricStatusList != null) {
                    List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                    for (int j = 0; j < appElectricStatusList.length(); j++) {
                        JSONObject jsonObject1 = appElectricStatusList.optJSONObject(j);
                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                        electricStatusBean.setAppElectricStatusId(jsonObject1.optInt("appElectricStatusId"));
                        electricStatusBean.setElectricIcon(jsonObject1.optString("electricIcon"));
                        electricStatusBean.setElectricId(jsonObject1.optString("electricId"));
                        electricStatusBean.setSort(jsonObject1.optInt("sort"));
                        electricStatusBean.setStatus(jsonObject1.optInt("status"));
                        electricStatusBean.setSubElectricName(jsonObject1.optString("subElectricName"));
                        electricStatusBean.setZigBeePort(jsonObject1.optInt("zigBeePort"));
                        electricStatusBean.setZwavePort(jsonObject1.optInt("zwavePort"));
                        electricStatusBean.setZigBeeDualController(jsonObject1.optInt("zigBeeDualController"));
                        electricStatusBean.setZigBeeTape(jsonObject1.optInt("zigBeeTape"));
                        electricStatusBean.setHideFlag(jsonObject1.optInt("hideFlag"));
                        electricStatusBean.setAppRoomId(jsonObject1.optInt("appRoomId"));
                        electricStatusBean.setRoomName(jsonObject1.optString("roomName"));
                        electricStatusBean.setAppFloorId(jsonObject1.optInt("appFloorId"));
                        electricStatusBean.setFloorName(jsonObject1.optString("floorName"));
                        //获取子开关
                        JSONArray jsonArray1 = jsonObject1.optJSONArray("subBitList");
                        // Same rule one level down: a missing subBitList leaves the sub-bit list
                        // unset on this status bean.
                        if (jsonArray1 != null) {
                            List<ElectricSubBitBean> electricSubBitBeanList = new ArrayList<>();
                            for (int j1 = 0; j1 < jsonArray1.length(); j1++) {
                                JSONObject jsonObject2 = jsonArray1.optJSONObject(j1);
                                ElectricSubBitBean electricSubBitBean = new ElectricSubBitBean();
                                electricSubBitBean.setAppElectricId(jsonObject2.optInt("appElectricId"));
                                electricSubBitBean.setAppElectricStatusId(jsonObject2.optInt("appElectricStatusId"));
                                electricSubBitBean.setAppElectricSubBitId(jsonObject2.optInt("appElectricSubBitId"));
                                // Here electricId is read with optInt, while the status level
                                // above reads the same key with optString. optInt yields 0 for a
                                // value it cannot convert to a number.
                                electricSubBitBean.setElectricId(jsonObject2.optInt("electricId"));
                                electricSubBitBean.setBitElectricName(jsonObject2.optString("bitElectricName"));
                                electricSubBitBean.setElectricIcon(jsonObject2.optString("electricIcon"));
                                electricSubBitBean.setBitPort(jsonObject2.optInt("bitPort"));
                                electricSubBitBean.setStatus(jsonObject2.optInt("status"));
                                electricSubBitBean.setHideFlag(jsonObject2.optInt("hideFlag"));
                                electricSubBitBeanList.add(electricSubBitBean);
                            }
                            electricStatusBean.setElectricSubBitBeanList(electricSubBitBeanList);
                        }
                        electricStatusBeanList.add(electricStatusBean);
                    }
                    electricBean.setElectricStatusBeanList(electricStatusBeanList);
                }
                // Beans are added in array order, so the view receives devices in the order the
                // payload lists them.
                electricBeanList.add(electricBean);
            }
            if (getView() != null) {
                getView().getRoomListElectricSuccess(electricBeanList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors reach the view through the same error callback as request errors,
            // carrying the JSONException message.
            if (getView() != null) {
                getView().getRoomListElectricError(e.getMessage());
            }
        }

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every pending request but leaves the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }

    @Override
    public void wifiCommand(int msgType, int type, String appElectricId, int status,String subId) {
        // Fire-and-forget: success and completion are ignored and only failures surface as a short
        // toast. The room list is not reloaded after a command.
        electricModel.wifiCommand(msgType, type, appElectricId, status,subId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String dataBean) {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }

            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }
        });
    }
}
