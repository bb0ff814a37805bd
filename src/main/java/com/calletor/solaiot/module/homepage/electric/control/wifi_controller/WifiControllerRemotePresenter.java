/*
 * Fetches the remote controls of one Wi-Fi controller and reports them to the view.
 * getIrElectricList packs the four ids into a JSON string and hands it to WifiControllerModel. On
 * success it decrypts the response with the cloud AES instance and maps each array element to a
 * RemoteControlBean. Results and errors reach the view only while getView() is non-null. Each
 * request's Disposable goes into a shared CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.model.WifiControllerModel;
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
 * 功能: 遥控设备页面 Presenter实现
 */
public class WifiControllerRemotePresenter extends BasePresenter<WifiControllerRemoteContract.View> implements WifiControllerRemoteContract.Presenter {

    public final WifiControllerModel wifiControllerModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public WifiControllerRemotePresenter() {
        wifiControllerModel = new WifiControllerModel();
        // AESUtils.CLOUD selects the instance that decrypts the response in onSuccess.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 获取遥控设备列表
     *
     * @param appFamilyId  家庭ID
     * @param appFloorId   楼层ID
     * @param appRoomId    房间ID
     * @param appElectricId 电器ID
     */
    @Override
    public void getIrElectricList(int appFamilyId, int appFloorId, int appRoomId, int appElectricId) {
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("appFamilyId", appFamilyId);
            paramsObject.put("appFloorId", appFloorId);
            paramsObject.put("appRoomId", appRoomId);
            paramsObject.put("appElectricId", appElectricId);
            String requestContent = paramsObject.toString();
            wifiControllerModel.doGetIrElectricList(requestContent, new BaseObserver<String>() {

                @Override
                public void startRequest(Disposable disposable) {
                    // Storing the disposable lets onDestroy cancel a request still in flight; the
                    // loading view is shown until a result or error arrives.
                    disposables.add(disposable);
                    if (getView() != null)
                        getView().showLoadingView();
                }

                @Override
                public void onSuccess(String responseData) {
                    try {
                        List<RemoteControlBean> remoteControlList = new ArrayList<>();
                        // The payload is decrypted first and must then parse as a JSON array; any
                        // other shape throws JSONException and is handled by the catch below.
                        responseData = aesUtils.decrypt(responseData);
                        JSONArray jsonArray = new JSONArray(responseData);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            RemoteControlBean remoteControlBean = new RemoteControlBean();
                            // optInt and optString fill missing keys with 0 and an empty string,
                            // so a partial element still becomes a bean instead of failing the
                            // whole list.
                            remoteControlBean.setParentAppElectricId(jsonObject.optInt("parentAppElectricId"));
                            remoteControlBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                            remoteControlBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                            remoteControlBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                            remoteControlBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                            remoteControlBean.setIsFailed(jsonObject.optInt("isFailed"));
                            remoteControlBean.setDeviceIsValid(jsonObject.optInt("deviceIsValid"));
                            remoteControlBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                            remoteControlBean.setElectricId(jsonObject.optString("electricId"));
                            remoteControlBean.setElectricName(jsonObject.optString("electricName"));
                            remoteControlBean.setElectricType(jsonObject.optString("electricType"));
                            remoteControlList.add(remoteControlBean);
                        }
                        // An empty array still reaches the view, as an empty list together with
                        // the content view.
                        if (getView() != null) {
                            getView().showContentView();
                            getView().getIrElectricListResult(remoteControlList);
                        }
                    } catch (JSONException e) {
                        // On a parse failure the view leaves the loading state and shows the error view.
                        e.printStackTrace();
                        if (getView() != null)
                            getView().showErrorView(e.getMessage());
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Code 2 shows the content view and passes a null list instead of an error;
                    // any other code shows msg in the error view.
                    if (code == 2) {
                        if (getView() != null) {
                            getView().showContentView();
                            getView().getIrElectricListResult(null);
                        }
                    } else {
                        if (getView() != null)
                            getView().showErrorView(msg);
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // Errors reported through onError go to the no-network view, not the error
                    // view used by onFailed.
                    if (getView() != null)
                        getView().showNoNetworkView(msg);
                }

                // Left empty because each callback above already replaces the loading view with
                // its own state.
                @Override
                public void endRequest() {

                }

            });
        } catch (JSONException e) {
            // A failure while building the params is only logged: no request is sent and the view
            // keeps its current state.
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every request added in startRequest, so callbacks stop for a destroyed
        // page; the composite can still take new disposables afterwards.
        if (disposables != null)
            disposables.clear();
    }
}
