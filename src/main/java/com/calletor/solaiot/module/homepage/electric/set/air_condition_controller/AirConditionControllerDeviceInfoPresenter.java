/*
 * Fetches an air-conditioner controller's info through AirModel.doAirInfo and decrypts the string
 * body with the AESUtils.CLOUD instance. It then hands the deviceInfo fields to the view. Each
 * request's Disposable is collected so onDestroy can cancel it. Every view call is guarded because
 * the view may already be detached when a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionControllerDeviceInfoPresenter extends BasePresenter<AirConditionControllerDeviceInfoContract.View> implements AirConditionControllerDeviceInfoContract.Presenter {
    /* 空调模型 */
    private final AirModel airModel = new AirModel();
    /**
     * onSuccess runs every response body through this instance's decrypt before parsing it.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void airInfo(int familyId, String electricId) {

        // The observer maps each outcome to a view state: a body leads to the content view,
        // onError to the no-network view and onFailed to the error view. endRequest hides the
        // loading indicator.
        airModel.doAirInfo(familyId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                // Collecting the request's Disposable lets onDestroy cancel it.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String modelInfo) {
                try {
                    // The body is an encrypted string whose JSON holds a deviceInfo object. If
                    // deviceInfo is absent, no fields are set and the content view is not shown;
                    // malformed JSON shows the error view. Missing keys default to "" or 0.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(modelInfo)).optJSONObject("deviceInfo");
                    if (jsonObject != null) {
                        String electricBrand = jsonObject.optString("brand");
                        int connectCloud = jsonObject.optInt("connectCloud");
                        String electricId = jsonObject.optString("electricId");
                        String electricName = jsonObject.optString("electricName");
                        int familyId = jsonObject.optInt("familyId");
                        String heartFirmwareNumber = jsonObject.optString("heartFirmwareNumber");
                        // Content is shown only after the fields are filled, and only while a view
                        // is still attached.
                        if (getView() != null) {
                            getView().airInfoSuccess(electricName, electricBrand, electricId, heartFirmwareNumber, familyId,connectCloud);
                            getView().showContentView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // The exception message, not a localized string, becomes the error text.
                        getView().showErrorView(e.getMessage());
                    }
                }

            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    // onError shows the no-network view, while onFailed shows the general error
                    // view; each uses the message it is given.
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String reason) {
                if (getView() != null) {
                    getView().showErrorView(reason);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes any collected request, so a pending call is cancelled when the
            // screen goes away.
            disposables.clear();
        }
    }
}
