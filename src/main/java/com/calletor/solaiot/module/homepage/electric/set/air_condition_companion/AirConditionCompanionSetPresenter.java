/*
 * Sends delete and rename requests for one appliance entry, identified by family, floor, room and
 * appliance ids, and reports the outcome to the attached view. Each method builds a JSON body and
 * passes it to WifiControllerModel together with a BaseObserver. The observer drives the view: a
 * loading message when the request starts, hidden when it ends, a failure toast on error, and a
 * success toast plus a callback on success. Every request's Disposable is kept in one
 * CompositeDisposable, which onDestroy clears.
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

public class AirConditionCompanionSetPresenter extends BasePresenter<AirConditionCompanionSetContract.View> implements AirConditionCompanionSetContract.Presenter {

    public final WifiControllerModel wifiControllerModel = new WifiControllerModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of each request started here, handed over in startRequest, so that
     * onDestroy can dispose any request still in flight.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * The body carries appFamilyId, appFloorId, appRoomId and appElectricId as the caller's
     * strings. A JSONException while building it is only printed, so no request is sent and the
     * view shows neither a loading message nor a toast.
     */
    @Override
    public void deleteWifiController(String familyId, String floorId, String roomId, String electricId) {

        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", familyId);
            object.put("appFloorId", floorId);
            object.put("appRoomId", roomId);
            object.put("appElectricId", electricId);

            wifiControllerModel.doDeleteIrElectric(object.toString(), new BaseObserver<String>() {

                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    // Every view call is guarded by a getView() null check, so a callback that
                    // arrives when no view is attached does nothing.
                    if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }

                @Override
                public void endRequest() {
                    if (getView() != null) getView().hideLoading();
                }

                @Override
                public void onError(int code, String errMsg) {

                    if (getView() != null) getView().showFailedToast(errMsg);

                }

                @Override
                public void onFailed(int errorCode, String message) {

                    if (getView() != null) getView().showFailedToast(message);

                }

                @Override
                public void onSuccess(String result) {
                    // On success the toast is shown first, then deleteWifiControllerSuccess lets
                    // the view react to the removal; both are skipped when no view is attached.
                    if (getView() != null){
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                        getView().deleteWifiControllerSuccess();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same body as deleteWifiController plus deviceName. The name argument is captured by
     * the observer and handed back in modifyWifiControllerNameSuccess, so the view can show the
     * new name without reloading it.
     */
    @Override
    public void modifyWifiControllerName(String familyId, String floorId, String roomId, String electricId, String name) {
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId", familyId);
            object.put("appFloorId", floorId);
            object.put("appRoomId", roomId);
            object.put("appElectricId", electricId);
            object.put("deviceName", name);

            // Creates its own model instance instead of using the field, but still registers its
            // Disposable in the shared composite.
            new WifiControllerModel().doModifyIrElectric(object.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }

                @Override
                public void endRequest() {
                    if (getView() != null) getView().hideLoading();
                }

                @Override
                public void onError(int code, String errMsg) {
                    if (getView() != null) getView().showFailedToast(errMsg);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    if (getView() != null) getView().showFailedToast(message);
                }

                @Override
                public void onSuccess(String result) {
                    if (getView() != null){
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                        getView().modifyWifiControllerNameSuccess(name);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the parent first. clear() then disposes every stored request while leaving the
     * composite usable, so pending callbacks no longer reach the view.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
