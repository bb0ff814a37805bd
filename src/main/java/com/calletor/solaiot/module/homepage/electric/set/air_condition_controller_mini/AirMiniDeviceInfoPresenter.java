/*
 * Fetches one device's info through AirMiniModel, decrypts the returned string with the cloud AES
 * instance, reads the nested deviceInfo object and hands its fields to the view. Each request's
 * disposable goes into one shared set that onDestroy clears. Every view call first checks
 * getView() for null, because the view may already be detached when the response arrives.
 * endRequest hides the loading indicator whether the request succeeded or not.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调精灵Mini设备信息
 */
public class AirMiniDeviceInfoPresenter extends BasePresenter<AirMiniDeviceInfoContract.View> implements AirMiniDeviceInfoContract.Presenter {

    public final AirMiniModel model;

    public final AESUtils aesUtils;

    public final CompositeDisposable disposables;

    public AirMiniDeviceInfoPresenter() {
        this.model = new AirMiniModel();
        // The cloud-keyed instance is used to decrypt the whole response body in onSuccess.
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void airInfo(int appFamilyId, String electricId) {
        model.doInfoAir(appFamilyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Kept so onDestroy can cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // 使用AES解密
                    String jsonObjectStr = aesUtils.decrypt(s);
                    JSONObject jsonObject = new JSONObject(jsonObjectStr);
                    // 设备信息
                    JSONObject deviceInfo = jsonObject.optJSONObject("deviceInfo");
                    // Without a deviceInfo object no view method is called from here, so no
                    // fields, content view or error view are shown.
                    if (deviceInfo == null) {
                        return;
                    }
                    // 品牌
                    String brand = deviceInfo.optString("brand");
                    // 连接云端状态
                    int connectCloud = deviceInfo.optInt("connectCloud");
                    // 设备ID
                    String electricId = deviceInfo.optString("electricId");
                    // 设备名称
                    String name = deviceInfo.optString("electricName");
                    // 家庭id
                    int appFamilyId = deviceInfo.optInt("familyId");
                    // 心跳固件编号
                    String heartFirmwareNumber = deviceInfo.optString("heartFirmwareNumber");

                    if (getView() != null) {
                        // The JSON key familyId becomes appFamilyId and heartFirmwareNumber is
                        // passed as the firmware version; missing keys arrive as empty strings or
                        // 0.
                        getView().airInfoSuccess(name, brand, electricId, heartFirmwareNumber, appFamilyId, connectCloud);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int state, String msg) {
                if (getView() != null) {
                    // Transport-level errors show the no-network view, while failures the server
                    // reports go to the error view in onFailed.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            // Clearing cancels any pending doInfoAir request so its callbacks do not run after
            // teardown.
            disposables.clear();
        }
    }
}
