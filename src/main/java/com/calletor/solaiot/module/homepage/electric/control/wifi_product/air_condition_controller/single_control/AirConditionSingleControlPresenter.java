/*
 * Drives the single air-conditioner panel: singleShowAirElectric fetches the unit's current state
 * and airSetCmdElectric sends a command string, both through AirModel with inline BaseObserver
 * callbacks. Each request's Disposable goes into one CompositeDisposable that onDestroy clears.
 * The state response is decrypted with the cloud AES instance and only its first JSON object is
 * read. Command results are reported as short toasts rather than as page states.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.single_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 空调面板控制界面
 */
public class AirConditionSingleControlPresenter extends BasePresenter<AirConditionSingleControlContract.View> implements AirConditionSingleControlContract.Presenter {

    public final AirModel airModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;


    public AirConditionSingleControlPresenter() {
        this.airModel = new AirModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }


    /**
     * 空调-空气面板查询
     *
     * @param appElectricId
     * @param outAddress
     * @param innerAddress
     * @param type
     */
    @Override
    public void singleShowAirElectric(int appElectricId, String outAddress, String innerAddress, String type) {

        airModel.doSingleShowAirElectric(appElectricId, outAddress, innerAddress, type, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    // Only index 0 is used; with an empty array or a non-object first element
                    // optJSONObject returns null and no view callback runs, so the screen keeps
                    // whatever state it showed before.
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    if (null != jsonObject) {

                        // Missing keys read as 0, so an absent field looks the same as a real zero
                        // mode, temperature or speed.
                        int airMode = jsonObject.optInt("airMode");
                        int configTemp = jsonObject.optInt("configTemp");
                        int status = jsonObject.optInt("status");
                        int windSpeed = jsonObject.optInt("windSpeed");

                        if (getView() != null) {
                            getView().showContentView();
                            // Argument order matters: configTemp feeds the temp parameter and
                            // windSpeed feeds hspeed, after status and airMode.
                            getView().singleShowAirElectricResult(status, airMode, configTemp, windSpeed);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // A rejected query replaces the panel with the error view, and onError below with the
            // no-network view.
            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            // Left empty: neither panel call shows a loading dialog, so there is nothing to close.
            @Override
            public void endRequest() {

            }
        });
    }


    /**
     * 空调遥控操作
     *
     * @param cmdStr
     */
    @Override
    public void airSetCmdElectric(String cmdStr) {
        // The command string is passed through untouched; this presenter neither builds nor checks
        // it.
        airModel.doAirSetCmdElectric(cmdStr, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.control_successful));
                    getView().airSetCmdElectricResult();
                }
            }

            // Command failures toast the message and leave the panel content in place, unlike the
            // query's error view.
            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Disposes every pending query or command so none reports to the view after the screen is
     * destroyed.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

}
