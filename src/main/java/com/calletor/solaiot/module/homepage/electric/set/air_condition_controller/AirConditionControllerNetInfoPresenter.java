/*
 * Requests an air-conditioner controller's Wi-Fi network details and feeds them to the view.
 * airInfo calls AirModel, which reports back through a BaseObserver. On success, the AES-encrypted
 * response is decrypted and parsed as JSON. Its network fields (rssi, ssid, ip, gw, mask) then go
 * to the view. Each request's Disposable is kept in a shared container that onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调控制器WiFi配网信息接口
 */
public class AirConditionControllerNetInfoPresenter extends BasePresenter<AirConditionControllerNetInfoContract.View> implements AirConditionControllerNetInfoContract.Presenter {

    public final AirModel airModel = new AirModel();

    /**
     * Used in onSuccess to turn the encrypted response string into JSON text.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);    //AES密钥

    /**
     * Filled in startRequest and cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();   //管理订阅者

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes pending subscriptions but keeps the container reusable.
        if(null != disposables)disposables.clear();
    }


    @Override
    public void airInfo(int appFamilyId,String electricId,boolean showLoading) {
        airModel.doAirInfo(appFamilyId,electricId,new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null)
                    getView().hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null)
                    getView().showNoNetworkView(message);
            }

            @Override
            public void onSuccess(String keyEncryptionData) {
                try {
                    // Malformed decrypted text throws JSONException, which the catch below turns
                    // into an error view.
                    JSONObject jsonObj = new JSONObject(aesUtils.decrypt(keyEncryptionData));

                    // optJSONObject yields null when "network" is absent or not an object; in that
                    // case no view method is called.
                    JSONObject netObj = jsonObj.optJSONObject("network");
                    if(null != netObj) {
                        //rssi、ssid、ip、gw、mask
                        int rssi = netObj.optInt("rssi");
                        String ssid = netObj.optString("ssid");
                        String ip = netObj.optString("ip");
                        String gw = netObj.optString("gw");
                        String mask = netObj.optString("mask");
                        if (getView() != null) {
                            getView().airInfoSuccess(rssi,ssid,ip,gw,mask);
                            getView().showContentView();
                            if(!showLoading) getView().showSuccessToast(MyApplication.getInstance().getString(R.string.retest_successful));
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception message is what the error view displays.
                    if (getView() != null)
                        getView().showErrorView(e.getMessage());
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null)
                    getView().showErrorView(message);
            }
        });
    }





}
