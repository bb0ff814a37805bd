/*
 * Loads a family's favourite appliances and sends Wi-Fi commands through ElectricModel. With no
 * network or with a local login, the list comes only from the AppCacheUtils cache. Online, each
 * successful response is cached before parsing, and a request error falls back to the cache.
 * Server responses and cache entries hold the same encrypted text, which parseCollectListOf
 * decrypts and turns into ElectricBean trees with status and sub-bit children. Every view call
 * first checks getView() for null, and all request subscriptions go into one CompositeDisposable
 * cleared on destroy.
 */
package com.calletor.solaiot.module.homepage.electric.collection;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.ElectricSubBitBean;
import com.calletor.solaiot.model.ElectricModel;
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

public class CollectionPresenter extends BasePresenter<CollectionContract.CollectionViewContract> implements CollectionContract.CollectionPresenterContract {
    public final ElectricModel electricModel = new ElectricModel();
    /**
     * Cloud AES instance used for both fresh responses and cached text, since the cache stores
     * responses exactly as received.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    //管理各种订阅
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Offline or local login: cached text is parsed if present, otherwise the view gets the empty
     * callback, not an error, because a first login may have no cache yet.
     */
    @Override
    public void getCollectList(int accountFamilyId) {
        // 没网
        if (!NetworkUtils.isConnected() || MyApplication.getInstance().isLocalLogin()) {
            // 使用缓存
            String collectElectricListData = AppCacheUtils.getInstance().getCollectElectricListData(accountFamilyId);
            // 首次登录可能没有数据
            if (!TextUtils.isEmpty(collectElectricListData)) {
                // 解析缓存
                parseCollectListOf(collectElectricListData);
                // Returning here keeps the empty callback below from following a parsed cache.
                return;
            }
            if (getView() != null) {
                // 我的收藏列表为空
                getView().getCollectListEmpty();
            }
        } else {
            electricModel.doCollectList(accountFamilyId, new BaseObserver<String >() {
                @Override
                public void startRequest(Disposable disposable) {
                    // Held so onDestroy can cancel a request still in flight.
                    disposables.add(disposable);
                }

                @Override
                public void endRequest() {
                    if (getView() != null) {
                        // Restores the content view when the request ends; this is done only for
                        // the online request, not the cache path.
                        getView().showContentView();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The raw, still encrypted response is cached under the family id before
                    // parsing. A response that later fails to parse still replaces the previous
                    // cache entry.
                    AppCacheUtils.getInstance().setCollectElectricListData(accountFamilyId, response);
                    // 解析数据
                    parseCollectListOf(response);
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // 使用缓存
                    String collectListData = AppCacheUtils.getInstance().getCollectElectricListData(accountFamilyId);
                    // 首次登录可能没有数据
                    if (!TextUtils.isEmpty(collectListData)) {
                        // 解析缓存
                        parseCollectListOf(collectListData);
                        return;
                    }
                    if (getView() != null) {
                        getView().getCollectListError(errorMessage);
                    }
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    // Code 2 is shown as an empty list and any other code as an error. Unlike
                    // onError, this path never consults the cache.
                    if (code == 2) {
                        if (getView() != null) {
                            getView().getCollectListEmpty();
                        }
                    } else {
                        if (getView() != null) {
                            getView().getCollectListError(errorMessage);
                        }
                    }
                }
            });
        }
    }

    /**
     * 解析电器集合
     */
    private void parseCollectListOf(String response) {
        // Decrypts, then parses. A JSONException is printed and reported to the view as an error.
        try {
            List<ElectricBean> electricBeanList = new ArrayList<>();
            String responseDecrypt = aesUtils.decrypt(response);
            JSONObject responseObj = new JSONObject(responseDecrypt);
            // 列表数据
            JSONArray electricArr = responseObj.optJSONArray("electrics");
            // 数据为空
            if (electricArr == null || electricArr.length() == 0) {
                // A missing or zero-length "electrics" array ends with the empty callback and no
                // success call.
                if (getView() != null) {
                    getView().getCollectListEmpty();
                }
                return;
            }
            for (int i = 0; i < electricArr.length(); i++) {
                JSONObject electricObj = electricArr.optJSONObject(i);
                ElectricBean electricBean = new ElectricBean();
                // org.json opt getters never throw on missing keys: absent numbers become 0 (0L
                // for optLong) and absent strings become "". Missing fields therefore show up as
                // zeros or empty text rather than errors.
                electricBean.setAppElectricId(electricObj.optInt("appElectricId"));
                electricBean.setAppFamilyId(electricObj.optInt("appFamilyId"));
                electricBean.setAppFloorId(electricObj.optInt("appFloorId"));
                electricBean.setAppRoomId(electricObj.optInt("appRoomId"));
                electricBean.setRoomName(electricObj.optString("roomName"));
                electricBean.setCheckingTime(electricObj.optInt("checkingTime"));
                electricBean.setDevid(electricObj.optString("devid"));
                electricBean.setElectricId(electricObj.optString("electricId"));
                electricBean.setElectricName(electricObj.optString("electricName"));
                electricBean.setElectricType(electricObj.optString("electricType"));
                electricBean.setHostElectricId(electricObj.optInt("hostElectricId"));
                electricBean.setIp(electricObj.optString("ip"));
                electricBean.setIsFailed(electricObj.optInt("isFailed"));
                electricBean.setDeviceIsValid(electricObj.optInt("deviceIsValid"));
                electricBean.setLevel(electricObj.optString("level"));
                electricBean.setNodeId(electricObj.optLong("nodeId"));
                electricBean.setPort(electricObj.optInt("port"));
                electricBean.setSort(electricObj.optInt("sort"));
                electricBean.setSource(electricObj.optInt("source"));
                electricBean.setZwaveType(electricObj.optString("zwaveType"));
                electricBean.setDevicePwd(electricObj.optString("devicePwd"));
                electricBean.setParentElectricId(electricObj.optString("parentElectricId"));
                electricBean.setAccount(electricObj.optString("account"));
                electricBean.setPassword(electricObj.optString("password"));
                // The JSON key "homeIdWifi" is stored as the bean's homeId.
                electricBean.setHomeId(electricObj.optLong("homeIdWifi"));
                electricBean.setParentElectricIcon(electricObj.optString("parentElectricIcon"));
                // 子电器/子路自编号集合
                JSONArray appElectricStatusList = electricObj.optJSONArray("appElectricStatusList");
                // Without "appElectricStatusList", setElectricStatusBeanList is never called, so
                // the bean keeps whatever default that list has. An empty array instead gives an
                // empty list.
                if (appElectricStatusList != null) {
                    List<ElectricStatusBean> electricStatusBeanList = new ArrayList<>();
                    for (int j = 0; j < appElectricStatusList.length(); j++) {
                        JSONObject electricStatusObj = appElectricStatusList.optJSONObject(j);
                        ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                        electricStatusBean.setAppElectricStatusId(electricStatusObj.optInt("appElectricStatusId"));
                        electricStatusBean.setElectricIcon(electricStatusObj.optString("electricIcon"));
                        electricStatusBean.setElectricId(electricStatusObj.optString("electricId"));
                        electricStatusBean.setSort(electricStatusObj.optInt("sort"));
                        electricStatusBean.setStatus(electricStatusObj.optInt("status"));
                        electricStatusBean.setSubElectricName(electricStatusObj.optString("subElectricName"));
                        electricStatusBean.setZigBeePort(electricStatusObj.optInt("zigBeePort"));
                        electricStatusBean.setZwavePort(electricStatusObj.optInt("zwavePort"));
                        electricStatusBean.setZigBeeDualController(electricStatusObj.optInt("zigBeeDualController"));
                        electricStatusBean.setZigBeeTape(electricStatusObj.optInt("zigBeeTape"));
                        electricStatusBean.setHideFlag(electricStatusObj.optInt("hideFlag"));
                        electricStatusBean.setAppRoomId(electricStatusObj.optInt("appRoomId"));
                        electricStatusBean.setRoomName(electricStatusObj.optString("roomName"));
                        electricStatusBean.setAppFloorId(electricStatusObj.optInt("appFloorId"));
                        electricStatusBean.setFloorName(electricStatusObj.optString("floorName"));
                        // 子路集合
                        JSONArray subBitArr = electricStatusObj.optJSONArray("subBitList");
                        // Same rule for "subBitList": absent means the setter is skipped, and
                        // empty means an empty list.
                        if (subBitArr != null) {
                            List<ElectricSubBitBean> electricSubBitList = new ArrayList<>();
                            for (int z = 0; z < subBitArr.length(); z++) {
                                JSONObject subBitObj = subBitArr.optJSONObject(z);
                                ElectricSubBitBean electricSubBitBean = new ElectricSubBitBean();
                                electricSubBitBean.setAppElectricId(subBitObj.optInt("appElectricId"));
                                electricSubBitBean.setAppElectricStatusId(subBitObj.optInt("appElectricStatusId"));
                                electricSubBitBean.setAppElectricSubBitId(subBitObj.optInt("appElectricSubBitId"));
                                // Here electricId is read with optInt, while the appliance and
                                // status levels read it with optString.
                                electricSubBitBean.setElectricId(subBitObj.optInt("electricId"));
                                electricSubBitBean.setBitElectricName(subBitObj.optString("bitElectricName"));
                                electricSubBitBean.setElectricIcon(subBitObj.optString("electricIcon"));
                                electricSubBitBean.setBitPort(subBitObj.optInt("bitPort"));
                                electricSubBitBean.setStatus(subBitObj.optInt("status"));
                                electricSubBitList.add(electricSubBitBean);
                            }
                            // 子路集合
                            electricStatusBean.setElectricSubBitBeanList(electricSubBitList);
                        }
                        electricStatusBeanList.add(electricStatusBean);
                    }
                    // 子电器/子路自编号集合
                    electricBean.setElectricStatusBeanList(electricStatusBeanList);
                }
                electricBeanList.add(electricBean);
            }
            // 我的收藏列表获取成功
            if (getView() != null) {
                // The list keeps server order at every level, since each array is walked by index
                // and appended.
                getView().getCollectListSuccess(electricBeanList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (getView() != null) {
                getView().getCollectListError(e.getMessage());
            }
        }
    }
    /**
     * Sends the command without using the reply: success does nothing, and both error paths show
     * only a toast with the message. The antilock string is passed through unchanged.
     */
    @Override
    public void wifiCommand(int hostElectricId, int appElectricStatusId, String electricId, int status, String antilock) {
        electricModel.wifiCommand(hostElectricId, appElectricStatusId, electricId, status, antilock, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // 销毁订阅
        if (disposables != null) {
            // clear() disposes every held subscription so no callback reaches the view after
            // destruction, while leaving the container able to accept new ones.
            disposables.clear();
        }
    }
}
