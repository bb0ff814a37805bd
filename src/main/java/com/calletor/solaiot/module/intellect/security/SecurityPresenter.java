/*
 * Drives the security-linkage screen through four ElectricModel requests: loading a page of
 * linkages, deleting one, enabling or disabling one, and changing the security state. Each
 * response string goes through aesUtils.decrypt and is then parsed as JSON. The page load builds a
 * LinkageBean tree of command, actions and gateways before handing it to the view. Row operations
 * carry the caller's pos back to the view. Every request's Disposable goes into one
 * CompositeDisposable that onDestroy clears, and every view call is guarded by a getView() null
 * check.
 */
package com.calletor.solaiot.module.intellect.security;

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
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPresenter extends BasePresenter<SecurityContract.View> implements SecurityContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();
    /**
     * Shared by all four requests to turn response strings into JSON text before parsing.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds each request's Disposable from startRequest until onDestroy clears them.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getHomePageLinked(int appFamilyId, int page, boolean refresh) {

        // No loading message is shown for page loads. endRequest shows the content view instead.
        electricModel.doGetHomePageLinked(appFamilyId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Parsing needs two parts of the decrypted object: a "search" object and an
                    // "itemList" array. If either is missing, nothing reaches the view from this
                    // callback.
                    JSONObject result = new JSONObject(aesUtils.decrypt(s));

                    JSONObject searchResult = result.optJSONObject("search");

                    if (searchResult != null) {
                        // Missing keys fall back to org.json defaults, so isNext is false and
                        // securityState is 0 when absent. securityState is read from the top
                        // level, not from "search".
                        boolean isNext = searchResult.optBoolean("isNext");

                        int securityState = result.optInt("securityState");

                        JSONArray jsonArray = result.optJSONArray("itemList");

                        if (jsonArray != null) {
                            List<LinkageBean> linkageBeanList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject subObject = jsonArray.optJSONObject(i);
                                // Flat item fields map straight onto LinkageBean. A missing int
                                // becomes 0 and a missing string becomes an empty string.
                                LinkageBean linkageBean = new LinkageBean();


                                linkageBean.setAppElectricId(subObject.optInt("appElectricId"));
                                linkageBean.setAppFamilyId(subObject.optInt("appFamilyId"));
                                linkageBean.setAppFloorId(subObject.optInt("appFloorId"));
                                linkageBean.setAppRoomId(subObject.optInt("appRoomId"));
                                linkageBean.setCurrentStatus(subObject.optInt("currentStatus"));
                                linkageBean.setElectricId(subObject.optString("electricId"));
                                linkageBean.setElectricType(subObject.optString("electricType"));
                                linkageBean.setLinkName(subObject.optString("linkName"));
                                linkageBean.setLinkedId(subObject.optInt("linkedId"));
                                linkageBean.setValidTime(subObject.optString("validTime"));
                                linkageBean.setElectricId(subObject.optString("electricId"));
                                linkageBean.setElectricName(subObject.optString("electricName"));
                                linkageBean.setElectricType(subObject.optString("electricType"));
                                linkageBean.setDevid(subObject.optString("devid"));

                                // The item's cmd and json strings go into a LinkageCmdBean. That
                                // bean is attached even when "actions" is missing or empty, in
                                // which case no action list is set on it.
                                LinkageCmdBean linkageCmdBean = new LinkageCmdBean();
                                linkageCmdBean.setCmd(subObject.optString("cmd"));
                                linkageCmdBean.setJson(subObject.optString("json"));

                                JSONArray actions = subObject.optJSONArray("actions");
                                if (actions != null && actions.length() > 0) {

                                    List<LinkageActionBean> linkageActionBeanList = new ArrayList<>();

                                    for (int j = 0; j < actions.length(); j++) {
                                        JSONObject object = actions.optJSONObject(j);

                                        LinkageActionBean linkageActionBean = new LinkageActionBean();
                                        linkageActionBean.setActionMenu(object.optInt("actionMenu"));

                                        // actionMenu decides which selection bean is filled: 2
                                        // fills a SelectElectricBean, 3 a SelectSceneBean and 5 a
                                        // SelectGroupControlBean. With any other value the action
                                        // keeps only actionMenu, but it is still added to the
                                        // list.
                                        if (object.optInt("actionMenu") == 2) {

                                            SelectElectricBean selectElectricBean = new SelectElectricBean();
                                            selectElectricBean.setDeviceRemoveFlag(object.optInt("deviceRemoveFlag"));
                                            selectElectricBean.setDevId(object.optString("devid"));
                                            selectElectricBean.setElectricId(object.optString("electricId"));
                                            selectElectricBean.setAppElectricId(object.optInt("appElectricId"));
                                            selectElectricBean.setElectricName(object.optString("electricName"));
                                            selectElectricBean.setElectricType(object.optString("electricType"));
                                            selectElectricBean.setInterfaceSwitch(object.optString("interfaceSwitch"));

                                            // The json field is kept only when it is present and
                                            // not JSON null, the electricType is one of the four
                                            // listed, and the text is non-empty. It is parsed and
                                            // written back with toString, so text that is not a
                                            // JSON object throws JSONException, which ends the
                                            // whole page parse with no view callback.
                                            if (!object.isNull("json")) {
                                                if ("curtain".equals(object.optString("electricType"))
                                                        || "lSCurtain".equals(object.optString("electricType"))
                                                        || "DualToneLightPro".equals(object.optString("electricType"))
                                                        || "DualToneLightProGroup".equals(object.optString("electricType"))) {

                                                    if (!TextUtils.isEmpty(object.optString("json"))) {
                                                        JSONObject jsonObject = new JSONObject(object.optString("json"));
                                                        selectElectricBean.setJson(jsonObject.toString());
                                                    }
                                                }

                                            }

                                            // Each linkedActionSubList entry becomes a
                                            // SelectElectricSubBean. A missing array leaves the
                                            // sub list unset, while an empty array sets an empty
                                            // list.
                                            JSONArray subJsonArray = object.optJSONArray("linkedActionSubList");

                                            if (subJsonArray != null) {
                                                List<SelectElectricSubBean> electricSubBeanList = new ArrayList<>();
                                                for (int k = 0; k < subJsonArray.length(); k++) {
                                                    JSONObject subObj = subJsonArray.optJSONObject(k);
                                                    SelectElectricSubBean selectElectricSubBean = new SelectElectricSubBean();
                                                    selectElectricSubBean.setInterfaceSwitch(subObj.optString("interfaceSwitch"));
                                                    selectElectricSubBean.setPort(subObj.optInt("port"));
                                                    selectElectricSubBean.setSubElectricName(subObj.optString("subElectricName"));
                                                    selectElectricSubBean.setBindOperate(subObj.optInt("bindOperate"));
                                                    selectElectricSubBean.setHideFlag(subObj.optInt("hideFlag"));
                                                    selectElectricSubBean.setCompFlag(subObj.optInt("compFlag"));
                                                    electricSubBeanList.add(selectElectricSubBean);
                                                }
                                                selectElectricBean.setSelectElectricSubBeanList(electricSubBeanList);
                                            }

                                            linkageActionBean.setSelectElectricBean(selectElectricBean);

                                        } else if (object.optInt("actionMenu") == 3) {
                                            SelectSceneBean selectSceneBean = new SelectSceneBean();
                                            selectSceneBean.setSightId(object.optInt("sightId"));
                                            selectSceneBean.setSightName(object.optString("sightName"));
                                            linkageActionBean.setSelectSceneBean(selectSceneBean);
                                        } else if (object.optInt("actionMenu") == 5) {
                                            SelectGroupControlBean selectGroupControlBean = new SelectGroupControlBean();
                                            selectGroupControlBean.setGroupId(object.optInt("groupId"));
                                            selectGroupControlBean.setHostGroupId(object.optInt("hostGroupId"));
                                            selectGroupControlBean.setGroupControllerName(object.optString("groupControllerName"));
                                            selectGroupControlBean.setInterfaceSwitch(object.optString("interfaceSwitch"));
                                            linkageActionBean.setSelectGroupControlBean(selectGroupControlBean);
                                        }

                                        linkageActionBeanList.add(linkageActionBean);
                                    }

                                    linkageCmdBean.setLinkageActionBeanList(linkageActionBeanList);
                                }
                                linkageBean.setLinkageCmdBean(linkageCmdBean);


                                // "devices" becomes the gateway list, pairing each devid with its
                                // gatewaySync value. A missing or empty array leaves the list
                                // unset.
                                JSONArray deviceJsonArray = subObject.optJSONArray("devices");

                                if (deviceJsonArray != null && deviceJsonArray.length() > 0) {
                                    List<LinkageBean.Gateway> gatewayList = new ArrayList<>();
                                    for (int j = 0; j < deviceJsonArray.length(); j++) {
                                        JSONObject obj = deviceJsonArray.optJSONObject(j);

                                        LinkageBean.Gateway gateway = new LinkageBean.Gateway();
                                        gateway.setDevId(obj.optString("devid"));
                                        gateway.setGatewaySync(obj.optInt("gatewaySync"));
                                        gatewayList.add(gateway);
                                    }

                                    linkageBean.setGatewayList(gatewayList);
                                }

                                linkageBeanList.add(linkageBean);

                            }

                            // initSecurityUi runs before the list is delivered, so the state is
                            // applied even when itemList is empty and an empty list is passed on.
                            // refresh is passed through unchanged from the call.
                            if (getView() != null) {
                                getView().initSecurityUi(securityState);
                                getView().getHomePageLinkedSuccess(isNext, linkageBeanList, refresh);
                            }
                        }

                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. The view receives neither success nor error
                    // from this callback.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int error, String msg) {
                if (getView() != null) {
                    getView().getHomePageLinkedError(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Both calls come from endRequest rather than from the success or failure
                    // paths.
                    getView().showContentView();
                    getView().getHomePageLinkedFinish();
                }
            }

            @Override
            public void onFailed(int error, String msg) {
                if (getView() != null) {

                    // Error code 2 goes to getHomePageLinkedEmpty instead of the error callback.
                    // Every other code reaches getHomePageLinkedError with the server message.
                    if (error == 2) {
                        getView().getHomePageLinkedEmpty();
                    } else {
                        getView().getHomePageLinkedError(msg);
                    }
                }
            }
        });
    }

    @Override
    public void deleteElectricListLinked(String electricId, String electricType, String devId, String linkName, int appFamilyId, int pos) {
        // Sends the linkage's identifiers with the family id. pos is held by the observer and only
        // returned to the view. A deleting message shows until endRequest hides it.
        electricModel.doDeleteLinked(electricId, electricType, devId, linkName, appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject result = new JSONObject(aesUtils.decrypt(s));

                    // The response carries a securityState, which is passed on with pos. A missing
                    // key gives 0.
                    int securityState = result.optInt("securityState");
                    if (getView() != null) {
                        if (getView() != null) {

                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                            getView().deleteElectricListLinkedSuccess(pos, securityState);

                        }
                    }

                } catch (JSONException e) {
                    // A parse failure is only logged, so neither the toast nor
                    // deleteElectricListLinkedSuccess runs.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int error, String msg) {

                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }

            }

            @Override
            public void onFailed(int error, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void updateCurrentStatusLinked(String electricId, String electricType, String devId, String linkName, int appFamilyId, int currentStatus, int pos) {

        // No loading message is shown and endRequest is empty, so the outcome is reported only
        // through the success or failure callbacks.
        electricModel.doUpdateCurrentStatusLinked(electricId, electricType, devId, linkName, appFamilyId, currentStatus, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject result = new JSONObject(aesUtils.decrypt(s));
                    int securityState = result.optInt("securityState");
                    if (getView() != null) {

                        // The view is updated before the toast. currentStatus 1 shows the enabled
                        // message, and any other value shows the disabled one; for example, 0
                        // gives disabled.
                        getView().updateElectricListLinkedSuccess(currentStatus, pos, securityState);

                        if (currentStatus == 1) {
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_enabled));
                        } else {
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.disabled_successfully));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                    // Both failure paths return pos, so the view knows which row's status change
                    // did not go through.
                    getView().updateElectricListLinkedFailed(pos);
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int error, String msg) {

                if (getView() != null) {
                    getView().showFailedToast(msg);
                    getView().updateElectricListLinkedFailed(pos);
                }

            }
        });
    }

    @Override
    public void modifySecurityState(int appFamilyId, int securityState) {

        electricModel.doModifySecurityState(appFamilyId, securityState, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {

                    // The loading text follows the requested state: 1 uses defense_in_progress and
                    // 0 uses demolition_in_progress. Any other value shows no loading message.
                    if (securityState == 1) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.defense_in_progress));
                    } else if (securityState == 0) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.demolition_in_progress));
                    }

                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Unlike the other responses, this one decrypts to a JSON array. Each
                    // element's devid is collected in order, so [{"devid":"a"},{"devid":"b"}]
                    // gives ["a","b"], and an element without devid adds an empty string. An empty
                    // array produces no view call.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(s));

                    if (jsonArray.length() != 0) {

                        List<String> devIds = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            String devid = obj.optString("devid");
                            devIds.add(devid);
                        }

                        if (getView() != null) {
                            // The securityState given to the view is the requested value, not one
                            // read from the response.
                            getView().modifySecurityStateSuccess(devIds, securityState);
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int error, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                    // Loading is hidden in both failure paths because endRequest for this request
                    // is empty.
                    getView().hideLoading();
                }
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onFailed(int error, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                    getView().hideLoading();
                }

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing disposes every outstanding request, which stops delivery to their observers
        // once the screen is destroyed.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
