/*
 * Requests the family's gateway list, decrypts the reply, and parses a top-level JSON array into
 * GatewayBeans for the view. onFailed with code 2 is shown as an empty list rather than an error.
 * Any other failure code shows the error view, and onError shows the no-network view. endRequest
 * always tells the view the request has finished. Pending requests are cancelled through the
 * CompositeDisposable in onDestroy.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.gateway.GatewayBean;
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

public class GroupControlSelectGatewayPresenter
        extends BasePresenter<GroupControlSelectGatewayContract.View> implements GroupControlSelectGatewayContract.Presenter {

    private final HostModel hostModel = new HostModel();

    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getHostList(String familyId) {

        hostModel.doGetHostList(familyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // 请求开始
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Unlike the command presenter, the decrypted body here is a bare JSON array,
                    // not an object.
                    JSONArray array = new JSONArray(aesUtils.decrypt(response));
                    List<GatewayBean> gatewayBeanList = new ArrayList<>();
                    GatewayBean gatewayBean;
                    JSONObject object;
                    for (int i = 0; i < array.length(); i++) {
                        object = array.optJSONObject(i);
                        gatewayBean = new GatewayBean();
                        gatewayBean.setAppFamilyId(object.optInt("appFamilyId"));
                        gatewayBean.setAppFloorId(object.optInt("appFloorId"));
                        // Floor and room names come from the nested appFloorInfo and appRoomInfo
                        // objects rather than from the gateway entry itself.
                        gatewayBean.setFloorName(object.optJSONObject("appFloorInfo").optString("floorName"));
                        gatewayBean.setAppRoomId(object.optInt("appRoomId"));
                        gatewayBean.setRoomName(object.optJSONObject("appRoomInfo").optString("roomName"));
                        // This devId is the key the activity uses to look up the live gateway
                        // connection and to match status events.
                        gatewayBean.setDevId(object.optString("devid"));
                        gatewayBean.setGatewayId(object.optInt("gatewayId"));
                        gatewayBean.setGwname(object.optString("gwname"));
                        gatewayBean.setHomeId(object.optString("homeId"));
                        gatewayBean.setSort(object.optInt("sort"));
                        gatewayBean.setUserId(object.optInt("userId"));
                        gatewayBeanList.add(gatewayBean);
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getHostListSuccess(gatewayBeanList);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; no view method is called from this branch.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getHostListFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // For example, a failure with code 2 reaches the activity as an empty list, which
                // makes it show its empty-data layout instead of an error screen.
                if (code == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getHostListSuccess(new ArrayList<>());
                    }
                } else if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }
        });

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
