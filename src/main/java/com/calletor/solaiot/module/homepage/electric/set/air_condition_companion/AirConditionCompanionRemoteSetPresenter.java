/*
 * Presenter behind the remote settings screen: it turns a rename or delete request into a JSON
 * body of family, floor, room and electric ids. It sends that body through WifiControllerModel and
 * reports back to the view. Each request's observer shows a loading message on start and hides it
 * on end. A failure becomes a toast and a success calls the matching view method. Every request's
 * disposable is collected, so destroying the presenter cancels requests still running.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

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

public class AirConditionCompanionRemoteSetPresenter extends BasePresenter<AirConditionCompanionRemoteSetContract.View> implements AirConditionCompanionRemoteSetContract.Presenter {

    private final WifiControllerModel model = new WifiControllerModel();

    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the subscription of each request started here; onDestroy clears it, disposing any
     * request still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void modifyWifiControllerRemoteName(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricName) {
        // A JSONException while building the body is only printed, so no request is sent and the
        // view gets no callback.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            // The new name is sent under the key "deviceName".
            jsonObject.put("deviceName", electricName);
            // The rename request goes through a new WifiControllerModel instance, not the model
            // field.
            new WifiControllerModel().doModifyIrElectric(jsonObject.toString(), new BaseObserver<String>() {

                @Override
                public void onSuccess(String data) {
                    // Each callback checks getView() because the view may already be detached when
                    // the response arrives.
                    if (getView() != null) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                        // The name argument, not the response data, is handed back, so the screen
                        // shows the name the user typed.
                        getView().modifyWifiControllerRemoteNameSuccess(electricName);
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
                public void startRequest(Disposable disposable) {
                    // Registering the disposable lets onDestroy cancel this request.
                    disposables.add(disposable);
                    if (getView() != null) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                    }
                }

                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteWifiControllerRemote(String appFamilyId, String appFloorId, String appRoomId, String appElectricId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            // Deletion sends the same four ids with no name and goes through the shared model
            // field.
            model.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String data) {
                    if (getView() != null) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                        // The toast is shown before the view's success method runs; that method
                        // posts the delete event and closes the screen.
                        getView().deleteWifiControllerRemoteSuccess();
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
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    if (getView() != null) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                    }
                }

                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
