/*
 * Loads one page of managed devices for a family and passes it to the view, and for list type 1
 * also refreshes the gateway connections through HostListObserver. The list response is decrypted
 * with the cloud AES instance and parsed into ElectricBean objects, each holding
 * ElectricStatusBean entries, which in turn hold ElectricSubBitBean entries. The presenter calls
 * the view's success, empty or error method, then its finish method. ElectricStateHandler runs on
 * the main looper and handles the gateway state replies that HostListObserver and
 * GatewayStartListener request. It stores them in MyApplication and broadcasts them over EventBus.
 * Both requests register their subscriptions in the shared CompositeDisposable, which onDestroy
 * clears.
 */
package com.calletor.solaiot.module.mine.device_manage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.ElectricSubBitBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.event.gateway.GatewayElectricStateEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceManageElectricListPresenter extends BasePresenter<DeviceManageElectricListContract.View>
        implements DeviceManageElectricListContract.Presenter{

    /**
     * Performs the paged list request; each call to getDeviceManagerList reuses this same model
     * instance.
     */
    public final ElectricModel electricModel = new ElectricModel();
    /**
     * Cloud AES instance. It decrypts the list response here, and HostListObserver reaches it
     * through getAesUtils to decrypt the host-list response.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Set in onSuccess from search.isNext and read in endRequest. onError and onFailed never
     * change it, so after a failed page the finish callback reports the flag from the last
     * successful page, or false if no page has succeeded yet.
     */
    public boolean hasNextPage;
    /**
     * Shared by the list request and the host-list request, since HostListObserver adds to it
     * through getDisposables. onDestroy clears it, which disposes every pending subscription.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Built on the main looper, so handleMessage always runs on the UI thread. HostListObserver
     * and GatewayStartListener call obtainMessage on it and pass the message to
     * SendCmdToCloudUtil.getAllEleState.
     */
    public ElectricStateHandler stateHandler = new ElectricStateHandler(Looper.getMainLooper());

    /**
     * Static accessors used by HostListObserver and GatewayStartListener to reach this presenter's
     * AES instance, disposables and state handler.
     */
    public static AESUtils getAesUtils(DeviceManageElectricListPresenter presenter) {
        return presenter.aesUtils;
    }

    public static CompositeDisposable getDisposables(DeviceManageElectricListPresenter presenter) {
        return presenter.disposables;
    }

    public static ElectricStateHandler getStateHandler(DeviceManageElectricListPresenter presenter) {
        return presenter.stateHandler;
    }

    @Override
    public void getDeviceManagerList(int appFamilyId,int type, int page, boolean isRefresh) {
        // Type 1 also refreshes the gateway connections. That request runs alongside the list
        // request, and appFamilyId is passed on as the residence id.
        if (type == 1) {
            getHostList(String.valueOf(appFamilyId));
        }
        // The success callback reaches the view only when the decrypted JSON has both a "search"
        // object and an "itemList" array. If either is missing, the view gets neither a success
        // call nor an error call from onSuccess.
        electricModel.doListDeviceManager(appFamilyId, type, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered so that onDestroy can cancel the request if the screen goes away
                // before the response arrives.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is encrypted JSON and must be decrypted before parsing. The
                    // expected shape is {"search":{"isNext":...},"itemList":[...]}.
                    JSONObject object = new JSONObject(aesUtils.decrypt(data));
                    JSONObject searchObject = object.optJSONObject("search");
                    if (searchObject != null) {
                        // Updated before the items are parsed, so endRequest sees the new value
                        // even if parsing later throws.
                        hasNextPage = searchObject.optBoolean("isNext");
                        JSONArray contentArray = object.optJSONArray("itemList");
                        if (contentArray != null) {
                            List<ElectricBean> contentList = new ArrayList<>();
                            // Maps each item field by field, using org.json's opt defaults for
                            // missing keys: 0 for int and long fields and an empty string for
                            // string fields. An item without an "appElectricStatusList" keeps
                            // whatever status list ElectricBean starts with.
                            for (int i = 0; i < contentArray.length(); i++) {
                                JSONObject contentObject = contentArray.optJSONObject(i);
                                ElectricBean electricBean = new ElectricBean();
                                electricBean.setAppFamilyId(contentObject.optInt("appFamilyId"));
                                electricBean.setAppFloorId(contentObject.optInt("appFloorId"));
                                electricBean.setFloorName(contentObject.optString("floorName"));
                                electricBean.setAppRoomId(contentObject.optInt("appRoomId"));
                                electricBean.setRoomName(contentObject.optString("roomName"));
                                electricBean.setAppElectricId(contentObject.optInt("appElectricId"));
                                electricBean.setCheckingTime(contentObject.optInt("checkingTime"));
                                electricBean.setDevid(contentObject.optString("devid"));
                                electricBean.setElectricId(contentObject.optString("electricId"));
                                electricBean.setElectricName(contentObject.optString("electricName"));
                                electricBean.setElectricType(contentObject.optString("electricType"));
                                electricBean.setHostElectricId(contentObject.optInt("hostElectricId"));
                                electricBean.setIp(contentObject.optString("ip"));
                                electricBean.setIsFailed(contentObject.optInt("isFailed"));
                                electricBean.setDeviceIsValid(contentObject.optInt("deviceIsValid"));
                                electricBean.setLevel(contentObject.optString("level"));
                                electricBean.setNodeId(contentObject.optLong("nodeId"));
                                electricBean.setPort(contentObject.optInt("port"));
                                electricBean.setSort(contentObject.optInt("sort"));
                                electricBean.setSource(contentObject.optInt("source"));
                                electricBean.setZwaveType(contentObject.optString("zwaveType"));
                                electricBean.setDevicePwd(contentObject.optString("devicePwd"));
                                electricBean.setParentElectricId(contentObject.optString("parentElectricId"));
                                electricBean.setAccount(contentObject.optString("account"));
                                electricBean.setPassword(contentObject.optString("password"));
                                // The server key "homeIdWifi" is stored as the bean's homeId.
                                electricBean.setHomeId(contentObject.optLong("homeIdWifi"));
                                electricBean.setParentElectricIcon(contentObject.optString("parentElectricIcon"));

                                // Second level: the status entries of one device. Each entry may
                                // carry its own "subBitList".
                                JSONArray electricStatusArray = contentObject.optJSONArray("appElectricStatusList");
                                if (electricStatusArray != null) {
                                    List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                                    for (int j = 0; j < electricStatusArray.length(); j++) {
                                        JSONObject electricStatusObject = electricStatusArray.
                                                optJSONObject(j);
                                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                                        electricStatusBean.setAppElectricStatusId(electricStatusObject.
                                                optInt("appElectricStatusId"));
                                        electricStatusBean.setElectricIcon(electricStatusObject.
                                                optString("electricIcon"));
                                        electricStatusBean.setElectricId(electricStatusObject.
                                                optString("electricId"));
                                        electricStatusBean.setSort(electricStatusObject.
                                                optInt("sort"));
                                        electricStatusBean.setStatus(electricStatusObject.
                                                optInt("status"));
                                        electricStatusBean.setSubElectricName(electricStatusObject.
                                                optString("subElectricName"));
                                        electricStatusBean.setZigBeePort(electricStatusObject.
                                                optInt("zigBeePort"));
                                        electricStatusBean.setZwavePort(electricStatusObject.
                                                optInt("zwavePort"));
                                        electricStatusBean.setZigBeeDualController(electricStatusObject.
                                                optInt("zigBeeDualController"));
                                        electricStatusBean.setZigBeeTape(electricStatusObject.
                                                optInt("zigBeeTape"));
                                        electricStatusBean.setHideFlag(electricStatusObject.
                                                optInt("hideFlag"));
                                        electricStatusBean.setAppRoomId(electricStatusObject.
                                                optInt("appRoomId"));
                                        electricStatusBean.setRoomName(electricStatusObject.
                                                optString("roomName"));
                                        electricStatusBean.setAppFloorId(electricStatusObject.
                                                optInt("appFloorId"));
                                        electricStatusBean.setFloorName(electricStatusObject.
                                                optString("floorName"));
                                        JSONArray electricSubBitArray = electricStatusObject.
                                                optJSONArray("subBitList");
                                        // Third level: the sub-bit entries. The bean's list is set
                                        // only when the array is present.
                                        if (electricSubBitArray != null) {
                                            List<ElectricSubBitBean> electricSubBitBeanList
                                                    = new ArrayList<>();
                                            for (int k = 0; k < electricSubBitArray.length(); k++) {
                                                JSONObject electricSubBitObject = electricSubBitArray.
                                                        optJSONObject(k);
                                                ElectricSubBitBean electricSubBitBean = new ElectricSubBitBean();
                                                electricSubBitBean.setAppElectricId(electricSubBitObject.
                                                        optInt("appElectricId"));
                                                electricSubBitBean.setAppElectricStatusId(electricSubBitObject.
                                                        optInt("appElectricStatusId"));
                                                electricSubBitBean.setAppElectricSubBitId(electricSubBitObject.
                                                        optInt("appElectricSubBitId"));
                                                // Read with optInt here, while devices and status
                                                // entries read electricId with optString. A
                                                // non-numeric id therefore becomes 0 at this level.
                                                electricSubBitBean.setElectricId(electricSubBitObject.
                                                        optInt("electricId"));
                                                electricSubBitBean.setBitElectricName(electricSubBitObject.
                                                        optString("bitElectricName"));
                                                electricSubBitBean.setElectricIcon(electricSubBitObject.
                                                        optString("electricIcon"));
                                                electricSubBitBean.setBitPort(electricSubBitObject.
                                                        optInt("bitPort"));
                                                electricSubBitBean.setStatus(electricSubBitObject.
                                                        optInt("status"));
                                                electricSubBitBean.setHideFlag(electricSubBitObject.
                                                        optInt("hideFlag"));
                                                electricSubBitBeanList.add(electricSubBitBean);
                                            }
                                            electricStatusBean.setElectricSubBitBeanList(electricSubBitBeanList);
                                        }
                                        electricStatusBeanList.add(electricStatusBean);
                                    }
                                    electricBean.setElectricStatusBeanList(electricStatusBeanList);
                                }
                                contentList.add(electricBean);
                            }
                            // The view may have detached while the request was in flight, hence
                            // the null check. isRefresh is passed through unchanged so the view
                            // can decide whether to replace or append. For example, page 1 with
                            // isRefresh true and isNext false gives the view the full list and no
                            // next page.
                            if (getView() != null)
                                getView().getDeviceManagerListSuccess(hasNextPage, contentList, isRefresh);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, and the view is not told about the
                    // failure from here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().getDeviceManagerListError(msg);
            }

            @Override
            public void endRequest() {
                // Reports hasNextPage so the view can stop or allow loading more pages; see the
                // field note for its value after a failure.
                if (getView() != null)
                    getView().getDeviceManagerListFinish(hasNextPage);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 goes to the view's empty state, and any other code goes to the same error
                // callback used by onError.
                if (code == 2) {//数据为空
                    if (getView() != null)
                        getView().getDeviceManagerListEmpty();
                } else {
                    if (getView() != null)
                        getView().getDeviceManagerListError(msg);
                }
            }
        });
    }

    public void getHostList(String appFamilyId) {
        // A new HostModel is created on every call. The observer keeps this presenter and the
        // residence id, and passes the id into every NetWork it creates.
        new HostModel().doGetHostList(appFamilyId, new HostListObserver(this, appFamilyId));
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing after super.onDestroy disposes both the list and host-list subscriptions, so
        // their callbacks no longer fire.
        if (disposables != null)
            disposables.clear();
    }

    /**
     * Parses the JSON reply that SendCmdToCloudUtil delivers in msg.obj. The expected shape is
     * {"status":..., "data":[{"ElectricID","IsFailed","devId"}]}.
     */
    public class ElectricStateHandler extends Handler {
        public ElectricStateHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            try {
                JSONObject recObj = new JSONObject(msg.obj.toString());
                String status = recObj.optString("status");
                JSONArray dataArray = recObj.optJSONArray("data");
                // Only a reply whose status is the string "1" and which carries a data array is
                // processed; any other reply is ignored without logging.
                if (status.equals("1") && dataArray != null) {
                    List<GatewayElectricStateBean> gatewayElectricStateBeanList = new ArrayList<>();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject electricStateObject = dataArray.optJSONObject(i);
                        GatewayElectricStateBean g = new GatewayElectricStateBean();
                        g.setElectricId(electricStateObject.optString("ElectricID"));
                        g.setIsFailed(electricStateObject.optString("IsFailed"));
                        g.setDevId(electricStateObject.optString("devId"));
                        gatewayElectricStateBeanList.add(g);
                    }
                    if (!gatewayElectricStateBeanList.isEmpty()) {
                        // The whole list is stored under the devId of its first entry. For
                        // example, data [{devId:"A"},{devId:"A"}] gives addElectricState("A", both
                        // beans). An empty list stores nothing.
                        MyApplication.getInstance().addElectricState(gatewayElectricStateBeanList.get(0).
                                getDevId(), gatewayElectricStateBeanList);
                    }
                    // Posted even when the data array is empty, so subscribers can receive an
                    // empty list.
                    GatewayElectricStateEvent event = new GatewayElectricStateEvent();
                    event.setGatewayElectricStateBeanList(gatewayElectricStateBeanList);
                    EventBus.getDefault().post(event);
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON is only logged; nothing is stored or posted.
                e.printStackTrace();
            }
        }
    }
}
