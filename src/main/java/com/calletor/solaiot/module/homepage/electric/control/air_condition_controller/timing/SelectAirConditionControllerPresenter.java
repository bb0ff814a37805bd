/*
 * Fetches the air-conditioner controls for a family, floor, room and electric through AirModel,
 * decrypts and parses the reply, and reports to the view. Results pass through a BaseObserver:
 * startRequest registers the subscription, and onSuccess builds beans, flagging those whose
 * appElectricId appears in the caller's list. onFailed and onError switch the view to its empty,
 * error or no-network state, and endRequest stops the refresh. The shared CompositeDisposable is
 * cleared in onDestroy so that requests still running when the screen goes away are disposed.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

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

public class SelectAirConditionControllerPresenter extends BasePresenter<SelectAirConditionControllerContract.View>
        implements SelectAirConditionControllerContract.Presenter {
    private final AirModel airModel = new AirModel();
    /**
     * One AESUtils instance in CLOUD mode decrypts every response body this presenter receives.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Gathers each request's subscription via startRequest so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, List<AirConditionRemoteControlBean> remoteControlBeans) {
        airModel.doListAirElectric(
                appFamilyId,
                appFloorId,
                appRoomId,
                appElectricId,
                electricId,
                new BaseObserver<String>() {
                    @Override
                    public void endRequest() {
                        // Every callback checks getView() because the view may already be detached
                        // when a late response arrives.
                        if (getView() != null) {
                            getView().getListAirElectricFinish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Transport errors show the no-network view with the supplied message
                        // rather than the error view.
                        if (getView() != null) {
                            // 显示断网状态
                            getView().showNoNetworkView(msg);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // 2 表示列表无数据
                        if (code == 2) {
                            // The content view is shown before the empty callback so the adapter's
                            // empty view is what the user sees, not an error.
                            if (getView() != null) {
                                // 显示状态
                                getView().showContentView();
                                getView().getListAirElectricEmpty();
                            }
                        } else {
                            // Any other failure code shows the error view with the server message.
                            if (getView() != null) {
                                // 显示错误状态
                                getView().showErrorView(msg);
                            }
                        }
                    }

                    @Override
                    public void startRequest(Disposable d) {
                        // Registering here is what lets onDestroy cancel a request that is still
                        // in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // 解析数据
                            String decryptResponse = aesUtils.decrypt(response);
                            // The decrypted response must be a JSON array. A JSONException shows the
                            // error view, and neither the success nor the empty callback is reached.
                            JSONArray data = new JSONArray(decryptResponse);
                            // 创建结果集
                            List<AirConditionRemoteControlBean> bean = new ArrayList<>();

                            // Each array entry becomes one bean in the same order, so the list on
                            // screen follows the server's order.
                            for (int i = 0; i < data.length(); i++) {
                                // 获取对象
                                JSONObject json = data.optJSONObject(i);
                                // 创建对象
                                AirConditionRemoteControlBean value = new AirConditionRemoteControlBean();

                                // 封装数据
                                value.setAppFamilyId(json.optInt("appFamilyId"));
                                // Missing keys fall back to the optInt and optString defaults
                                // instead of throwing.
                                value.setAppFloorId(json.optInt("appFloorId"));
                                value.setAppRoomId(json.optInt("appRoomId"));
                                value.setRoomName(json.optString("roomName"));
                                value.setAppElectricId(json.optInt("appElectricId"));
                                value.setElectricId(json.optString("electricId"));
                                value.setElectricName(json.optString("electricName"));
                                value.setElectricType(json.optString("electricType"));
                                value.setOutAddress(json.optString("outAddress"));
                                value.setInnerAddress(json.optString("innerAddress"));
                                value.setDeviceRemoveFlag(json.optInt("deviceRemoveFlag"));
                                // Example: if the caller passed beans with appElectricId 5 and 9
                                // and the reply lists 3, 5 and 9, the rows for 5 and 9 come out
                                // flagged and 3 does not.
                                if (remoteControlBeans != null && remoteControlBeans.size() != 0) {
                                    for (int j = 0; j < remoteControlBeans.size(); j++) {
                                        AirConditionRemoteControlBean remoteControlBean = remoteControlBeans.get(j);
                                        if (json.optInt("appElectricId") == remoteControlBean.getAppElectricId()) {
                                            value.setSelected(true);
                                            // One match is enough to flag the row, so the search
                                            // stops at the first hit.
                                            break;
                                        }
                                    }
                                }
                                bean.add(value);
                            }

                            // showContentView replaces the loading or error view before the rows
                            // are handed over.
                            if (getView() != null) {
                                // 显示状态
                                getView().showContentView();
                                getView().getListAirElectricSuccess(bean);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (getView() != null) {
                                // 显示错误状态
                                getView().showErrorView(e.getMessage());
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposable != null) {
            // clear disposes every tracked subscription while leaving the container usable.
            disposable.clear();
        }
    }
}
