/*
 * Runs the two server requests that register a configured TTLock gateway. initGateway binds it by
 * device address and reads a gatewayId from the encrypted response. gatewayAddUploadMerger uploads
 * the gateway's name, model, versions and WiFi name together with its family, floor and room.
 * Results go to the attached view, which starts the second call after the first succeeds. Both
 * requests add their Disposables to one shared container, and onDestroy clears it.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TTLock网关配置入网
 */
public class TTLockGatewayNetworkPresenter extends BasePresenter<TTLockGatewayNetworkContract.View> implements TTLockGatewayNetworkContract.Presenter {

    public final TTLockModel model = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Shared by both requests, so clearing it on destroy cancels whichever is still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initGateway(int appFamilyId, String ttLockToken, String plugName) {
        model.doInitGateway(appFamilyId, ttLockToken, plugName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response body is decrypted with the CLOUD AES instance before parsing;
                    // only a JSONException is caught here.
                    JSONObject resObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(response));
                    // optString yields an empty string, not null, when gatewayId is absent, so the
                    // view still gets the success callback, with an empty id.
                    String gatewayId = resObject.optString("gatewayId");
                    // The view may have detached while the request ran, so every callback checks
                    // it first.
                    if (getView() != null) {
                        getView().initGatewaySuccess(gatewayId);
                    }
                } catch (JSONException e) {
                    // When parsing fails, the stack trace is printed and the view receives the
                    // failure callback.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().initGatewaySuccessFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().initGatewaySuccessFail(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().initGatewaySuccessFail(message);
                }
            }

            // Nothing runs on completion here; the view hides its own loading indicator in its
            // failure handlers and leaves the screen on success.
            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void gatewayAddUploadMerger(int appFamilyId, int appFloorId, int appRoomId, String ttLockToken, String gatewayId, String gatewayName, String gatewayModel, String hardwareVersion, String softwareVersion, String ssid) {
        // gatewayId comes from a successful initGateway. The response body is not read; the view
        // is told only of success or failure.
        model.gatewayAddUploadMerger(appFamilyId, appFloorId, appRoomId, ttLockToken, gatewayId, gatewayName, gatewayModel, hardwareVersion, softwareVersion, ssid, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().gatewayAddUploadMergerSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().gatewayAddUploadMergerFail(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().gatewayAddUploadMergerFail(message);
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
        // clear disposes every collected request, so pending responses no longer reach the view,
        // and the container stays usable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
