/*
 * Loads a family's scenes for the voice panel picker. It requests the list through SceneModel,
 * decrypts the response with the CLOUD AES instance, parses the JSON array into SceneBean objects
 * and passes them to the view. Only scenes whose condition has conditionMenu 2 are kept. Every
 * request subscription goes into one CompositeDisposable, which is cleared when the owning
 * lifecycle is destroyed. Each callback checks getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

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
 * 语音面板设置按键-选择情景
 */
public class VoicePanelSelectScenePresenter extends BasePresenter<VoicePanelSelectSceneContract.View> implements VoicePanelSelectSceneContract.Presenter {

    public final SceneModel sceneModel;
    public final AESUtils aesUtils;
    /**
     * Holds every request subscription so that onDestroy can dispose any request still running.
     */
    public final CompositeDisposable disposables;

    public VoicePanelSelectScenePresenter() {
        sceneModel = new SceneModel();
        // The CLOUD instance is the one used to decrypt the response in onSuccess.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getSightList(int appFamilyId) {
        // The family id is sent as a string. The observer routes success, server failure and
        // network error to different view states.
        sceneModel.doGetSightList(String.valueOf(appFamilyId), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // The view may already be detached when the request ends, so it is checked before
                // the refresh is stopped.
                if (getView() != null) {
                    getView().getSightListFinish();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response is an encrypted JSON array. If the decrypted text is not a JSON
                    // array, a JSONException is thrown and only logged, so no view callback runs
                    // and the loading state stays as it was.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(result));
                    List<SceneBean> sceneBeanList = new ArrayList<>();

                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(index);
                        SceneBean sceneBean = new SceneBean();
                        // The opt getters fall back to 0 for ints and an empty string for strings
                        // when a key is missing.
                        sceneBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        sceneBean.setSightId(jsonObject.optInt("sightId"));
                        sceneBean.setSightName(jsonObject.optString("sightName"));
                        sceneBean.setSwitchStatus(jsonObject.optInt("switchStatus"));

                        JSONObject jsonObjectCondition = jsonObject.optJSONObject("conditions");
                        // An entry whose conditions have conditionMenu 2 is converted and added.
                        // Any other value, such as 1, skips the whole entry including its devices.
                        // For example, three entries with menus 2, 1 and 2 give a list of two
                        // scenes.
                        if (jsonObjectCondition.optInt("conditionMenu") == 2) {
                            SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                            sceneConditionsBean.setConditionMenu(jsonObjectCondition.optInt("conditionMenu"));
                            sceneConditionsBean.setIntervalTime(jsonObjectCondition.optString("intervalTime"));
                            sceneConditionsBean.setDefineTime(jsonObjectCondition.optString("defineTime"));
                            sceneConditionsBean.setExecutionType(jsonObjectCondition.optInt("executionType"));
                            sceneConditionsBean.setWeekName(jsonObjectCondition.optString("weekName"));
                            sceneBean.setSceneConditionsBean(sceneConditionsBean);

                            JSONArray jsonArrayDevice = jsonObject.optJSONArray("devices");
                            // A missing devices array leaves the scene's device list unset, not
                            // empty.
                            if (jsonArrayDevice != null) {
                                List<SceneDeviceBean> sceneDeviceBeanList = new ArrayList<>();
                                for (int indexDevice = 0; indexDevice < jsonArrayDevice.length(); indexDevice++) {
                                    JSONObject jsonObjectDevice = jsonArrayDevice.optJSONObject(indexDevice);
                                    SceneDeviceBean sceneDeviceBean = new SceneDeviceBean();
                                    // The server key here is the lowercase devid.
                                    sceneDeviceBean.setDevId(jsonObjectDevice.optString("devid"));
                                    sceneDeviceBean.setGatewaySync(jsonObjectDevice.optInt("gatewaySync"));
                                    sceneDeviceBeanList.add(sceneDeviceBean);
                                }
                                sceneBean.setSceneDeviceBeanList(sceneDeviceBeanList);
                            }

                            sceneBeanList.add(sceneBean);
                        }
                    }

                    // A response in which every entry is filtered out still reaches
                    // getSightListSuccess with an empty list, not getSightListEmpty.
                    if (getView() != null) {
                        getView().getSightListSuccess(sceneBeanList);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure code 2 is treated as no scenes: the empty layout is shown inside the
                // content view. Any other code shows the error view with the server message.
                if (code == 2) {
                    if (getView() != null) {
                        getView().getSightListEmpty();
                        getView().showContentView();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Every error, whatever its code, shows the no-network view with the message.
                    getView().showNoNetworkView(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes any requests still running while keeping the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }
}
