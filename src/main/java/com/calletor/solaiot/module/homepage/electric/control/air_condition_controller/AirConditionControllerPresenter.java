/*
 * Runs the three air-conditioner list operations (fetch, delete and rename) through AirModel and
 * turns each reply into calls on the attached View. Each request hands its Disposable to
 * startRequest, which adds it to one shared CompositeDisposable so that onDestroy can cancel
 * whatever is still pending. Delete and modify wrap the request in a loading dialog and report
 * with toasts, while the list fetch switches whole-screen states such as content, empty, error and
 * no network. Every View call is guarded by a null check on getView(), so a reply that arrives
 * with no view attached is dropped instead of throwing.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:Air-conditioning remote control data processing class
 */

public class AirConditionControllerPresenter extends BasePresenter<AirConditionControllerContract.View> implements AirConditionControllerContract.Presenter {
    /**
     * Source of all three requests; each do... method takes the ids plus an observer that receives
     * the outcome.
     */
    private final AirModel airModel = new AirModel();
    /**
     * Used only by getListAirElectric, whose reply must be decrypted before parsing; the delete
     * and modify replies are not read.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every request this presenter starts, until onDestroy clears them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Sends the delete and passes position back untouched, so the view can drop that row itself;
     * the list is not fetched again.
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, int position) {
        airModel.doDeleteAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
                // The loading dialog opens as soon as the request is subscribed and is closed in
                // endRequest.
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // position is the value captured when deleteAirElectric was called, not
                    // anything read from the reply.
                    getView().deleteAirElectricSuccess(position);
                }
            }

            // The error code is ignored; only the message is shown, the same as in onFailed.
            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void endRequest() {
                // Closes the dialog opened in startRequest.
                if (getView() != null) getView().hideLoading();
            }
        });
    }

    /**
     * Fetches the list with no loading dialog and maps each JSON object to a bean; absent keys
     * default to 0 through optInt and to an empty string through optString.
     */
    @Override
    public void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId) {
        airModel.doListAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is encrypted and must be decrypted before it is parsed as a JSON
                    // array. A parse failure is logged and shown on the error view.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(result));
                    List<AirConditionRemoteControlBean> list = new ArrayList<>();
                    // Beans keep the array order, and an empty array still goes to
                    // getListAirElectricSuccess with an empty list rather than to
                    // getListAirElectricEmpty.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        AirConditionRemoteControlBean bean = new AirConditionRemoteControlBean();
                        bean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        bean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        bean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        bean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        bean.setElectricId(jsonObject.optString("electricId"));
                        bean.setElectricName(jsonObject.optString("electricName"));
                        bean.setElectricType(jsonObject.optString("electricType"));
                        bean.setOutAddress(jsonObject.optString("outAddress"));
                        bean.setInnerAddress(jsonObject.optString("innerAddress"));
                        bean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        bean.setRoomName(jsonObject.optString("roomName"));
                        list.add(bean);
                    }
                    if (getView() != null) {
                        // The content view is shown before the list is delivered, which also
                        // replaces any earlier error or empty state.
                        getView().showContentView();
                        getView().getListAirElectricSuccess(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // onError leads to the no-network view, while onFailed below chooses between the
                // empty state and the error view.
                if (getView() != null) getView().showNoNetworkView(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Only failure code 2 counts as an empty result. For example, code 2 shows the
                // content view and calls getListAirElectricEmpty, while code 5 shows the error
                // view with its message.
                if (code == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricEmpty();
                    }
                } else {
                    if (getView() != null) getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                // The list request shows no dialog, so this only tells the view the request is
                // over.
                if (getView() != null) getView().getListAirElectricFinish();
            }
        });
    }

    /**
     * electricName and position are captured so that, on success, the view can rename that row
     * locally without reloading the list.
     */
    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String electricId, int position) {
        airModel.doModifyAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricName, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyAirElectricSuccess(electricName, position);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void endRequest() {
                // Closes the dialog opened in startRequest, whatever the outcome was.
                if (getView() != null) getView().hideLoading();
            }
        });
    }


    /**
     * clear() disposes every collected request so pending replies stop reaching these callbacks,
     * and it leaves the composite usable.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (compositeDisposable != null) compositeDisposable.clear();
    }
}
