/*
 * Loads one scene's full details for editing and submits the edited scene. getSightDetail decrypts
 * the reply and builds a SceneBean from its fields, its conditions, an optional list of actions
 * whose shape is chosen by actionMenu, and an optional device list, then hands it to the view.
 * modifySight sends a JSON string and passes the sightId from the decrypted reply to the view.
 * Loading details drives the full-screen loading, content, error and no-network views, while
 * modifying uses a loading dialog and failure toasts. The disposables of both requests go into one
 * composite that onDestroy clears.
 */
package com.calletor.solaiot.module.intellect.scene.modify;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean;
import com.calletor.solaiot.bean.scene.SceneActionsBean;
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
 * Description: 修改场景
 */
public class ModifyScenePresenter extends BasePresenter<ModifySceneContract.View> implements ModifySceneContract.Presenter {

    private final SceneModel sceneModel = new SceneModel();

    /**
     * The same cloud instance decrypts the replies of both requests before they are parsed as
     * JSON.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Shared by the detail and modify requests; clearing it in onDestroy cancels either one if it
     * is still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getSightDetail(String familyId, String sightId) {
        sceneModel.doGetSightDetail(familyId, sightId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                // The loading view shown here is replaced by the content, error or no-network view
                // in the later callbacks, since endRequest does nothing.
                if (getView() != null) getView().showLoadingView();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));

                    //场景信息
                    SceneBean sceneBean = new SceneBean();
                    // optInt and optString give 0 and an empty string for missing keys, so missing
                    // scene fields do not stop parsing.
                    sceneBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                    sceneBean.setSightId(jsonObject.optInt("sightId"));
                    sceneBean.setSightName(jsonObject.optString("sightName"));
                    sceneBean.setSwitchStatus(jsonObject.optInt("switchStatus"));

                    //场景条件
                    JSONObject conditionsObject = jsonObject.optJSONObject("conditions");

                    // Conditions are copied field by field into one bean: menu and execution type
                    // as ints, interval time, defined time and week name as strings.
                    SceneConditionsBean sceneConditionsBean = new SceneConditionsBean();
                    sceneConditionsBean.setConditionMenu(conditionsObject.optInt("conditionMenu"));
                    sceneConditionsBean.setIntervalTime(conditionsObject.optString("intervalTime"));
                    sceneConditionsBean.setDefineTime(conditionsObject.optString("defineTime"));
                    sceneConditionsBean.setExecutionType(conditionsObject.optInt("executionType"));
                    sceneConditionsBean.setWeekName(conditionsObject.optString("weekName"));

                    //设置条件
                    sceneBean.setSceneConditionsBean(sceneConditionsBean);

                    //联动动作
                    JSONArray actionArray = jsonObject.optJSONArray("actions");
                    // Actions are optional; without the array the bean's action list is never set.
                    if (actionArray != null) {
                        List<SceneActionsBean> actionsBeanList = new ArrayList<>();

                        for (int i = 0; i < actionArray.length(); i++) {
                            JSONObject actionObject = actionArray.optJSONObject(i);

                            SceneActionsBean sceneActionBean = new SceneActionsBean();
                            // actionMenu and sortNumber are kept for every action, then actionMenu
                            // picks the rest: 1 delay, 2 device, 3 light group, 4 other; any other
                            // value keeps only these two fields.
                            sceneActionBean.setActionMenu(actionObject.optInt("actionMenu"));
                            sceneActionBean.setSortNumber(actionObject.optInt("sortNumber"));

                            // A delay action carries nothing but its delay time.
                            if (actionObject.optInt("actionMenu") == 1) {
                                sceneActionBean.setDelayTime(actionObject.optInt("delayTime"));
                            } else if (actionObject.optInt("actionMenu") == 2) {
                                // A device action fills a SelectElectricBean with the device
                                // identity, parent device data and switch data; the server key for
                                // the device id is lowercase devid.
                                SelectElectricBean selectElectricBean = new SelectElectricBean();

                                selectElectricBean.setDeviceRemoveFlag(actionObject.optInt("deviceRemoveFlag"));
                                selectElectricBean.setDevId(actionObject.optString("devid"));

                                selectElectricBean.setElectricId(actionObject.optString("electricId"));
                                selectElectricBean.setAppElectricId(actionObject.optInt("appElectricId"));
                                selectElectricBean.setElectricName(actionObject.optString("electricName"));
                                selectElectricBean.setElectricType(actionObject.optString("electricType"));
                                selectElectricBean.setInterfaceSwitch(actionObject.optString("interfaceSwitch"));
                                selectElectricBean.setParentElectricId(actionObject.optString("parentElectricId"));
                                selectElectricBean.setParentElectricIcon(actionObject.optString("parentElectricIcon"));

                                // isNull is true for both a missing key and a JSON null, so json
                                // is copied only when the server sent a value.
                                if (!actionObject.isNull("json")) {
                                    // The electric type decides how the json text is read: the
                                    // first group holds a JSON object, the second a JSON array,
                                    // and other types leave json unset. The text is parsed and
                                    // written back with toString, so text that does not parse
                                    // throws JSONException and the whole detail load ends in the
                                    // error view.
                                    switch (actionObject.optString("electricType")) {
                                        case "wifiTV":
                                        case "wifiFan":
                                        case "wifiAir":
                                        case "wifiAirComp":
                                        case "curtain":
                                        case "lSCurtain":
                                        case "DualToneLightPro":
                                        case "DualToneLightProGroup":
                                        case "JTB300505":
                                        case "JTB300506":
                                        case "JTB300507":
                                        case "JTB300508":
                                            //特殊处理
                                            if (!TextUtils.isEmpty(actionObject.optString("json"))) {
                                                // The empty check comes first because an empty
                                                // string cannot be parsed as an object and would
                                                // throw.
                                                selectElectricBean.setJson(new JSONObject(actionObject.optString("json")).toString());
                                            }
                                            break;
                                        case "wifiDIYTV":
                                        case "wifiDIYFan":
                                        case "wifiDIYAir":
                                        case "wifiDIY":
                                        case "wifiAirCompDIY":
                                        case "TeaService":
                                        case "TeaCabinet":
                                        case "WifiMultilamp":
                                        case "SmartPetHouse":
                                        case "WifiTeaService":
                                        case "WifiSofa":
                                        case "WifiBed":
                                        case "SmartPetHouseDog":
                                        case "WifiCareBed":
                                        case "WifiRollerShutter":
                                        case "WifiCurtain2g":
                                            //特殊处理
                                            if (!TextUtils.isEmpty(actionObject.optString("json"))) {
                                                // Array types are parsed the same way, but as a
                                                // JSONArray, and stored as its serialized text.
                                                selectElectricBean.setJson(new JSONArray(actionObject.optString("json")).toString());
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }

                                //子设备
                                JSONArray subDeviceArray = actionObject.optJSONArray("sightActionSubList");
                                // Sub-devices are optional; each holds port, name, bind and hide
                                // flags and an optional sightBitList of bit-level entries.
                                if (subDeviceArray != null) {
                                    List<SelectElectricSubBean> selectElectricSubBeanList = new ArrayList<>();

                                    for (int j = 0; j < subDeviceArray.length(); j++) {
                                        JSONObject subObject = subDeviceArray.optJSONObject(j);

                                        SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                                        selectElectricSubBean.setInterfaceSwitch(subObject.optString("interfaceSwitch"));
                                        selectElectricSubBean.setPort(subObject.optInt("port"));
                                        selectElectricSubBean.setSubElectricName(subObject.optString("subElectricName"));
                                        selectElectricSubBean.setBindOperate(subObject.optInt("bindOperate"));
                                        selectElectricSubBean.setHideFlag(subObject.optInt("hideFlag"));
                                        selectElectricSubBean.setCompFlag(subObject.optInt("compFlag"));

                                        JSONArray subBeanArray = subObject.optJSONArray("sightBitList");
                                        if (subBeanArray != null) {
                                            List<SelectElectricSubBitBean> selectElectricSubBitBeanList = new ArrayList<>();

                                            for (int k = 0; k < subBeanArray.length(); k++) {
                                                JSONObject electricSubBitObject = subBeanArray.optJSONObject(k);

                                                SelectElectricSubBitBean electricSubBitBean = new SelectElectricSubBitBean();
                                                electricSubBitBean.setBitPort(electricSubBitObject.optInt("bitPort"));
                                                electricSubBitBean.setBitElectricName(electricSubBitObject.optString("bitElectricName"));
                                                electricSubBitBean.setBindOperate(electricSubBitObject.optInt("bindOperate"));
                                                electricSubBitBean.setInterfaceSwitch(electricSubBitObject.optString("interfaceSwitch"));
                                                // Key names differ here: sightActionSubId is stored
                                                // as the status id and sightActionBitId as the
                                                // sub-bit id.
                                                electricSubBitBean.setAppElectricStatusId(electricSubBitObject.optInt("sightActionSubId"));
                                                electricSubBitBean.setAppElectricSubBitId(electricSubBitObject.optInt("sightActionBitId"));
                                                electricSubBitBean.setHideFlag(electricSubBitObject.optInt("hideFlag"));

                                                selectElectricSubBitBeanList.add(electricSubBitBean);
                                            }

                                            // The bit list is set only when sightBitList exists,
                                            // so a sub-device without it keeps no bit list.
                                            selectElectricSubBean.setSelectElectricSubBitBeanList(selectElectricSubBitBeanList);
                                        }

                                        //添加子设备集合
                                        selectElectricSubBeanList.add(selectElectricSubBean);

                                    }

                                    //子设备设置
                                    selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeanList);

                                }

                                // The device bean is attached only after its json and sub-devices
                                // are filled in.
                                sceneActionBean.setSelectElectricBean(selectElectricBean);
                            } else if (actionObject.optInt("actionMenu") == 3) {
                                //灯组
                                SelectElectricBean selectElectricBean = new SelectElectricBean();
                                // A light-group action keeps only group identity fields, with no
                                // json or sub-devices.
                                selectElectricBean.setAppElectricId(actionObject.optInt("appElectricId"));
                                selectElectricBean.setDeviceRemoveFlag(actionObject.optInt("deviceRemoveFlag"));
                                selectElectricBean.setDevId(actionObject.optString("devid"));
                                selectElectricBean.setGroupControllerName(actionObject.optString("groupControllerName"));
                                selectElectricBean.setGroupId(actionObject.optInt("groupId"));
                                selectElectricBean.setHostGroupId(actionObject.optInt("hostGroupId"));
                                selectElectricBean.setInterfaceSwitch(actionObject.optString("interfaceSwitch"));

                                sceneActionBean.setSelectElectricBean(selectElectricBean);
                            } else if (actionObject.optInt("actionMenu") == 4) {
                                //其他
                                sceneActionBean.setInterfaceSwitch(actionObject.optString("interfaceSwitch"));
                                // An other action expects its json text to be an object holding
                                // url; text that does not parse throws and sends the whole load to
                                // the error view.
                                JSONObject jsonObject_josn = new JSONObject(actionObject.optString("json"));
                                sceneActionBean.setUrl(jsonObject_josn.optString("url"));
                                sceneActionBean.setDevId(actionObject.optString("devid"));
                            }

                            // Every action is added whatever its menu value, so the list keeps the
                            // server's order.
                            actionsBeanList.add(sceneActionBean);
                        }

                        //联动动作赋值
                        sceneBean.setSceneActionsBeanList(actionsBeanList);
                    }

                    //设备详情
                    JSONArray deviceArray = jsonObject.optJSONArray("devices");
                    if (deviceArray != null) {
                        List<SceneDeviceBean> sceneDeviceBeanList = new ArrayList<>();

                        for (int i = 0; i < deviceArray.length(); i++) {
                            JSONObject mInfoObject = deviceArray.optJSONObject(i);

                            SceneDeviceBean sceneDeviceBean = new SceneDeviceBean();
                            // Each device entry keeps only its id and gateway sync value.
                            sceneDeviceBean.setDevId(mInfoObject.optString("devid"));
                            sceneDeviceBean.setGatewaySync(mInfoObject.optInt("gatewaySync"));

                            sceneDeviceBeanList.add(sceneDeviceBean);
                        }

                        //设备集合设置
                        sceneBean.setSceneDeviceBeanList(sceneDeviceBeanList);
                    }

                    if (getView() != null) {
                        // The content view replaces the loading view shown in startRequest before
                        // the scene is handed over.
                        getView().showContentView();
                        //获取场景成功
                        getView().getSightDetailSuccess(sceneBean);
                    }
                } catch (JSONException e) {
                    // On a parse failure the error view replaces the loading view from
                    // startRequest.
                    e.printStackTrace();
                    if (getView() != null) getView().showErrorView(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Every failure code shows the error view here; there is no separate empty case as
                // in the log screen.
                if (getView() != null) getView().showErrorView(msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showNoNetworkView(msg);
            }

            // Nothing is needed at the end because each outcome callback has already replaced the
            // loading view.
            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void modifySight(String json) {
        sceneModel.doModifySight(json, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The disposable is kept before the dialog is shown, so a modify request is
                // cancelled by onDestroy like the detail request.
                disposables.add(disposable);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));

                    // optInt gives 0 if the reply has no sightId.
                    int sightId = jsonObject.optInt("sightId");

                    if (getView() != null) {
                        //修改成功
                        getView().modifySightSuccess(sightId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // The dialog is closed before the toast on every failure path so it does
                        // not stay over the screen.
                        getView().hideLoading();
                        getView().showFailedToast(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    // Transport errors also end in a toast here, whereas the detail load shows the
                    // no-network view.
                    getView().showFailedToast(msg);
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

        if (disposables != null) {
            // Disposes any detail or modify request still running when the screen is destroyed.
            disposables.clear();
        }
    }
}
