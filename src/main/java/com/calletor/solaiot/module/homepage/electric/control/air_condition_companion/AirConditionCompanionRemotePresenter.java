/*
 * Requests the list of infrared-controlled appliances under a parent appliance for one family,
 * floor and room, then decrypts and parses the reply into RemoteControlBean objects for the
 * attached view. getIrElectricList builds a JSON request and passes it to WifiControllerModel with
 * a BaseObserver whose callbacks switch the view between loading, content, error and no-network
 * states. Each request's Disposable goes into a shared CompositeDisposable, which onDestroy clears
 * so pending requests are disposed once the lifecycle ends. Every view call checks for null first,
 * because the view may be detached when a callback arrives.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_companion;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionCompanionRemotePresenter extends BasePresenter<AirConditionCompanionRemoteContract.View> implements AirConditionCompanionRemoteContract.Presenter {
    private final WifiControllerModel wifiControllerModel = new WifiControllerModel();

    /**
     * AES key used to decrypt server responses
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every request started here so that onDestroy can dispose all of them
     * at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getIrElectricList(int appFamilyId, int appFloorId, int appRoomId, int parentAppElectricId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            // The parent appliance id is sent under the key appElectricId, not under a
            // parent-specific key.
            jsonObject.put("appElectricId", parentAppElectricId);
            wifiControllerModel.doGetIrElectricList(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void onError(int code, String errorMsg) {
                    // Errors reported through onError go to the no-network view, unlike onFailed,
                    // which uses the error view.
                    if (getView() != null)
                        getView().showNoNetworkView(errorMsg);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // A failure with code 2 is not shown as an error: the view shows content and
                    // receives a null list, so getIrElectricListResult must accept null as well as
                    // a list.
                    if (errorCode == 2) {
                        if (getView() != null) {
                            getView().showContentView();
                            getView().getIrElectricListResult(null);
                        }
                    } else {
                        if (getView() != null) {
                            getView().showErrorView(errorMsg);
                        }
                    }
                }

                @Override
                public void startRequest(Disposable d) {
                    // Registering the Disposable before the request runs lets onDestroy cancel it
                    // even if no reply has arrived yet.
                    disposables.add(d);
                    if (getView() != null)
                        getView().showLoadingView();
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        List<RemoteControlBean> appFamilyBeanList = new ArrayList<>();
                        // The response body is encrypted and must be decrypted before it can be
                        // parsed as a JSON array. If decrypting or parsing fails, the error view
                        // replaces the loading view from startRequest.
                        JSONArray jsonArray = new JSONArray(aesUtils.decrypt(s));
                        // An empty array yields an empty list, not null, which the view still
                        // receives along with the content view.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            RemoteControlBean remoteControlBean = new RemoteControlBean();
                            // With org.json, optInt gives 0 and optString gives an empty string
                            // when a key is missing, so absent fields become defaults instead of
                            // throwing.
                            remoteControlBean.setParentAppElectricId(object.optInt("parentAppElectricId"));
                            remoteControlBean.setParentElectricId(object.optString("parentElectricId"));
                            remoteControlBean.setAppFamilyId(object.optInt("appFamilyId"));
                            remoteControlBean.setAppFloorId(object.optInt("appFloorId"));
                            remoteControlBean.setAppRoomId(object.optInt("appRoomId"));
                            remoteControlBean.setIsFailed(object.optInt("isFailed"));
                            remoteControlBean.setDeviceIsValid(object.optInt("deviceIsValid"));
                            remoteControlBean.setAppElectricId(object.optInt("appElectricId"));
                            remoteControlBean.setElectricId(object.optString("electricId"));
                            remoteControlBean.setElectricName(object.optString("electricName"));
                            remoteControlBean.setElectricType(object.optString("electricType"));
                            appFamilyBeanList.add(remoteControlBean);
                        }
                        if (getView() != null) {
                            getView().showContentView();
                            getView().getIrElectricListResult(appFamilyBeanList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getView() != null) {
                            getView().showErrorView(e.getMessage());
                        }
                    }
                }

                @Override
                public void endRequest() {
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is sent and the view stays in whatever state
            // it was in.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request but leaves the container usable, unlike dispose,
        // which would reject later additions.
        if (disposables != null)
            disposables.clear();
    }
}
