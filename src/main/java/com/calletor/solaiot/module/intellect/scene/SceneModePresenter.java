/*
 * Drives the scene list screen: it loads a family's scenes from the local cache or through
 * SceneModel, decrypts and parses them into SceneBean objects, and handles delete, enable/disable
 * and move-to-top requests. Each request takes a BaseObserver whose startRequest adds its
 * Disposable to one shared CompositeDisposable, and onDestroy clears it. A fresh list response is
 * stored in AppCacheUtils as raw encrypted text, keyed by the numeric family id. The cached text
 * later goes through the same parseSightList as a network result.
 */
package com.calletor.solaiot.module.intellect.scene;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scene mode
 */
public class SceneModePresenter extends BasePresenter<SceneModeContract.View> implements SceneModeContract.Presenter {

    /**
     * Issues every network request this presenter makes; each call takes a BaseObserver whose
     * callbacks update the view.
     */
    private final SceneModel sceneModel;
    /**
     * CLOUD instance used by parseSightList to decrypt list text, whether it came from the network
     * or from the cache.
     */
    private final AESUtils aesUtils;

    /**
     * Collects each request's Disposable as it starts, so onDestroy can dispose all pending
     * requests at once.
     */
    private final CompositeDisposable disposables;

    public SceneModePresenter() {
        sceneModel = new SceneModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * Loads the scene list. familyId must be a numeric string, because it is parsed with
     * Integer.parseInt as the cache key; a non-numeric value throws NumberFormatException.
     */
    @Override
    public void getSightList(String familyId,boolean isAddSight) {

        //Use the cached list when offline or logged in locally
        if ((!NetworkUtils.isConnected())||MyApplication.getInstance().isLocalLogin()){
            // The cache key is the parsed family id, and the value is the undecrypted response
            // text saved in onSuccess below.
            String sceneModeList = AppCacheUtils.getInstance().getSceneModeList(Integer.parseInt(familyId));
            // An empty or missing cache entry falls through to the network request below, even
            // when there is no connection.
            if (!TextUtils.isEmpty(sceneModeList)){
                // If parsing fails, the view gets getSightListError, and showContentView and
                // getSightListFinish still follow right after.
                parseSightList(sceneModeList,isAddSight);
                getView().showContentView();
                getView().getSightListFinish();
                return;
            }
        }

        // familyId is passed on as a string; only the two cache calls parse it to an int.
        sceneModel.doGetSightList(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Tracking it here lets onDestroy dispose this request if the screen goes away
                // before it ends.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                //Cache data
                AppCacheUtils.getInstance().setSceneModeList(Integer.parseInt(familyId),result);

                //Parse data
                parseSightList(result,isAddSight);
            }

            @Override
            public void onError(int code, String message) {
                // Both onError and onFailed report through getSightListError; only onFailed can
                // map to the empty state.
                if (getView() != null) getView().getSightListError(message);
            }

            @Override
            public void onFailed(int code, String message) {
                // A failure code of 2 is treated as an empty scene list rather than an error; any
                // other code shows the message.
                if (code == 2) {
                    //Return empty
                    if (getView() != null) getView().getSightListEmpty();
                } else {
                    if (getView() != null) getView().getSightListError(message);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // On the network path, this is the only place that shows content and signals
                    // completion, matching the explicit calls on the cache path.
                    getView().showContentView();
                    getView().getSightListFinish();
                }
            }
        });
    }


    /**
     * Decrypts the text, turns each array element into a SceneBean with optional conditions and
     * devices, and passes the whole list plus isAddSight to the view in one call. Missing scalar
     * fields fall back to optInt's 0 and optString's empty string, so a sparse element still
     * yields a bean.
     */
    private void parseSightList(String result,boolean isAddSight) {
        try {
            String decodedString = aesUtils.decrypt(result);
            // Decrypted text that is not a JSON array throws JSONException, which the catch below
            // handles.
            JSONArray jsonArray = new JSONArray(decodedString);
            List<SceneBean> sightInfoBeanList = new ArrayList<>();
            // Beans keep the array's order, and the view is called only after the loop ends, so a
            // parse error never delivers part of a list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);

                SceneBean sceneBean = new SceneBean();
                sceneBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                sceneBean.setSightId(jsonObject.optInt("sightId"));
                sceneBean.setSightName(jsonObject.optString("sightName"));
                sceneBean.setSwitchStatus(jsonObject.optInt("switchStatus"));

                // When "conditions" is absent or not an object, setSceneConditionsBean is not
                // called for this bean.
                JSONObject sceneConditionsObj = jsonObject.optJSONObject("conditions");
                if (sceneConditionsObj != null) {
                    SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                    sceneConditionsBean.setConditionMenu(sceneConditionsObj.optInt("conditionMenu"));
                    sceneConditionsBean.setIntervalTime(sceneConditionsObj.optString("intervalTime"));
                    sceneConditionsBean.setDefineTime(sceneConditionsObj.optString("defineTime"));
                    sceneConditionsBean.setExecutionType(sceneConditionsObj.optInt("executionType"));
                    sceneConditionsBean.setWeekName(sceneConditionsObj.optString("weekName"));
                    sceneBean.setSceneConditionsBean(sceneConditionsBean);
                }

                // Without a "devices" array, setSceneDeviceBeanList is not called; an empty array
                // gives an empty list.
                JSONArray sceneDevicesArray = jsonObject.optJSONArray("devices");
                if (sceneDevicesArray != null) {
                    List<SceneDeviceBean> sceneDeviceBeanList = new ArrayList<>();
                    for (int index = 0; index < sceneDevicesArray.length(); index++) {
                        JSONObject sceneDevicesObj = sceneDevicesArray.optJSONObject(index);
                        SceneDeviceBean sceneDeviceBean = new SceneDeviceBean();
                        // The JSON key is lowercase "devid", while the setter is setDevId.
                        sceneDeviceBean.setDevId(sceneDevicesObj.optString("devid"));
                        sceneDeviceBean.setGatewaySync(sceneDevicesObj.optInt("gatewaySync"));
                        sceneDeviceBeanList.add(sceneDeviceBean);
                    }

                    sceneBean.setSceneDeviceBeanList(sceneDeviceBeanList);
                }
                sightInfoBeanList.add(sceneBean);
            }

            if (getView() != null) getView().getSightListSuccess(sightInfoBeanList,isAddSight);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only JSONException is caught; its message reaches the view through the same callback
            // as a network error.
            if (getView() != null) getView().getSightListError(e.getMessage());
        }
    }


    @Override
    public void deleteSight(final String familyId, final String sightId, final int position) {
        // position is not sent with the request; it is handed back unchanged in
        // deleteSightSuccess.
        sceneModel.doDeleteSight(familyId, sightId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                // The loading shown here is hidden only in endRequest.
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteSightSuccess(position);
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) getView().showFailedToast(message);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) getView().showFailedToast(message);
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }
        });
    }

    @Override
    public void sightState(String familyId, String sightId, final String state, final int position) {
        // state goes to the model as a string and is parsed as an int in onSuccess; position is
        // echoed back to the view on success and on failure.
        sceneModel.doSightState(familyId, sightId, state, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().sightStateSuccess(state, position);
                    // Only the value 1 gives the enabled toast and any other number gives the
                    // disabled toast. A non-numeric state throws NumberFormatException here, after
                    // sightStateSuccess has already run.
                    if (Integer.parseInt(state) == 1) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_enabled));
                    } else {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.disabled_successfully));
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                    // Both failure paths pass the position to sightStateFailed, so the view learns
                    // which item's state did not change.
                    getView().sightStateFailed(position);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                    getView().sightStateFailed(position);
                }
            }

            // Empty because this request shows no loading indicator that would need hiding.
            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void topSight(String jsonString) {
        // jsonString is forwarded to the model as is; this presenter neither builds nor checks it.
        sceneModel.doSightTop(jsonString, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.placed_at_the_top));
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.top_successfully_placed));
                    getView().topSightSuccess();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) getView().showFailedToast(message);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) getView().showFailedToast(message);
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every tracked request but, unlike dispose, leaves the container usable.
        if (disposables != null) disposables.clear();
    }
}
