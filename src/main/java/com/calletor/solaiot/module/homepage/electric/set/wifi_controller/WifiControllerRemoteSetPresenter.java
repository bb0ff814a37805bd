/*
 * Sends rename and delete requests for a remote under an infrared controller and reports each
 * outcome to the settings view. Each method builds a JSON body of family, floor, room and electric
 * ids and passes its string form to WifiControllerModel. It maps the observer callbacks to view
 * calls: startRequest shows a loading dialog, endRequest hides it, onError and onFailed both show
 * the message as a failure toast, and onSuccess shows a success toast and then calls the view's
 * success method. Both request kinds share one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class WifiControllerRemoteSetPresenter extends BasePresenter<WifiControllerRemoteSetContract.View> implements WifiControllerRemoteSetContract.Presenter {
    public final WifiControllerModel model;

    public final AESUtils aesUtils;

    public final CompositeDisposable disposables;

    public WifiControllerRemoteSetPresenter() {
        model = new WifiControllerModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void deleteWifiControllerRemote(String appFamilyId, String appFloorId, String appRoomId, String appElectricId) {
        try {
            // The ids arrive already converted to strings, so the body carries them as JSON
            // strings, e.g. "12" rather than 12.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);

            // The delete request goes through the shared model field.
            model.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    if (getView() != null) {
                        // The loading text is resolved through the application instance rather
                        // than through the view.
                        getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if (getView() != null) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                        // The toast is shown before the view callback, which in
                        // WifiControllerRemoteSetActivity posts an event and finishes the screen.
                        getView().deleteWifiControllerRemoteSuccess();
                    }
                }
            });

        } catch (JSONException e) {
            // If building the body throws, the exception is only logged and no request is sent.
            e.printStackTrace();
        }

    }

    @Override
    public void modifyWifiControllerRemoteName(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            // The new name is sent under deviceName, alongside the same four ids used for delete.
            jsonObject.put("deviceName", electricName);

            // This call builds a fresh WifiControllerModel instead of using the model field, but
            // its disposable still goes into the shared composite.
            new WifiControllerModel().doModifyIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    if (getView() != null) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                    }
                }

                @Override
                public void onSuccess(String result) {
                    if (getView() != null) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                        // The view receives the name captured from the method argument, not a
                        // value read from the response.
                        getView().modifyWifiControllerRemoteNameSuccess(electricName);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes both rename and delete requests still in flight.
            disposables.clear();
        }
    }
}
