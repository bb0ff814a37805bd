/*
 * Implements the presenter for the mini air-conditioner list. Each method hands its arguments to
 * AirMiniModel along with an anonymous BaseObserver, which routes the outcome to the attached
 * view. Listing decrypts the response with the AES helper and maps each JSON object into an
 * AirConditionRemoteControlBean. Rename and delete only show loading and toasts, then echo the
 * caller's own values back. Every request's Disposable goes into one CompositeDisposable, and
 * onDestroy clears it. Each view call is guarded by a null check because the view may be gone when
 * a callback runs.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirMiniPresenter extends BasePresenter<AirMiniContract.View> implements AirMiniContract.Presenter {

    /**
     * Performs the network calls for all three requests.
     */
    private final AirMiniModel airMiniModel = new AirMiniModel();
    /**
     * AES helper for the CLOUD instance. Only the list response is decrypted in this class.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the Disposable of every request so onDestroy can cancel them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 获取空调（迷你版）列表
     *
     * @param searchName 搜索关键字
     */
    @Override
    public void getListAirElectric(int appFamilyId, int appFloorId, String searchName) {
        airMiniModel.doListAir(appFamilyId, appFloorId, searchName, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // 解密数据
                    String response = aesUtils.decrypt(data);
                    // 解析Json
                    JSONArray jsonArray = new JSONArray(response);
                    // 建立数据源
                    List<AirConditionRemoteControlBean> list = new ArrayList<>();
                    JSONObject jsonObject;
                    AirConditionRemoteControlBean airConditionRemoteControlBean;
                    // Fields are read with opt accessors, so a missing numeric key becomes 0
                    // instead of throwing. An empty array yields an empty list that still goes to
                    // getListAirElectricSuccess, not to getListAirElectricEmpty.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.optJSONObject(i);
                        airConditionRemoteControlBean = new AirConditionRemoteControlBean();
                        airConditionRemoteControlBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        airConditionRemoteControlBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        airConditionRemoteControlBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        airConditionRemoteControlBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        airConditionRemoteControlBean.setElectricId(jsonObject.optString("electricId"));
                        airConditionRemoteControlBean.setElectricName(jsonObject.optString("electricName"));
                        airConditionRemoteControlBean.setElectricType(jsonObject.optString("electricType"));
                        airConditionRemoteControlBean.setOutAddress(jsonObject.optString("outAddress"));
                        airConditionRemoteControlBean.setInnerAddress(jsonObject.optString("innerAddress"));
                        airConditionRemoteControlBean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        airConditionRemoteControlBean.setRoomName(jsonObject.optString("roomName"));
                        list.add(airConditionRemoteControlBean);
                    }
                    // If no view is attached, the parsed list is dropped.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricSuccess(list);
                    }
                } catch (JSONException e) {
                    // If the decrypted text is not a JSON array, it is logged and shown on the
                    // error view.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showErrorView(e.getMessage());
                }
            }

            // For server-side failures, code 2 leads to the content view plus the empty callback.
            // Any other code, for example 1, shows the error view with the server message.
            @Override
            public void onFailed(int code, String msg) {
                // 2 表示无数据
                if (code == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricEmpty();
                    }
                } else {
                    if (getView() != null)
                        getView().showErrorView(msg);
                }
            }

            // Transport errors show the no-network view rather than the general error view.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showNoNetworkView(msg);
            }

            // Registered so that onDestroy can dispose this request.
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            // This is the only place getListAirElectricFinish is called.
            @Override
            public void endRequest() {
                if (getView() != null)
                    getView().getListAirElectricFinish();
            }
        });
    }

    /**
     * 修改空调名称
     *
     * @param appElectricId 电器ID
     * @param position       列表位置
     * @param electricName   电器名称
     */
    @Override
    public void modifyAirElectric(int appFamilyId,int appFloorId,int appRoomId, int appElectricId, String electricName, String electricType, int position) {
        // The request carries the new name and type. On success the response body is ignored.
        airMiniModel.doModifyAir(appFamilyId,appFloorId,appRoomId,appElectricId,electricName,electricType, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The view gets the name and position the caller passed in, so it updates its row
                // from local values rather than from the server reply.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyAirElectricSuccess(electricName, position);
                }
            }

            // Server failures and transport errors both end in a failure toast with the message,
            // and the screen state is left unchanged.
            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
            }

            // Registers the request and shows a loading message, which endRequest hides.
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                if (getView() != null)
                    getView().hideLoading();
            }
        });
    }

    /**
     * 删除空调
     *
     * @param outAddress 地址信息
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String outAddress, int position) {
        // The delete request sends the outer address with the four IDs. Nothing is read from the
        // response.
        airMiniModel.doDeleteAir(appFamilyId,appFloorId,appRoomId,appElectricId,outAddress, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the position is reported back, so the view removes the row it already
                // holds.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteAirElectricSuccess(position);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
            }

            // Registers the request and shows the deleting message until endRequest hides it.
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                if (getView() != null)
                    getView().hideLoading();
            }
        });
    }

    /**
     * clear disposes every registered request but keeps the container usable, so no further
     * callbacks run after the screen is destroyed.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

}
