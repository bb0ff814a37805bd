/*
 * Fetches a Wi-Fi controller's IP, and its id and MAC, through WifiControllerModel, then hands the
 * values to the view. Each request passes a BaseObserver. Its startRequest adds the Disposable to
 * the shared disposables, and onSuccess decrypts the reply with the CLOUD AES instance and parses
 * it as JSON. When "success" is true, onSuccess passes the fields to the view; otherwise it toasts
 * the server's msg. onError and onFailed toast their msg. Every view call is guarded by a
 * getView() null check, because a reply can arrive after the view detaches. onDestroy disposes
 * whatever is still pending.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiControllerInfoPresenter extends BasePresenter<WifiControllerInfoContract.View> implements WifiControllerInfoContract.Presenter {

    public final WifiControllerModel wifiControllerModel;

    public final AESUtils aesUtils;

    /**
     * Collects the subscription of every request started here, so onDestroy can cancel them all
     * together.
     */
    public final CompositeDisposable disposables;

    public WifiControllerInfoPresenter() {
        wifiControllerModel = new WifiControllerModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getDeviceDetails(String remoteDeviceId) {
        wifiControllerModel.getDeviceDetails(remoteDeviceId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                // getView() is null once the view has detached, so late replies are dropped
                // quietly.
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Keeping the Disposable is what lets onDestroy cancel this request.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The reply body is encrypted and only becomes parseable JSON after
                    // decryption.
                    String decryptResult = aesUtils.decrypt(response);

                    JSONObject object = new JSONObject(decryptResult);

                    // optBoolean gives false when "success" is missing or not a boolean, so such
                    // replies take the msg toast branch.
                    if (object.optBoolean("success")) {
                        // optString yields "" when "ip" is absent, so the IP view is then set to
                        // an empty string.
                        String ip = object.optJSONObject("result").optString("ip");

                        if (getView() != null) {
                            getView().getDeviceDetailsSuccess(ip);
                        }

                    } else {
                        String msg = object.optString("msg");
                        if (getView() != null) {
                            getView().showToastShort(msg);
                        }
                    }
                } catch (JSONException e) {
                    // Decrypted text that is not JSON is only logged; the view gets neither a
                    // result nor a toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getDeviceFactoryVersion(String remoteDeviceId) {
        wifiControllerModel.getDeviceFactoryVersion(remoteDeviceId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    String decryptResult = aesUtils.decrypt(response);

                    JSONObject object = new JSONObject(decryptResult);

                    if (object.optBoolean("success")) {
                        // Here "result" is an array, unlike the object in getDeviceDetails.
                        JSONArray jsonArray = object.optJSONArray("result");

                        // A null or empty array delivers nothing and shows no toast; the id and
                        // MAC views keep their current text.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Only the first entry is read; any further entries are ignored.
                            JSONObject jsonObject = jsonArray.optJSONObject(0);

                            String id = jsonObject.optString("id");
                            String mac = jsonObject.optString("mac");

                            if (getView() != null) {
                                getView().getDeviceFactoryVersionSuccess(id, mac);
                            }
                        }

                    } else {
                        String msg = object.optString("msg");
                        if (getView() != null) {
                            getView().showToastShort(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
            // clear disposes every added request and leaves the container reusable.
            disposables.clear();
        }
    }

}
