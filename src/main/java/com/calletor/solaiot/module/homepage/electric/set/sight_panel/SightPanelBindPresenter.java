/*
 * Loads one family's scene list for the scene panel bind screen. SceneModel makes the request. On
 * success, the reply is decrypted with the CLOUD AES instance, parsed as a JSON array, and mapped
 * field by field into SceneBean objects, each with an optional SceneConditionsBean. Depending on
 * the outcome, the view gets the list, null for error code 2, the error view or the no-network
 * view. Request Disposables are collected and cleared in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.sight_panel;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.calletor.solaiot.bean.scene.SceneConditionsBean;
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
 * @Description 开关面板选择绑定场景模式
 */
public class SightPanelBindPresenter extends BasePresenter<SightPanelBindContract.View> implements SightPanelBindContract.Presenter {

    public final SceneModel sceneModel;
    /**
     * Decrypts the list reply before it is parsed.
     */
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public SightPanelBindPresenter() {
        sceneModel = new SceneModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getSightList(String appFamilyId) {
        sceneModel.doGetSightList(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Stored so that onDestroy can dispose a request that has not finished.
                disposables.add(disposable);
                if (getView() != null) getView().showLoadingView();
            }

            @Override
            public void onSuccess(String message) {
                try {
                    // The decrypted text must be a JSON array of scene objects. If a parse error
                    // occurs anywhere, the stack trace is printed and the view gets no callback at
                    // all.
                    String decryptMessage = aesUtils.decrypt(message);
                    JSONArray array = new JSONArray(decryptMessage);
                    List<SceneBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject obj = array.optJSONObject(i);
                        SceneBean sceneBean = new SceneBean();
                        // optInt falls back to 0 when a key is missing or not numeric, so a scene
                        // without sightId gets id 0.
                        sceneBean.setAppFamilyId(obj.optInt("appFamilyId"));
                        sceneBean.setSightId(obj.optInt("sightId"));
                        sceneBean.setSightName(obj.optString("sightName"));
                        sceneBean.setSwitchStatus(obj.optInt("switchStatus"));

                        // The conditions bean stays null when the key is missing or is not an
                        // object. The activity then treats the scene as not manual and refuses to
                        // bind it.
                        JSONObject conditionsObj = obj.optJSONObject("conditions");
                        if (conditionsObj != null) {
                            SceneConditionsBean conditionsBean = new SceneConditionsBean();
                            // conditionMenu is the value the activity checks against 1 and 3 when
                            // it decides whether a scene can be bound.
                            conditionsBean.setConditionMenu(conditionsObj.optInt("conditionMenu"));
                            conditionsBean.setIntervalTime(conditionsObj.optString("intervalTime"));
                            conditionsBean.setDefineTime(conditionsObj.optString("defineTime"));
                            conditionsBean.setExecutionType(conditionsObj.optInt("executionType"));
                            conditionsBean.setWeekName(conditionsObj.optString("weekName"));

                            sceneBean.setSceneConditionsBean(conditionsBean);
                        }
                        list.add(sceneBean);
                    }
                    // The view receives the list only after every element has been mapped.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getSightListSuccess(list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // 错误码为2时按空列表处理
                if (errorCode == 2) {
                    // Example: errorCode 2 passes null, which the activity shows as the empty-data
                    // view, while errorCode 3 shows errorMsg in the error view.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getSightListSuccess(null);
                    }
                }
                // 其他错误显示错误视图
                else {
                    if (getView() != null) getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error uses the no-network view with the given message, while a failure other
                // than code 2 uses the error view.
                if (getView() != null) getView().showNoNetworkView(errorMsg);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes each request still registered, so its callbacks no longer reach this presenter.
        if (disposables != null) disposables.clear();
    }
}
