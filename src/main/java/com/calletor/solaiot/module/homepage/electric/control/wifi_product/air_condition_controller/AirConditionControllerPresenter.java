/*
 * Drives the air-conditioner remote list screen: each presenter call hands its ids to AirModel
 * with an inline BaseObserver that routes the result to the attached view. Every request's
 * Disposable is collected in one CompositeDisposable, which onDestroy clears so pending requests
 * stop delivering to a destroyed screen. The list query decrypts its response with the cloud AES
 * instance and maps each JSON object into a bean. Delete and rename bracket their request with a
 * loading dialog and report with toasts. Every view call is guarded by a null check because
 * getView() can return null while a request is in flight.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller;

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
 * Description: 空调控制器界面
 */
public class AirConditionControllerPresenter extends BasePresenter<AirConditionControllerContract.View> implements AirConditionControllerContract.Presenter {

    /**
     * Issues the requests; all three presenter calls go through this one instance.
     */
    public final AirModel airModel;
    /**
     * Cloud-keyed AES helper, used here only to decrypt the list response.
     */
    public final AESUtils aesUtils;
    /**
     * Holds the Disposable of every request started here, so one clear in onDestroy cancels them
     * all.
     */
    public final CompositeDisposable disposables;


    public AirConditionControllerPresenter() {
        this.airModel = new AirModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    /**
     * 查询web空调遥控
     *
     * @param familyId
     * @param floorId
     * @param roomId
     * @param electricId
     * @param type
     */
    @Override
    public void getListAirElectric(int familyId, int floorId, int roomId, int electricId, String type) {

        airModel.doListAirElectric(familyId, floorId, roomId, electricId, type, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracked so onDestroy can dispose it; the list query shows no loading dialog,
                // unlike delete and rename.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {

                    // The response body is encrypted text that decrypts to a JSON array of remote
                    // objects. A parse failure is logged and shown on the error view.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<AirConditionRemoteControlBean> listData = new ArrayList<>();
                    // An empty array still takes this path and delivers an empty list rather than
                    // getListAirElectricEmpty; that callback comes only from failure code 2.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        AirConditionRemoteControlBean bean = new AirConditionRemoteControlBean();

                        // optInt and optString fall back to 0 and an empty string when a key is
                        // missing, so an incomplete object still yields a bean rather than an
                        // exception.
                        bean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        bean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        bean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        bean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        // electricId is stored as a string, unlike the int app ids above.
                        bean.setElectricId(jsonObject.optString("electricId"));
                        bean.setElectricName(jsonObject.optString("electricName"));
                        bean.setElectricType(jsonObject.optString("electricType"));
                        bean.setOutAddress(jsonObject.optString("outAddress"));
                        bean.setInnerAddress(jsonObject.optString("innerAddress"));
                        bean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        bean.setRoomName(jsonObject.optString("roomName"));
                        listData.add(bean);
                    }

                    // showContentView comes first so the list page replaces any error or
                    // no-network state before the data is handed over.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricSuccess(listData);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Code 2 means empty data: it is treated as a successful query with no remotes,
                // shown on the content view, not as an error.
                if (code == 2) {/* 空数据 */
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricEmpty();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(message);
                    }
                }
            }

            // onError switches to the no-network view, separate from the error view used for
            // onFailed and for parse failures.
            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void endRequest() {
                // Lets the view end a refresh indicator; it is the only list callback not tied to
                // a particular result.
                if (getView() != null) {
                    getView().getListAirElectricFinish();
                }
            }
        });
    }


    /**
     * 删除web空调遥控
     *
     * @param appFamilyId
     * @param appFloorId
     * @param appRoomId
     * @param appElectricId
     * @param type
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String type, int electricId) {
        // The request gets only the app ids and type; electricId stays local and is handed back on
        // success so the view can find which entry to remove.
        airModel.doDeleteAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, type, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                // The loading dialog opened here is closed in endRequest, not in the result
                // callbacks.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteAirElectricSuccess(electricId);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Failures here only toast; the list content is left unchanged.
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

        });
    }

    /**
     * 修改web空调遥控名称
     *
     * @param appFamilyId
     * @param appFloorId
     * @param appRoomId
     * @param appElectricId
     * @param type
     * @param electricName
     */
    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String type, String electricName, int electricId) {
        // Same request shape as delete plus the new name; on failure the view state is again left
        // as it was.
        airModel.doModifyAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, type, electricName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyAirElectricSuccess(type, electricId);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

        });
    }

    /**
     * Clears rather than disposes the container, so all pending requests are cancelled while the
     * CompositeDisposable stays usable.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

}
