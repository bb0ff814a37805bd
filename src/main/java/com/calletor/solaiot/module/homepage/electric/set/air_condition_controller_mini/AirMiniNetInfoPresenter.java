/*
 * Loads and shows an air-conditioner controller's network details. airInfo asks the model for the
 * device info, decrypts the returned string with the cloud AES instance, reads its "network"
 * object and passes signal strength, ssid, ip, gateway and mask to the view. Each request's
 * disposable is collected so that onDestroy can cancel calls still running. Every callback checks
 * getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AirMiniNetInfoPresenter extends BasePresenter<AirMiniNetInfoContract.View> implements AirMiniNetInfoContract.Presenter {

    public final AirMiniModel model;
    public final AESUtils mAESUtils;
    /**
     * Filled by startRequest for every request and cleared in onDestroy.
     */
    public final CompositeDisposable disposables;


    public AirMiniNetInfoPresenter() {
        model = new AirMiniModel();
        // 解密密钥,Aes往后都用这个对象来进行加密或解密
        mAESUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void airInfo(int familyId, String electricId, boolean isAuto) {
        model.doInfoAir(familyId, electricId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // 解密
                    String result = mAESUtils.decrypt(data);
                    JSONObject networkObj = new JSONObject(result).optJSONObject("network");

                    // When the decrypted JSON has no "network" object, nothing is passed to the
                    // view, and only endRequest hides the loading state.
                    if (null != networkObj) {
                        // rssi  信号强度
                        int rssi = networkObj.optInt("rssi");
                        // ssid 名称
                        String ssid = networkObj.optString("ssid");
                        // ip地址
                        String ip = networkObj.optString("ip");
                        //网关地址
                        String gw = networkObj.optString("gw");
                        // 子网掩码
                        String mask = networkObj.optString("mask");

                        if (getView() != null) {
                            getView().airInfoSuccess(rssi, ssid, ip, gw, mask);
                            getView().showContentView();
                            if (!isAuto) {
                                getView().showSuccessToast(MyApplication.getInstance().getString(R.string.retest_successful));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError leads to the no-network view, while onFailed leads to the generic error
                // view.
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes every collected request but leaves the container usable.
            disposables.clear();
        }
    }
}
