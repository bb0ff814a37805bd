/*
 * Loads electric templates and the host list over the network, turns each JSON array into a list
 * of beans and hands that list to the attached view. Each request registers its Disposable in the
 * shared disposables set through startRequest, and onDestroy clears that set along with the view's
 * lifecycle. A result is delivered only while getView() is non-null, so a detached view just drops
 * it.
 */
package com.calletor.solaiot.module.homepage.electric.add.template;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricTemplateBean;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.model.HostModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricTemplatePresenter extends BasePresenter<ElectricTemplateContract.View> implements ElectricTemplateContract.Presenter {

    public final HostModel hostModel = new HostModel();
    public final ElectricModel electricModel = new ElectricModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the subscriptions of both requests; each observer's startRequest fills it and
     * onDestroy clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getElectricTemplate() {
        electricModel.doGetElectricTemplateV2(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The response string goes through aesUtils.decrypt before it is parsed as an
                    // array of template groups; if a JSONException is thrown, it is only printed
                    // and the view gets neither a list nor a state change.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<ElectricTemplateBean> list = new ArrayList<>();
                    String old_templateId;
                    // Flattens the groups into one list: a header bean for each group whose
                    // display is non-zero, followed by that group's children whose display is
                    // non-zero. For example, [{display:1, templateName:"A", child:[{display:1,
                    // templateName:"B", type:"t"}, {display:0}]}, {display:0}] yields header A,
                    // then item B with parent A and type t; the second group and all its children
                    // are skipped.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // A missing display key reads as 0, so that entry is hidden.
                        int display = jsonObject.optInt("display");
                        String templateId = jsonObject.optString("templateName");
                        if (display != 0) {
                            // Keeps the current group's name so that each child item records which
                            // header it belongs under.
                            old_templateId = templateId;
                            list.add(new ElectricTemplateBean(true, templateId));
                            JSONArray array = jsonObject.optJSONArray("child");
                            // A group without a child array still gets its header.
                            if (array != null) {
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject json = array.optJSONObject(j);
                                    int childDisplay = json.optInt("display");
                                    String name = json.optString("templateName");
                                    String type = json.optString("type");
                                    if (childDisplay != 0) {
                                        list.add(new ElectricTemplateBean(new ElectricTemplateBean.ItemInfo(name, old_templateId, type)));
                                    }
                                }
                            }
                        }
                    }
                    if (getView() != null) {
                        getView().getElectricTemplateResult(list);
                        // The content view is shown only after the list has been delivered;
                        // onFailed shows the error view instead, and onError shows the no-network
                        // view.
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void getHostList(String contactToken) {
        hostModel.doGetHostList(contactToken, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // Maps each host object onto a GatewayBean; optInt and optString leave absent
                    // fields at 0 or an empty string, and the device id is read from the lowercase
                    // key devid.
                    JSONArray array = new JSONArray(aesUtils.decrypt(data));
                    List<GatewayBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.optJSONObject(i);
                        GatewayBean bean = new GatewayBean();
                        bean.setAppFamilyId(json.optInt("appFamilyId"));
                        bean.setAppFloorId(json.optInt("appFloorId"));
                        bean.setAppRoomId(json.optInt("appRoomId"));
                        bean.setDevId(json.optString("devid"));
                        bean.setGatewayId(json.optInt("gatewayId"));
                        bean.setGwname(json.optString("gwname"));
                        bean.setHomeId(json.optString("homeId"));
                        bean.setSort(json.optInt("sort"));
                        bean.setUserId(json.optInt("userId"));
                        list.add(bean);
                    }
                    if (getView() != null) {
                        getView().getHostListResult(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Only failure code 2 is turned into an empty host list for the view; other
                // failure codes, and onError, leave the view without a result.
                if (code == 2) {
                    if (getView() != null) {
                        getView().getHostListResult(new ArrayList<>());
                    }
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Runs the base teardown first, then disposes every tracked request so that none of them
        // delivers to its observer afterwards.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
