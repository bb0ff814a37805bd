/*
 * Loads a family's scenes through the scene model, decrypts the response with the cloud AES
 * helper, and parses the JSON into SceneBean objects for the view. Each callback checks getView()
 * first, so a result that arrives after the view is detached is dropped. Every request's
 * Disposable goes into one CompositeDisposable, which onDestroy clears to stop pending requests.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_scene;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.model.SceneModel;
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
 *  选择执行情景
 */
public class LinkageSelectScenePresenter extends BasePresenter<LinkageSelectSceneContract.View> implements LinkageSelectSceneContract.Presenter {

    public final SceneModel sceneModel = new SceneModel();

    /**
     * The response body is ciphertext and has to pass through this helper before it can be parsed
     * as JSON.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 订阅管理者
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getSightList(int appFamilyId) {
        sceneModel.doGetSightList((String.valueOf(appFamilyId)), new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Tracked so onDestroy can cancel the call.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The decrypted text must be a JSON array; anything else throws JSONException,
                    // which is only printed, so this callback then gives the view neither a list
                    // nor an error state.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<SceneBean> sceneList = new ArrayList<>();
                    // For example, entries whose conditionMenu is 2, 1 and 2 yield a two-scene
                    // list in their original order; if none match, the view still gets an empty
                    // list through getSightListSuccess, not getSightListEmpty.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        SceneBean sceneBean = new SceneBean();
                        sceneBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        sceneBean.setSightId(jsonObject.optInt("sightId"));
                        sceneBean.setSightName(jsonObject.optString("sightName"));
                        sceneBean.setSwitchStatus(jsonObject.optInt("switchStatus"));
                        // Missing keys fall back to the opt* defaults instead of throwing.
                        JSONObject conditionsObject = jsonObject.optJSONObject("conditions");
                        // 只保留 conditionMenu 为 2 的情景
                        if (conditionsObject.optInt("conditionMenu") == 2) {
                            SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                            sceneConditionsBean.setConditionMenu(conditionsObject.optInt("conditionMenu"));
                            sceneConditionsBean.setIntervalTime(conditionsObject.optString("intervalTime"));
                            sceneConditionsBean.setDefineTime(conditionsObject.optString("defineTime"));
                            sceneConditionsBean.setExecutionType(conditionsObject.optInt("executionType"));
                            sceneConditionsBean.setWeekName(conditionsObject.optString("weekName"));
                            sceneBean.setSceneConditionsBean(sceneConditionsBean);
                            // The devices array is optional; without it the scene's device list is
                            // left unset rather than made empty.
                            JSONArray deviceArray = jsonObject.optJSONArray("devices");
                            if (deviceArray != null) {
                                List<SceneDeviceBean> deviceList = new ArrayList<>();
                                for (int j = 0; j < deviceArray.length(); j++) {
                                    JSONObject deviceObject = deviceArray.optJSONObject(j);
                                    SceneDeviceBean sceneDeviceBean = new SceneDeviceBean();
                                    // The device id is read from the lowercase key "devid".
                                    sceneDeviceBean.setDevId(deviceObject.optString("devid"));
                                    sceneDeviceBean.setGatewaySync(deviceObject.optInt("gatewaySync"));
                                    deviceList.add(sceneDeviceBean);
                                }
                                sceneBean.setSceneDeviceBeanList(deviceList);
                            }
                            sceneList.add(sceneBean);
                        }
                    }
                    if (getView() != null) {
                        getView().getSightListSuccess(sceneList);
                        // Content is shown only after the list has been handed to the view.
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Network-level errors switch to the no-network state with the message.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // 返回码 2 表示列表为空
                if (code == 2) {
                    if (getView() != null) {
                        getView().getSightListEmpty();
                        getView().showContentView();
                    }
                } else {
                    // Failure codes other than 2 show the error view with the server message.
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Runs when the request ends, letting the view close its refresh header.
                    getView().getSightListFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Calls super first, then clears; clear disposes all tracked requests while leaving the
        // container reusable.
        super.onDestroy(owner);
        if (disposables != null) {
            // 取消订阅
            disposables.clear();
        }
    }
}
