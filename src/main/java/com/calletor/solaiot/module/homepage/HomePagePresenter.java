/*
 * Loads the home page data and keeps the app's gateway connections in line with it. getFamilyList
 * reads the encrypted family list from the server or from cache, and parseFamilyList picks the
 * account family. getRoomList then fills the view, and getHostList passes the gateway list to
 * connectGateways. Each load uses a cached copy when offline, under local login or on a network
 * error, and successful responses are cached still encrypted. connectGateways reuses, opens or
 * closes NetWork objects in the application's map and asks each for its device states, which
 * ElectricStateHandler turns into a GatewayElectricStateEvent on the main thread.
 */
package com.calletor.solaiot.module.homepage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.event.camera.AlarmPushEvent;
import com.calletor.solaiot.event.gateway.GatewayElectricStateEvent;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.model.RoomModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AccountFamilyUtil;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.LanguageUtils;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.LocalHostBean;
import com.calletor.solasdk.net.NetWork;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePagePresenter extends BasePresenter<HomePageContract.View> implements HomePageContract.Presenter {

    public final FamilyModel familyModel = new FamilyModel();
    public final HostModel hostModel = new HostModel();
    public final RoomModel roomModel = new RoomModel();
    public final CameraModel cameraModel = new CameraModel();
    /**
     * Decrypts every response body and every cached list before it is parsed as JSON, since cached
     * copies are kept in their encrypted form.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the subscription of each request in startRequest so onDestroy can cancel whatever
     * is still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so the parsing in handleMessage and the EventBus post run on the
     * UI thread, whatever thread sends the reply.
     */
    public ElectricStateHandler stateHandler = new ElectricStateHandler(Looper.getMainLooper());
    /**
     * Loop counter of connectGateways kept as a field; after a run it equals the number of
     * gateways in the last list parsed.
     */
    public int currentIndex;

    /**
     * Turns a device state reply into GatewayElectricStateBean objects, stores them in the
     * application under their gateway and broadcasts them; its messages come from obtainMessage
     * calls in connectGateways.
     */
    public class ElectricStateHandler extends Handler {
        public ElectricStateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                // msg.obj is read as JSON text; a reply that is not valid JSON is only logged, and
                // no event is posted.
                JSONObject jsonObject = new JSONObject(msg.obj.toString());
                String status = jsonObject.optString("status");
                JSONArray data = jsonObject.optJSONArray("data");
                // Only a status of "1" with a data array is used; for example {"status":"0"} is
                // dropped without any event.
                if (status.equals("1") && data != null) {
                    List<GatewayElectricStateBean> gatewayElectricStateBeanList = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObjectTwo = data.optJSONObject(i);
                        GatewayElectricStateBean gatewayElectricStateBean = new GatewayElectricStateBean();
                        gatewayElectricStateBean.setElectricId(jsonObjectTwo.optString("ElectricID"));
                        gatewayElectricStateBean.setIsFailed(jsonObjectTwo.optString("IsFailed"));
                        gatewayElectricStateBean.setDevId(jsonObjectTwo.optString("devId"));
                        gatewayElectricStateBeanList.add(gatewayElectricStateBean);
                    }
                    // The whole list is stored under the devId of its first entry, so all entries
                    // of one reply are taken to belong to one gateway; an empty list stores
                    // nothing.
                    if (!gatewayElectricStateBeanList.isEmpty()) {
                        MyApplication.getInstance().addElectricState(gatewayElectricStateBeanList.get(0).getDevId(), gatewayElectricStateBeanList);
                    }
                    // Posted even when data is an empty array, so subscribers then get an empty
                    // list.
                    GatewayElectricStateEvent event = new GatewayElectricStateEvent();
                    event.setGatewayElectricStateBeanList(gatewayElectricStateBeanList);
                    EventBus.getDefault().post(event);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the devices of a family, decrypts the reply and maps each JSON object to an
     * ElectricBean, then returns them with the alarm event given by the caller; an empty array, an
     * error or a failure ends with no view callback.
     */
    @Override
    public void familyEyeList(String familyId, AlarmPushEvent alarmPushEvent) {
        cameraModel.doFamilyEyeList(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    List<ElectricBean> electricBeanList = new ArrayList<>();
                    // Missing keys take the opt defaults (0, 0L or an empty string), so a field
                    // absent from the reply does not drop its row.
                    JSONArray array = new JSONArray(aesUtils.decrypt(result));
                    if (array.length() != 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.optJSONObject(i);
                            ElectricBean electricBean = new ElectricBean();
                            electricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                            electricBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                            electricBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                            electricBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                            electricBean.setRoomName(jsonObject.optString("roomName"));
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
                            electricBean.setDevicePwd(jsonObject.optString("devicePwd"));
                            electricBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                            electricBean.setAccount(jsonObject.optString("account"));
                            electricBean.setPassword(jsonObject.optString("password"));
                            // The JSON key homeIdWifi fills the homeId field.
                            electricBean.setHomeId(jsonObject.optLong("homeIdWifi"));
                            electricBeanList.add(electricBean);
                        }
                        // The view may be gone by the time the reply arrives, so it is checked
                        // before use.
                        if (getView() != null) {
                            getView().familyEyeListResult(electricBeanList, alarmPushEvent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Errors and failures are dropped, so the view keeps whatever device list it had.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void getFamilyList() {
        // Offline or under local login, a non-empty cached family list is used and no request is
        // made; with an empty cache the request is still sent.
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            String familyList = AppCacheUtils.getInstance().getFamilyListData();
            if (!TextUtils.isEmpty(familyList)) {
                parseFamilyList(familyList);
                return;
            }
        }
        familyModel.doGetFamilyList(new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {
                // On a network error the cached list is preferred, and only without one does the
                // view show the no-network state.
                String familyLisT = AppCacheUtils.getInstance().getFamilyListData();
                if (!TextUtils.isEmpty(familyLisT)) {
                    parseFamilyList(familyLisT);
                    return;
                }
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Unlike onError, a failure goes straight to the error view without trying the
                // cache.
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void onSuccess(String result) {
                // The raw, still encrypted response is cached before parsing, so the offline paths
                // can parse it the same way.
                AppCacheUtils.getInstance().setFamilyListData(result);
                parseFamilyList(result);
            }
        });
    }

    /**
     * Decrypts a family list, builds each FamilyBean with its user role and floors, and lets
     * AccountFamilyUtil pick the account family, which then drives the room and gateway loads.
     */
    private void parseFamilyList(String familyList) {
        try {
            String familyListStr = aesUtils.decrypt(familyList);
            JSONArray familyListArray = new JSONArray(familyListStr);
            List<FamilyBean> familyBeans = new ArrayList<>();
            for (int i = 0; i < familyListArray.length(); i++) {
                JSONObject jsonObject = familyListArray.optJSONObject(i);
                FamilyBean familyBean = new FamilyBean();
                familyBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                familyBean.setCommonName(jsonObject.optString("commonName"));
                familyBean.setElectricNum(jsonObject.optInt("elecNum"));
                familyBean.setFloorNum(jsonObject.optInt("floorNum"));
                familyBean.setIsDefault(jsonObject.optInt("isDefault"));
                familyBean.setRoomNum(jsonObject.optInt("roomNum"));
                familyBean.setSwitchFamily(jsonObject.optInt("switchFamily"));
                // Unread counts default to 0 when the keys are absent.
                familyBean.setUnReadMsgBoxNum(jsonObject.optInt("unReadMsgBoxNum", 0));
                familyBean.setUnReadAnnmNum(jsonObject.optInt("unReadAnnmNum", 0));
                FamilyUserBean familyUserBean = new FamilyUserBean();
                familyUserBean.setCreateTime(jsonObject.optString("createTime"));
                familyUserBean.setFamilyNickName(jsonObject.optString("familyNickName"));
                familyUserBean.setFamilyUserId(jsonObject.optInt("familyUserId"));
                familyUserBean.setRoleType(jsonObject.optInt("roleType"));
                familyBean.setFamilyUserBean(familyUserBean);
                // A family without appFloorList is left with no floor list set.
                JSONArray floorArray = jsonObject.optJSONArray("appFloorList");
                if (floorArray != null) {
                    List<FloorBean> floorBeans = new ArrayList<>();
                    for (int j = 0; j < floorArray.length(); j++) {
                        JSONObject floorObject = floorArray.optJSONObject(j);
                        FloorBean floorBean = new FloorBean();
                        floorBean.setAppFloorId(floorObject.optInt("appFloorId"));
                        floorBean.setFloorName(floorObject.optString("floorName"));
                        floorBean.setIsDefault(floorObject.optInt("isDefault"));
                        floorBean.setRoomNumber(floorObject.optInt("roomNumber"));
                        floorBean.setSort(floorObject.optInt("sort"));
                        floorBean.setSwitchFloor(floorObject.optInt("switchFloor"));
                        floorBeans.add(floorBean);
                    }
                    familyBean.setFloorListBeanList(floorBeans);
                }
                familyBeans.add(familyBean);
            }
            AccountFamilyBean accountFamilyBean = AccountFamilyUtil.getAccountFamily(familyBeans);
            // When no family can be picked, the error view shows the lack-of-data message and
            // neither rooms nor gateways are loaded.
            if (accountFamilyBean == null) {
                getView().showErrorView(MyApplication.getInstance().getString(R.string.lack_data));
                return;
            }
            // Stored before both loads start, so the application already holds the current family
            // while they run.
            MyApplication.getInstance().setAccountFamilyBean(accountFamilyBean);
            getRoomList(accountFamilyBean);
            // Gateways are cached per family only, while rooms are cached per family and floor.
            getHostList(String.valueOf(accountFamilyBean.getAppFamilyId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHostList(String appFamilyId) {
        // Same cache rules as getFamilyList, keyed by family id; appFamilyId must be a decimal
        // integer string or Integer.parseInt throws NumberFormatException.
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            String gatewayList = AppCacheUtils.getInstance().getGatewayListData(Integer.parseInt(appFamilyId));
            if (!TextUtils.isEmpty(gatewayList)) {
                connectGateways(appFamilyId, gatewayList);
                return;
            }
        }
        hostModel.doGetHostList(appFamilyId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {
                // With no cached gateway list, an error leaves the existing connections as they
                // are and shows nothing.
                String gatewayList = AppCacheUtils.getInstance().getGatewayListData(Integer.parseInt(appFamilyId));
                if (!TextUtils.isEmpty(gatewayList)) {
                    connectGateways(appFamilyId, gatewayList);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure code 2 closes the gateway through the application, and only while a view
                // is attached; other codes are ignored.
                if (code == 2) {
                    if (getView() != null) {
                        MyApplication.getInstance().closeGateway();
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                AppCacheUtils.getInstance().setGatewayListData(Integer.parseInt(appFamilyId), result);
                connectGateways(appFamilyId, result);
            }
        });
    }

    @Override
    public void getRoomList(AccountFamilyBean accountFamilyBean) {
        // Loads the rooms of the family's current floor, from cache when offline or under local
        // login, otherwise from the server.
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            String roomList = AppCacheUtils.getInstance().getRoomListData(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId());
            if (!TextUtils.isEmpty(roomList)) {
                parseRoomList(accountFamilyBean, roomList);
                // The cached path has no endRequest callback, so refreshFinish is called here to
                // end the view's refresh.
                getView().refreshFinish();
                return;
            }
        }
        roomModel.doGetRoomList(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()),
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void endRequest() {
                        // On the network path the refresh is ended here once the request finishes.
                        if (getView() != null) {
                            getView().refreshFinish();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Same fallback as getFamilyList, with the cache keyed by family and
                        // floor.
                        String roomList = AppCacheUtils.getInstance().getRoomListData(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId());
                        if (!TextUtils.isEmpty(roomList)) {
                            parseRoomList(accountFamilyBean, roomList);
                            return;
                        }
                        if (getView() != null) {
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
                    public void onSuccess(String result) {
                        // Cached per family and floor, encrypted as received.
                        AppCacheUtils.getInstance().setRoomListData(accountFamilyBean.getAppFamilyId(),
                                accountFamilyBean.getAppFloorId(), result);
                        parseRoomList(accountFamilyBean, result);
                    }
                });
    }

    /**
     * Brings the application's gateway connection map in line with a decrypted gateway list: each
     * listed devId reuses its NetWork or gets a new one, and entries no longer listed are closed
     * and dropped. Example: map {A, B} and list [B, C] give B reused, C created and started, A
     * closed, and a new map {B, C}.
     */
    public final void connectGateways(String appFamilyId, String gatewayList) {
        try {
            HashMap<String, NetWork> sortNetWork = new HashMap<>();
            // The application's own map is changed here: each claimed entry is removed, so after
            // the loop it holds only gateways missing from the list.
            HashMap<String, NetWork> netWorkHashMap = MyApplication.getInstance().getNetWorkHashMap();
            String gatewayListStr = aesUtils.decrypt(gatewayList);
            // If the decrypted text is not a JSON array, the exception is thrown here before any
            // change, and the map stays as it was.
            JSONArray hostArray = new JSONArray(gatewayListStr);
            for (currentIndex = 0; currentIndex < hostArray.length(); currentIndex++) {
                JSONObject jsonObject = hostArray.optJSONObject(currentIndex);
                String devId = jsonObject.optString("devid");
                String gwName = jsonObject.optString("gwname");
                boolean isExist = false;
                // HashMap keys are unique, so at most one entry matches devId, though the loop
                // still walks the whole map.
                Iterator<Map.Entry<String, NetWork>> iterator = netWorkHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, NetWork> entry = iterator.next();
                    String key = entry.getKey();
                    NetWork netWork = entry.getValue();
                    if (key.equals(devId)) {
                        isExist = true;
                        sortNetWork.put(devId, netWork);
                        // A disconnected NetWork asks for states only after its socket reports
                        // start-up, while a connected one asks right away.
                        if (!netWork.isConnected()) {
                            // 10001: socket started up successfully
                            netWork.setOnSocketStartUpListener(code -> {
                                if(10001 == code){
                                    SendCmdToCloudUtil.getInstance().getAllEleState(netWork, stateHandler.obtainMessage());
                                }
                            });
                            // The listener is set before startUp so it is already in place when
                            // start-up reports.
                            netWork.startUp();
                        } else {
                            SendCmdToCloudUtil.getInstance().getAllEleState(netWork, stateHandler.obtainMessage());
                        }
                        // Removing the claimed entry keeps it out of the clean-up loop below.
                        iterator.remove();
                    }
                }
                if (!isExist) {
                    NetWork newNetWork = null;
                    // Under local login, a gateway found in the local host list connects to that
                    // host's ip and port with the local gateway account and true as first
                    // argument; any other gateway uses the application's gateway ip and port with
                    // false. hostBean.getPort() must be a decimal string.
                    if (MyApplication.getInstance().isLocalLogin()) {
                        List<LocalHostBean> localHostBeanList = MyApplication.getInstance().getLocalHostBeanList();
                        boolean inExist = false;
                        for (LocalHostBean hostBean : localHostBeanList) {
                            if (hostBean.getDevId().equals(devId)) {
                                inExist = true;
                                newNetWork = new NetWork(true,
                                        MyApplication.getInstance().getLocalGatewayAccountNumber(),
                                        MyApplication.getInstance().getLocalGatewayPassword(), devId,
                                        gwName, hostBean.getIp(), Integer.parseInt(hostBean.getPort()),
                                        AppUtils.getAppVersionName(),
                                        LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                        MyApplication.getInstance(), appFamilyId);
                                break;
                            }
                        }
                        if (!inExist) {
                            newNetWork = new NetWork(false,
                                    MyApplication.getInstance().getPhoneNumber(),
                                    "123456", devId,
                                    gwName,
                                    MyApplication.getInstance().getGatewayIp(),
                                    MyApplication.getInstance().getGatewayPort(),
                                    AppUtils.getAppVersionName(),
                                    LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                    MyApplication.getInstance(), appFamilyId);
                        }
                    } else {
                        newNetWork = new NetWork(false,
                                MyApplication.getInstance().getPhoneNumber(),
                                "123456", devId,
                                gwName,
                                MyApplication.getInstance().getGatewayIp(),
                                MyApplication.getInstance().getGatewayPort(),
                                AppUtils.getAppVersionName(),
                                LanguageUtils.getLanguageToServer(MyApplication.getInstance()),
                                MyApplication.getInstance(), appFamilyId);
                    }
                    // newNetWork is reassigned above and so cannot be captured by the lambda,
                    // while this copy is effectively final.
                    NetWork netWork = newNetWork;
                    newNetWork.setOnSocketStartUpListener(code -> {
                        if(10001 == code){
                            SendCmdToCloudUtil.getInstance().getAllEleState(netWork, stateHandler.obtainMessage());
                        }
                    });
                    newNetWork.startUp();
                    sortNetWork.put(devId, newNetWork);
                }
            }
            // What is left here was not in the gateway list: connected entries are closed, and
            // each one is removed.
            Iterator<Map.Entry<String, NetWork>> iterator = netWorkHashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, NetWork> entry = iterator.next();
                NetWork value = entry.getValue();
                if (value.isConnected()) {
                    value.closeNetWork();
                }
                iterator.remove();
            }
            // The new map holds only the listed gateways, in their new or reused NetWork objects.
            MyApplication.getInstance().setNetWorkHashMap(sortNetWork);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts a room list, maps each object to a RoomBean and hands the list to the view with the
     * family it belongs to.
     */
    public final void parseRoomList(AccountFamilyBean accountFamilyBean, String roomList) {
        try {
            String roomListStr = aesUtils.decrypt(roomList);
            JSONArray roomListArray = new JSONArray(roomListStr);
            ArrayList<RoomBean> roomBeanList = new ArrayList<>();
            for (int i = 0; i < roomListArray.length(); i++) {
                JSONObject jsonObject = roomListArray.optJSONObject(i);
                RoomBean roomBean = new RoomBean();
                roomBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                roomBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                roomBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                roomBean.setIsDefault(jsonObject.optInt("isDefault"));
                roomBean.setIsSyncValid(jsonObject.optInt("isSyncValid"));
                roomBean.setRoomId(jsonObject.optInt("roomId"));
                roomBean.setRoomName(jsonObject.optString("roomName"));
                roomBean.setSort(jsonObject.optInt("sort"));
                roomBean.setUrlImage(jsonObject.optString("urlImage"));
                roomBeanList.add(roomBean);
            }
            if (getView() != null) {
                //set default room
                if (!roomBeanList.isEmpty()) {
                    // The first room in server order becomes the application's room; an empty list
                    // leaves the previous room in place, while the view still receives the empty
                    // list.
                    MyApplication.getInstance().setRoomBean(roomBeanList.get(0));
                }
                getView().refreshResult(accountFamilyBean, roomBeanList);
                // The content view is shown only after refreshResult has the data.
                getView().showContentView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing cancels every request still running, so their callbacks no longer reach a destroyed
     * view; clear, unlike dispose, leaves the container usable.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Sends the chosen ids as a JSON body, e.g. familyId 3 and floorId 7 give
     * {"appFamilyId":3,"appFloorId":7}; every outcome is ignored, so nothing is reloaded here.
     */
    @Override
    public void switchFamily(int familyId, int floorId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", familyId);
            jsonObject.put("appFloorId", floorId);
            familyModel.doSwitchFamily(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void endRequest() {

                }

                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onFailed(int code, String message) {

                }

                @Override
                public void onSuccess(String result) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
