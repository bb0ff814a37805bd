/*
 * Presenter for the smart-linkage list screen that loads the family's linkages, deletes one, and
 * switches one on or off through ElectricModel, passing each result to the attached view. Each
 * request registers its Disposable in the shared CompositeDisposable, which onDestroy clears. The
 * list response is decrypted and parsed into a LinkageBean tree of command, actions and gateways.
 * The status response is decrypted only to read securityState, which is broadcast on EventBus, and
 * a successful delete posts ElectricLinkageRefreshEvent. Every view call is guarded by a null
 * check on getView(), because a response can arrive after the view has detached.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.list;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.calletor.solaiot.bean.linkage.LinkageActionBean;
import com.calletor.solaiot.bean.linkage.LinkageBean;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.scene.SelectSceneBean;
import com.calletor.solaiot.event.electric.ElectricLinkageRefreshEvent;
import com.calletor.solaiot.event.security.SecurityStateEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntelligentLinkagePresenter extends BasePresenter<IntelligentLinkageContract.View>
        implements IntelligentLinkageContract.Presenter {

    /**
     * Runs the network calls; every presenter method hands it an anonymous BaseObserver whose
     * callbacks carry the result back to the view.
     */
    public final ElectricModel electricModel = new ElectricModel();

    /**
     * Cipher used to decrypt the response bodies of the list and status calls; the delete response
     * body is never read, so it is not decrypted.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the subscriptions from all three requests, added in their startRequest callbacks, so
     * onDestroy can dispose whichever are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 查询智能联动列表
     *
     * @param tokenId      token
     * @param familyId     家id
     * @param family_token 家密钥
     */
    @Override
    public void getElectricListLinked(String tokenId, String familyId, String family_token, String defaultSightId, boolean isRefresh) {
        // isRefresh is not used to build the request; it is only handed back to the view with the
        // result, on success and on the code-2 failure path.
        electricModel.doGetElectricListLinked(tokenId, familyId, family_token, defaultSightId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering here lets onDestroy cancel a list request that is still in flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    List<LinkageBean> linkageBeanList = new ArrayList<>();
                    // The list response is AES-encrypted text that decrypts to a JSON array. A
                    // JSONException anywhere in the loop, including the nested parse below,
                    // abandons the whole list, and the view shows the error view.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        LinkageBean linkageBean = new LinkageBean();
                        // optInt and optString return 0 and "" for a missing key, so an absent
                        // field leaves a default in the bean instead of aborting the parse.
                        linkageBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        linkageBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        linkageBean.setAppFloorId(jsonObject.optInt("appFloorId"));
                        linkageBean.setAppRoomId(jsonObject.optInt("appRoomId"));
                        linkageBean.setCurrentStatus(jsonObject.optInt("currentStatus"));
                        linkageBean.setElectricId(jsonObject.optString("electricId"));
                        linkageBean.setElectricType(jsonObject.optString("electricType"));
                        linkageBean.setLinkName(jsonObject.optString("linkName"));
                        linkageBean.setLinkedId(jsonObject.optInt("linkedId"));
                        linkageBean.setValidTime(jsonObject.optString("validTime"));
                        linkageBean.setElectricId(jsonObject.optString("electricId"));
                        linkageBean.setElectricName(jsonObject.optString("electricName"));
                        linkageBean.setElectricType(jsonObject.optString("electricType"));
                        linkageBean.setDevid(jsonObject.optString("devid"));


                        // cmd and json are copied as raw strings; the parsed actions below are
                        // attached to this same bean.
                        LinkageCmdBean linkageCmdBean = new LinkageCmdBean();
                        linkageCmdBean.setCmd(jsonObject.optString("cmd"));
                        linkageCmdBean.setJson(jsonObject.optString("json"));

                        // optJSONArray returns null when the key is missing or is not an array; in
                        // that case, and for an empty array, the action list is never set on
                        // linkageCmdBean, rather than being set to an empty list.
                        JSONArray actions = jsonObject.optJSONArray("actions");
                        if (actions != null) {
                            if (actions.length() > 0) {
                                List<LinkageActionBean> linkageActionBeanList = new ArrayList<>();
                                for (int j = 0; j < actions.length(); j++) {
                                    JSONObject actionsObject = actions.optJSONObject(j);
                                    LinkageActionBean linkageActionBean = new LinkageActionBean();
                                    // actionMenu chooses which sub-bean is filled: 2 builds a
                                    // device selection, 3 a scene, 5 a group control. Any other
                                    // value keeps only actionMenu, and the action is still added
                                    // to the list.
                                    linkageActionBean.setActionMenu(actionsObject.optInt("actionMenu"));
                                    if (actionsObject.optInt("actionMenu") == 2) {
                                        SelectElectricBean selectElectricBean = new SelectElectricBean();
                                        selectElectricBean.setDeviceRemoveFlag(actionsObject.optInt("deviceRemoveFlag"));
                                        selectElectricBean.setDevId(actionsObject.optString("devid"));
                                        selectElectricBean.setElectricId(actionsObject.optString("electricId"));
                                        selectElectricBean.setAppElectricId(actionsObject.optInt("appElectricId"));
                                        selectElectricBean.setElectricName(actionsObject.optString("electricName"));
                                        selectElectricBean.setElectricType(actionsObject.optString("electricType"));
                                        selectElectricBean.setInterfaceSwitch(actionsObject.optString("interfaceSwitch"));
                                        // isNull is true both for a missing key and for JSON null,
                                        // so the json text is kept only when present and the
                                        // device type is one of the four listed below; for other
                                        // types the bean's json stays unset.
                                        if (!actionsObject.isNull("json")) {
                                            if ("curtain".equals(actionsObject.optString("electricType"))
                                                    || "lSCurtain".equals(actionsObject.optString("electricType"))
                                                    || "DualToneLightPro".equals(actionsObject.optString("electricType"))
                                                    || "DualToneLightProGroup".equals(actionsObject.optString("electricType"))) {
                                                if (!TextUtils.isEmpty(actionsObject.optString("json"))) {
                                                    // Parsing and then calling toString stores the
                                                    // re-serialized object, so the stored text is
                                                    // compact org.json output rather than the server's
                                                    // exact text, e.g. { "a" : 1 } is stored as {"a":1}.
                                                    JSONObject json = new JSONObject(actionsObject.optString("json"));
                                                    selectElectricBean.setJson(json.toString());
                                                }
                                            }
                                        }
                                        // Per-port entries of the device action. Unlike actions
                                        // and devices, an empty array here still produces an empty
                                        // list on the bean.
                                        JSONArray linkedActionSubList = actionsObject.optJSONArray("linkedActionSubList");
                                        if (linkedActionSubList != null) {
                                            List<SelectElectricSubBean> selectElectricSubBeans = new ArrayList<>();
                                            for (int k = 0; k < linkedActionSubList.length(); k++) {
                                                JSONObject linkedActionSubListObject = linkedActionSubList.optJSONObject(k);
                                                SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                                                selectElectricSubBean.setInterfaceSwitch(linkedActionSubListObject.optString("interfaceSwitch"));
                                                selectElectricSubBean.setPort(linkedActionSubListObject.optInt("port"));
                                                selectElectricSubBean.setSubElectricName(linkedActionSubListObject.optString("subElectricName"));
                                                selectElectricSubBean.setBindOperate(linkedActionSubListObject.optInt("bindOperate"));
                                                selectElectricSubBean.setHideFlag(linkedActionSubListObject.optInt("hideFlag"));
                                                selectElectricSubBean.setCompFlag(linkedActionSubListObject.optInt("compFlag"));
                                                selectElectricSubBeans.add(selectElectricSubBean);
                                            }
                                            selectElectricBean.setSelectElectricSubBeanList(selectElectricSubBeans);
                                        }
                                        linkageActionBean.setSelectElectricBean(selectElectricBean);
                                    } else if (actionsObject.optInt("actionMenu") == 3) {
                                        SelectSceneBean selectSceneBean = new SelectSceneBean();
                                        selectSceneBean.setSightId(actionsObject.optInt("sightId"));
                                        selectSceneBean.setSightName(actionsObject.optString("sightName"));
                                        linkageActionBean.setSelectSceneBean(selectSceneBean);
                                    } else if (actionsObject.optInt("actionMenu") == 5) {
                                        SelectGroupControlBean selectGroupControlBean = new SelectGroupControlBean();
                                        selectGroupControlBean.setGroupId(actionsObject.optInt("groupId"));
                                        selectGroupControlBean.setHostGroupId(actionsObject.optInt("hostGroupId"));
                                        selectGroupControlBean.setGroupControllerName(actionsObject.optString("groupControllerName"));
                                        selectGroupControlBean.setInterfaceSwitch(actionsObject.optString("interfaceSwitch"));
                                        linkageActionBean.setSelectGroupControlBean(selectGroupControlBean);
                                    }
                                    // Each action is added in server order, whatever its
                                    // actionMenu value.
                                    linkageActionBeanList.add(linkageActionBean);
                                }
                                linkageCmdBean.setLinkageActionBeanList(linkageActionBeanList);
                            }
                        }
                        // The command bean is attached to every linkage, even one with no actions.
                        linkageBean.setLinkageCmdBean(linkageCmdBean);

                        // Gateways tied to the linkage, each with its devid and sync flag; a
                        // missing or empty array leaves gatewayList unset.
                        JSONArray devices = jsonObject.optJSONArray("devices");
                        if (devices != null) {
                            if (devices.length() > 0) {
                                List<LinkageBean.Gateway> gatewayList = new ArrayList<>();
                                for (int j = 0; j < devices.length(); j++) {
                                    JSONObject gatewayObject = devices.optJSONObject(j);
                                    LinkageBean.Gateway gateway =new LinkageBean.Gateway();
                                    gateway.setDevId(gatewayObject.optString("devid"));
                                    gateway.setGatewaySync(gatewayObject.optInt("gatewaySync"));
                                    gatewayList.add(gateway);
                                }
                                linkageBean.setGatewayList(gatewayList);
                            }
                        }


                        linkageBeanList.add(linkageBean);
                    }
                    // The content view is shown before the list is delivered; if the view has
                    // detached, the parsed list is dropped.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getElectricListLinkedSuccess(linkageBeanList, isRefresh);
                    }

                } catch (JSONException e) {
                    // The exception is logged before its message is shown on the error view.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }

            }

            @Override
            public void onFailed(int code, String errorCode) {
                if (getView() != null) {
                    // Failure code 2 is not shown as an error: the view receives a null list, as
                    // if the request had succeeded, and has to handle null. Every other failure
                    // code shows the error view with the server's error text.
                    if (code == 2) {
                        getView().getElectricListLinkedSuccess(null, isRefresh);
                    } else {
                        getView().showErrorView(errorCode);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Transport-level errors get the no-network view, which is kept separate from
                    // server-side failures.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // getElectricListLinkedFinish is called only from this callback, so the view's
                    // end-of-request handling depends on BaseObserver invoking endRequest.
                    getView().getElectricListLinkedFinish();
                }
            }

        });
    }

    /**
     * 删除智能联动
     *
     * @param tokenId      token
     * @param familyId     家id
     * @param family_token 家密钥
     * @param linkedId     联动id
     * @param position     position
     */
    @Override
    public void deleteElectricListLinked(String tokenId, String familyId, String family_token, String defaultSightId, int linkedId, int position) {
        // linkedId identifies the linkage on the server; position is never sent and is used only
        // to tell the view which row to remove.
        electricModel.doDeleteLinked(tokenId, familyId, family_token, defaultSightId, linkedId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // The loading indicator shown here is hidden in endRequest below.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The view removes the row at the same position it passed in. If the list has
                    // changed since then, that position may no longer point to the deleted
                    // linkage.
                    getView().deleteElectricListLinkedSuccess(position);
                }
                // The refresh event is posted even when this view has detached, so other
                // subscribers still learn of the deletion. The response body itself is ignored.
                ElectricLinkageRefreshEvent electricLinkageRefreshEvent = new ElectricLinkageRefreshEvent();
                EventBus.getDefault().post(electricLinkageRefreshEvent);
            }

            @Override
            public void onFailed(int code, String errorCode) {
                if (getView() != null) {
                    // On failure only a toast is shown, and the list is left unchanged.
                    getView().showFailedToast(errorCode);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Network errors are handled the same way as server failures: a toast and no
                    // list change.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Pairs with the showLoading call in startRequest.
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * super.onDestroy runs first, then clearing the container disposes every subscription added in
     * startRequest. The container stays usable after clear.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }


    /**
     * 开启/关闭智能联动
     *
     * @param tokenId      token
     * @param familyId     家id
     * @param family_token 家密钥
     * @param linkedId     联动id
     * @param position     position
     */
    @Override
    public void updateCurrentStatusLinked(String tokenId, String familyId, String family_token, String isDefaultSight,
                                          int linkedId, int currentStatus, int position) {
        // currentStatus is the target state sent to the server; position is never sent and only
        // identifies the row for the view on success or failure.
        electricModel.doUpdateCurrentStatusLinked(tokenId, familyId, family_token, isDefaultSight,
                linkedId, currentStatus, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // The view is updated before the response is decrypted, so a later
                            // parse failure does not undo the change on screen.
                            getView().updateElectricListLinkedSuccess(currentStatus, position);
                            // The toast text follows the requested state: 1 shows the enabled
                            // message, and any other value, e.g. 0, shows the disabled message.
                            if (currentStatus == 1) {
                                getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_enabled));
                            } else {
                                getView().showSuccessToast(MyApplication.getInstance().getString(R.string.disabled_successfully));
                            }
                        }
                        try {
                            // The decrypted status response carries the security state; a missing
                            // key yields 0, and that 0 is still posted.
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                            int securityState = jsonObject.optInt("securityState");
                            SecurityStateEvent securityStateEvent = new SecurityStateEvent();
                            securityStateEvent.setSecurityState(securityState);
                            // Posted whether or not the view is attached, so listeners elsewhere
                            // receive the new security state.
                            EventBus.getDefault().post(securityStateEvent);

                        } catch (JSONException e) {
                            // A parse failure is only logged; the status change has already been
                            // shown, and no security event is posted.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int code, String errorCode) {
                        if (getView() != null) {
                            getView().showFailedToast(errorCode);
                            // After the toast, the view gets the row position so it can handle the
                            // failed change there.
                            getView().updateElectricListLinkedFailed(position);

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                            // Network errors produce the same toast and view notice as server
                            // failures.
                            getView().updateElectricListLinkedFailed(position);
                        }
                    }

                    @Override
                    public void endRequest() {

                    }
                });
    }
}
