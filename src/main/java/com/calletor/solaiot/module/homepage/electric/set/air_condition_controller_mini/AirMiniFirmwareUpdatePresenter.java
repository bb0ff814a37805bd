/*
 * Fetches the mini air-conditioner controller's firmware state and starts an OTA upgrade, passing
 * results to the firmware-update view. Each request goes through AirMiniModel with a BaseObserver
 * whose startRequest adds the request's Disposable to a shared CompositeDisposable. onDestroy
 * clears that set, so pending requests are disposed when the presenter's owner is destroyed. Every
 * view call is guarded by getView() being non-null, because a response can arrive after the view
 * has gone.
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

public class AirMiniFirmwareUpdatePresenter extends BasePresenter<AirMiniFirmwareUpdateContract.View> implements AirMiniFirmwareUpdateContract.Presenter {

    private final AirMiniModel model;
    /**
     * Created with the CLOUD key so it can decrypt the response bodies returned for airInfo.
     */
    private final AESUtils aesUtils;
    /**
     * Holds every in-flight request of this presenter; startRequest fills it and onDestroy empties
     * it.
     */
    private final CompositeDisposable disposables;

    public AirMiniFirmwareUpdatePresenter() {
        model = new AirMiniModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void airInfo(int familyId, String electricId) {
        model.doInfoAir(familyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // Loading is hidden only here, not in the success or failure callbacks.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, String errorReason) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorReason);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (getView() != null) {
                    getView().showErrorView(errorReason);
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The response body is encrypted and must be decrypted before parsing. A
                    // JSONException is logged and the error view is shown.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // When the decrypted JSON has no airUp object, no view method is called, so
                    // the content view is not shown and the screen stays as it was.
                    JSONObject airUp = jsonObject.optJSONObject("airUp");
                    if (airUp != null) {
                        String currentVersion = airUp.optString("currentVersion");
                        String nextVersion = airUp.optString("nextVersion");
                        // optInt gives 0 when firmwareNumber or upFlag is absent or not numeric,
                        // so the view receives 0 rather than an error.
                        int firmwareNumber = airUp.optInt("firmwareNumber");
                        int upFlag = airUp.optInt("upFlag");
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
        });
    }

    @Override
    public void airOta(int familyId, String electricId, int otaVersionId) {
        model.doAirOta(familyId, electricId, otaVersionId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int errorCode, String errorReason) {
                if (getView() != null) {
                    getView().showToastShort(errorReason);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (getView() != null) {
                    getView().showToastShort(errorReason);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().airOtaResult();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every request added so far but leaves the set usable, unlike dispose.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
