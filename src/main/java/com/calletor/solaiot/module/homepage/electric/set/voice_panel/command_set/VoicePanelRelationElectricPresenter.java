/*
 * Sends a new voice-panel appliance command to the server and loads a panel command's detail,
 * turning the decrypted detail into a list of action beans for the view. Both calls go through
 * VoicePanelModel with a BaseObserver, and each observer's startRequest adds its Disposable to one
 * shared CompositeDisposable. onDestroy clears that composite, which disposes any request still
 * running. Every callback checks getView() for null before using the view. Detail parsing branches
 * on cmdMenu: 2 builds an appliance bean with optional json and sub-channels, 1 builds a scene
 * bean with its device ids, and 3 builds a group bean.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.scene.SceneDeviceBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelActionsBean;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelRelationElectricPresenter extends BasePresenter<VoicePanelRelationElectricContract.View>
        implements VoicePanelRelationElectricContract.Presenter {

    /**
     * Performs both network requests; each method hands it an anonymous observer that maps the
     * outcome onto the view.
     */
    private final VoicePanelModel voicePanelModel;
    /**
     * The instance selected by AESUtils.CLOUD; it is used only to decrypt the detail call's
     * success payload before JSON parsing.
     */
    private final AESUtils aesUtils;
    /**
     * Holds the Disposable of every request started here, so onDestroy can dispose them all at
     * once.
     */
    private final CompositeDisposable compositeDisposable;

    public VoicePanelRelationElectricPresenter() {
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void addVoicePanelElectricCmd(String addElectricCmdJson) {
        voicePanelModel.doAddVoicePanelElectricCmd(addElectricCmdJson, new BaseObserver<String>() {

            @Override
            public void onSuccess(String integer) {
                if (null != getView()) {
                    getView().addVoicePanelElectricCmdSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (null != getView()) {
                    getView().hideLoading();
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                if (null != getView()) {
                    getView().hideLoading();
                    getView().showFailedToast(failedMsg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The request is registered before the loading indicator is shown, so a destroy
                // that happens during the request can still dispose it.
                compositeDisposable.add(disposable);
                if (null != getView()) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void voicePanelCmdDetail(String familyId, String voicePanelElectricId, String voicePanelCmdId) {
        voicePanelModel.doVoicePanelCmdDetail(familyId, voicePanelElectricId, voicePanelCmdId, new BaseObserver<String>() {

            @Override
            public void onSuccess(String encryptStr) {
                try {

                    // The success payload is encrypted; once decrypted it must be a JSON array
                    // with one element per action. If it fails to parse, the JSONException is
                    // printed and the view is shown its error state.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(encryptStr));
                    // One bean is added per array element, in server order, even when cmdMenu
                    // matches no branch; such a bean carries only its actionMenu.
                    List<VoicePanelActionsBean> voicePanelActionsBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The element is used below without a null check, so every element must be
                        // a JSON object.
                        JSONObject jsonObject = jsonArray.optJSONObject(i);

                        VoicePanelActionsBean voicePanelActionsBean = new VoicePanelActionsBean();
                        // optInt gives 0 when cmdMenu is absent or not numeric, and 0 matches none
                        // of the three branches.
                        voicePanelActionsBean.setActionMenu(jsonObject.optInt("cmdMenu"));

                        if (jsonObject.optInt("cmdMenu") == 2) {//电器
                            SelectElectricBean selectElectricBean = new SelectElectricBean();
                            selectElectricBean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                            selectElectricBean.setDevId(jsonObject.optString("devid"));
                            selectElectricBean.setElectricId(jsonObject.optString("electricId"));
                            selectElectricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                            selectElectricBean.setElectricName(jsonObject.optString("electricName"));
                            selectElectricBean.setElectricType(jsonObject.optString("electricType"));
                            selectElectricBean.setInterfaceSwitch(jsonObject.optString("interfaceSwitch"));
                            selectElectricBean.setParentElectricId(jsonObject.optString("parentElectricId"));

                            // isNull is true both when the key is missing and when it holds JSON
                            // null; in either case json stays unset.
                            if (!jsonObject.isNull("json")) {
                                // DIY types carry their json as an array, the others as an object
                                switch (jsonObject.optString("electricType")) {
                                    case "wifiDIYTV":
                                    case "wifiDIYFan":
                                    case "wifiDIYAir":
                                    case "wifiDIY":
                                    case "wifiAirCompDIY":
                                        // optString returns the value as text whether the server
                                        // sent a string or a nested structure. The text is
                                        // reparsed and serialized again, so a malformed value
                                        // throws JSONException, which drops the whole list and
                                        // shows the error view. For example, a wifiDIY entry with
                                        // json "[1,2]" stores "[1,2]".
                                        if (!TextUtils.isEmpty(jsonObject.optString("json"))) {
                                            JSONArray jsonArrayJson = new JSONArray(jsonObject.optString("json"));
                                            selectElectricBean.setJson(jsonArrayJson.toString());
                                        }
                                        break;
                                    // Types not listed in either case group leave json unset even
                                    // when it is present.
                                    case "wifiTV":
                                    case "wifiFan":
                                    case "wifiAir":
                                    case "wifiAirComp":
                                    case "curtain":
                                    case "lSCurtain":
                                    case "JTB300505":
                                    case "JTB300506":
                                    case "JTB300507":
                                    case "JTB300508":
                                    case "DualToneLightPro":
                                    case "DualToneLightProGroup":
                                        if (!TextUtils.isEmpty(jsonObject.optString("json"))) {
                                            JSONObject jsonObjectJson = new JSONObject(jsonObject.optString("json"));
                                            selectElectricBean.setJson(jsonObjectJson.toString());
                                        }
                                        break;
                                }
                            }

                            // cmdSub is optional; when it is missing or empty, no sub-channel list
                            // is set on the bean.
                            JSONArray jsonArray1 = jsonObject.optJSONArray("cmdSub");
                            if (null != jsonArray1 && jsonArray1.length() != 0) {
                                List<SelectElectricSubBean> selectElectricSubBeanList = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    // As with the outer elements, each cmdSub entry must be a JSON
                                    // object.
                                    JSONObject jsonObject1 = jsonArray1.optJSONObject(j);

                                    SelectElectricSubBean electricSubBean = new SelectElectricSubBean();
                                    electricSubBean.setBindOperate(jsonObject1.optInt("bindOperate"));
                                    electricSubBean.setInterfaceSwitch(jsonObject1.optString("interfaceSwitch"));
                                    electricSubBean.setPort(jsonObject1.optInt("port"));
                                    electricSubBean.setSubElectricName(jsonObject1.optString("subElectricName"));
                                    electricSubBean.setHideFlag(jsonObject1.optInt("hideFlag"));
                                    electricSubBean.setCompFlag(jsonObject1.optInt("compFlag"));
                                    selectElectricSubBeanList.add(electricSubBean);
                                }
                                selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeanList);
                            }

                            voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                        } else if (jsonObject.optInt("cmdMenu") == 1) {//场景
                            SelectSceneBean selectSceneBean = new SelectSceneBean();
                            selectSceneBean.setSightId(jsonObject.optInt("sightId"));
                            selectSceneBean.setSightName(jsonObject.optString("sightName"));

                            // sightDevice arrives as a string holding a JSON array. A missing
                            // value, a JSON null or an empty string all become an empty array, so
                            // no device list is set; a malformed string throws and ends the parse.
                            JSONArray jsonArray1 = jsonObject.isNull("sightDevice") || TextUtils.isEmpty(jsonObject.optString("sightDevice"))
                                    ? new JSONArray() : new JSONArray(jsonObject.optString("sightDevice"));
                            if (jsonArray1.length() != 0) {
                                List<SceneDeviceBean> sceneDeviceBeanList = new ArrayList<>();
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject jsonObject1 = jsonArray1.optJSONObject(j);

                                    SceneDeviceBean sceneDeviceBean = new SceneDeviceBean();
                                    // Only each scene device's devid is kept.
                                    sceneDeviceBean.setDevId(jsonObject1.optString("devid"));
                                    sceneDeviceBeanList.add(sceneDeviceBean);
                                }
                                selectSceneBean.setSceneDeviceBeanList(sceneDeviceBeanList);
                            }
                            voicePanelActionsBean.setSelectSceneBean(selectSceneBean);
                        } else if (jsonObject.optInt("cmdMenu") == 3) { //群组
                            // A group reuses SelectElectricBean but fills only the group-related
                            // fields; electricId, electricType and json stay unset.
                            SelectElectricBean selectElectricBean = new SelectElectricBean();
                            selectElectricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                            selectElectricBean.setDeviceRemoveFlag(jsonObject.optInt("deviceRemoveFlag"));
                            selectElectricBean.setDevId(jsonObject.optString("devid"));
                            selectElectricBean.setGroupControllerName(jsonObject.optString("groupControllerName"));
                            selectElectricBean.setGroupId(jsonObject.optInt("groupId"));
                            selectElectricBean.setHostGroupId(jsonObject.optInt("hostGroupId"));
                            selectElectricBean.setInterfaceSwitch(jsonObject.optString("interfaceSwitch"));
                            voicePanelActionsBean.setSelectElectricBean(selectElectricBean);
                        }

                        voicePanelActionsBeanList.add(voicePanelActionsBean);
                    }


                    // The content view is shown before the list is delivered, so the view's
                    // success handler runs with the content already visible.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().voicePanelCmdDetailSuccess(voicePanelActionsBeanList);
                    }
                } catch (JSONException e) {
                    // A parse failure anywhere discards all actions parsed so far; the view gets
                    // only the exception message.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showEmptyView(errorMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                if (getView() != null) {
                    getView().showErrorView(failedMsg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void endRequest() {

            }
        });

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != compositeDisposable) {
            compositeDisposable.clear();
        }
    }
}
