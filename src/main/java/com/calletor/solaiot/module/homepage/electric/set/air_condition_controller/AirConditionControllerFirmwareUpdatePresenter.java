/*
 * Loads the controller's firmware status and starts an over-the-air update through AirModel,
 * passing results to the attached firmware update view. airInfo decrypts the cloud response with
 * the CLOUD AES instance, reads the airUp object and hands its version strings, firmware number
 * and update flag to the view. airOta only reports completion, or shows the server message as a
 * toast. Both methods add their request's Disposable to one shared CompositeDisposable, and
 * onDestroy clears it so pending requests are disposed with the screen.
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

public class AirConditionControllerFirmwareUpdatePresenter extends BasePresenter<AirConditionControllerFirmwareUpdateContract.View> implements AirConditionControllerFirmwareUpdateContract.Presenter {

    private final AirModel airModel = new AirModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Shared by airInfo and airOta; each request adds its Disposable in startRequest, and
     * onDestroy clears them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void airInfo(int appFamilyId, String electricId) {
        airModel.doAirInfo(appFamilyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The response body is decrypted before parsing. If the decrypted text is not
                    // valid JSON, the catch below runs and the view shows its error state.
                    JSONObject json = new JSONObject(aesUtils.decrypt(s));
                    // If the decrypted JSON has no airUp object, onSuccess sends nothing to the
                    // view, so the content view is not shown from here.
                    JSONObject airUpJson = json.optJSONObject("airUp");
                    if (airUpJson != null) {
                        String currentVersion = airUpJson.optString("currentVersion");
                        String nextVersion = airUpJson.optString("nextVersion");
                        // The opt getters fall back to defaults for missing fields instead of
                        // throwing, so an incomplete airUp object still reaches the view.
                        int firmwareNumber = airUpJson.optInt("firmwareNumber");
                        int upFlag = airUpJson.optInt("upFlag");
                        // getView() may be null at this point, so every callback checks it before
                        // touching the view.
                        if (getView() != null) {
                            getView().airInfoSuccess(currentVersion, nextVersion, firmwareNumber, upFlag);
                            getView().showContentView();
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
                if (getView() != null) {
                    // A network error switches to the no-network state, while onFailed below shows
                    // the error state with the server's message.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showErrorView(errorMessage);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Loading is hidden here rather than in the individual result callbacks.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void airOta(int appFamilyId, String electricId, int firmwareNumber) {
        airModel.doAirOta(appFamilyId, electricId, firmwareNumber, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().airOtaResult();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Update errors only raise a toast and leave the current screen content in
                    // place, unlike airInfo, which switches to a status view.
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showToastShort(errorMessage);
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
            // clear disposes every collected request but leaves the container usable.
            disposables.clear();
        }
    }

}
