/*
 * Fetches the companion devices of one appliance from the model, decrypts the response, and parses
 * it into beans. A row is marked selected when its appElectricId matches a bean the screen was
 * opened with. Results go to the attached view: rows on success, the empty view for the empty-list
 * failure code, and the error or no-network view otherwise. Each request's Disposable is kept in
 * one composite, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import androidx.lifecycle.LifecycleOwner;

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

public class SelectAirConditionControllerPresenter extends BasePresenter<SelectAirConditionControllerContract.View> implements SelectAirConditionControllerContract.Presenter {

    // model
    private final AirModel airModel = new AirModel();
    // AES加密工具类
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    // 请求
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, List<AirConditionRemoteControlBean> remoteControlBeans) {
        airModel.doListAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Every callback checks getView, because a response can arrive after the view has
                // gone.
                if (getView() != null) {
                    getView().getListAirElectricFinish();
                }
            }

            @Override
            public void onError(int e, String msg) {
                if (getView() != null) {
                    // onError covers transport failures and shows the no-network view with the
                    // message; onFailed handles server-side failure codes.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response is encrypted and decrypts to a JSON array of rows. On a
                    // JSONException the error view is shown.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(response));
                    List<AirConditionRemoteControlBean> beans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        AirConditionRemoteControlBean controlBean = new AirConditionRemoteControlBean();
                        // The opt getters give 0 or an empty string for a missing key, so absent
                        // fields leave defaults instead of throwing.
                        controlBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        controlBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        controlBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        controlBean.setRoomName(jsonObject.optString("roomName"));
                        controlBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        controlBean.setElectricId(jsonObject.optString("electricId"));
                        controlBean.setElectricName(jsonObject.optString("electricName"));
                        controlBean.setElectricType(jsonObject.optString("electricType"));
                        controlBean.setOutAddress(jsonObject.optString("outAddress"));
                        controlBean.setInnerAddress(jsonObject.optString("innerAddress"));
                        controlBean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                        if (remoteControlBeans != null && remoteControlBeans.size() != 0) {
                            for (int j = 0; j < remoteControlBeans.size(); j++) {
                                AirConditionRemoteControlBean remoteControlBean = remoteControlBeans.get(j);
                                // Pre-selects the row if any passed bean has the same
                                // appElectricId. For example, with passed ids 5 and 9, the row
                                // with id 9 is marked and the loop breaks at the first match.
                                if (jsonObject.optInt("appElectricId") == remoteControlBean.getAppElectricId()) {
                                    controlBean.setSelected(true);
                                    break;
                                }
                            }
                        }
                        beans.add(controlBean);
                    }
                    if (getView() != null) {
                        // The content view is restored before the list is handed over, so rows
                        // appear in place of the loading or error view.
                        getView().showContentView();
                        getView().getListAirElectricSuccess(beans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int e, String msg) {
                // 列表信息为空
                if (e == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricEmpty();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Registering each Disposable here is what lets onDestroy cancel a request still
                // running when the screen closes.
                disposables.add(d);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every held request but leaves the composite usable, unlike dispose.
            disposables.clear();
        }
    }
}
