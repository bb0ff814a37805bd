/*
 * Fetches the tape panel detail through ElectricModel, decrypts the AES response and turns its
 * JSON array into ElectricConnectDeviceBean objects for the view. Each request's Disposable goes
 * into one CompositeDisposable, which onDestroy clears to dispose of pending requests. Every view
 * callback checks getView() first, because a response may arrive after the view is gone.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricConnectDeviceBean;
import com.calletor.solaiot.model.ElectricModel;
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
 * ClassName ConnectDevicePresenter
 *
 * @Description 关联设备PR
 */
public class ConnectDevicePresenter extends BasePresenter<ConnectDeviceContract.View> implements ConnectDeviceContract.Presenter {
    public final ElectricModel electricModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public ConnectDevicePresenter() {
        electricModel = new ElectricModel();
        // The response is decrypted with the instance chosen by AESUtils.CLOUD, so it must match
        // the key the server used.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getTapePanelDetail(String familyId, String electricId) {
        electricModel.doTapePanelDetail(familyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Keeping each Disposable here is what lets onDestroy dispose of requests still in
                // flight.
                disposables.add(d);
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    // Transport errors show the no-network view with its retry button.
                    getView().showNoNetworkView(error);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 is treated as a result with no devices: the view gets null and shows
                // content instead of an error. Any other failure code shows the error view with
                // the server message.
                if (code == 2) {
                    if (getView() != null) {
                        getView().getTapePanelDetailSuccess(null);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    String decrypt = aesUtils.decrypt(s);
                    JSONArray jsonArray = new JSONArray(decrypt);
                    List<ElectricConnectDeviceBean> electricConnectDeviceBeanList = new ArrayList<>();
                    // Missing keys take defaults through optInt and optString, 0 for numbers and
                    // an empty string for text, so an entry with no zigBeePort gets port 0.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        ElectricConnectDeviceBean electricConnectDeviceBean = new ElectricConnectDeviceBean();
                        electricConnectDeviceBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        electricConnectDeviceBean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        electricConnectDeviceBean.setDevid(jsonObject.optString("devid"));
                        electricConnectDeviceBean.setElectricId(jsonObject.optString("electricId"));
                        electricConnectDeviceBean.setElectricName(jsonObject.optString("electricName"));
                        electricConnectDeviceBean.setElectricType(jsonObject.optString("electricType"));
                        electricConnectDeviceBean.setRoomName(jsonObject.optString("roomName"));
                        electricConnectDeviceBean.setFloorName(jsonObject.optString("floorName"));
                        electricConnectDeviceBean.setZigBeePort(jsonObject.optInt("zigBeePort"));
                        electricConnectDeviceBeanList.add(electricConnectDeviceBean);
                    }
                    // The view receives the list only after the whole array has parsed; an empty
                    // array gives it an empty list rather than null.
                    if (getView() != null) {
                        getView().getTapePanelDetailSuccess(electricConnectDeviceBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Decryption output that is not a JSON array shows the error view with the
                        // parser's message.
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Clearing disposes of all requests in flight, so no callback reaches the view after
            // destroy, and the container stays usable.
            disposables.clear();
        }
    }
}
