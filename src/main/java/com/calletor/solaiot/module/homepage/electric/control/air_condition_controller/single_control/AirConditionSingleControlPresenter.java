/*
 * Queries and commands a single air conditioner through AirModel and reports to the attached view.
 * singleShowAirElectric decrypts the reply, reads its first JSON object and passes four state
 * values to the view. airSetCmdElectric sends a command string prepared by the caller and confirms
 * success with a short toast. Both requests add their Disposable to one CompositeDisposable, which
 * onDestroy clears, and each View call is skipped when no view is attached.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.single_control;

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
 * Function:Air-conditioning stand-alone remote control data processing class
 */

public class AirConditionSingleControlPresenter extends BasePresenter<AirConditionSingleControlContract.View> implements AirConditionSingleControlContract.Presenter {
    private final AirModel airModel = new AirModel();
    /**
     * Decrypts only the status reply; the command reply is never read.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * cmd is sent unchanged because the presenter neither builds nor checks it. Success, error and
     * failure all report through a short toast, and no loading dialog is shown.
     */
    @Override
    public void airSetCmdElectric(String cmd) {
        airModel.doAirSetCmdElectric(cmd, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.control_successful));
                    getView().airSetCmdElectricResult();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) getView().showToastShort(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) getView().showToastShort(errorMsg);
            }

            // Left empty because startRequest opened no loading UI that would need closing.
            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void singleShowAirElectric(int appElectricId, String electricId, String outAddress, String innerAddress) {
        airModel.doSingleShowAirElectric(appElectricId, electricId, outAddress, innerAddress, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(result));
                    // Only the first element is read. On an empty array optJSONObject returns
                    // null, so the view gets no call and keeps its previous state.
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    if (null != jsonObject) {
                        // Missing keys read as 0, so a reply holding only status 1 gives status 1,
                        // airMode 0, configTemp 0 and windSpeed 0.
                        int airMode = jsonObject.optInt("airMode");
                        int configTemp = jsonObject.optInt("configTemp");
                        int status = jsonObject.optInt("status");
                        int windSpeed = jsonObject.optInt("windSpeed");
                        if (getView() != null) {
                            getView().showContentView();
                            getView().singleShowAirElectricResult(status, airMode, configTemp, windSpeed);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) getView().showErrorView(e.getMessage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Unlike the list presenter, no failure code means empty here; every failure goes
                // to the error view.
                if (getView() != null) getView().showNoNetworkView(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) getView().showErrorView(errorMsg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Disposing the pending query and commands stops their replies from reaching the view
        // after destruction.
        super.onDestroy(owner);
        if (compositeDisposable != null) compositeDisposable.clear();
    }
}
