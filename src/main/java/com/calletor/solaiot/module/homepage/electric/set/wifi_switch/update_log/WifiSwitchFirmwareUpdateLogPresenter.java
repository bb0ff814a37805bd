/*
 * Loads one page of a device's firmware update log through AirModel, decrypts the response with
 * the cloud AES instance and parses it into beans for the view. Failure code 2 is shown as an
 * empty list and other failures as an error view, while errors show a no-network view. endRequest
 * tells the view that loading finished. Request Disposables are kept in a CompositeDisposable that
 * onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update_log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WifiSwitchFirmwareUpdateLogPresenter extends BasePresenter<WifiSwitchFirmwareUpdateLogContract.View> implements WifiSwitchFirmwareUpdateLogContract.Presenter {

    @NotNull
    public final AirModel airModel;
    public final AESUtils aesUtils;
    @NotNull
    public final CompositeDisposable disposables;

    public WifiSwitchFirmwareUpdateLogPresenter() {
        super();
        airModel = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getLog(int deviceId, int version, int searchIndex) {
        // searchIndex is passed on unchanged; the presenter keeps no paging state, so the caller
        // tracks which page to request next.
        airModel.doGetOtaUpLog(deviceId, version, searchIndex, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getLogFinish();
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int failedCode, @Nullable String msg) {
                // code 2 means there are no log entries
                if (failedCode == 2) {
                    if (getView() != null) {
                        // The content view is shown before the empty signal is reported, in the
                        // same order the success path uses.
                        getView().showContentView();
                        getView().getLogEmpty();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(@Nullable Disposable d) {
                // Only the Disposable is stored here; unlike the sub-port presenter, no loading
                // dialog is shown.
                if (d != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onSuccess(@Nullable String response) {
                try {
                    // The response is decrypted first and the plain text parsed as JSON; a
                    // JSONException is caught below and only printed, so the view then receives
                    // neither a result nor an error.
                    JSONObject jsonObject = new JSONObject(
                            aesUtils.decrypt(response));
                    JSONObject objSearch = jsonObject.optJSONObject("search");
                    // A missing search object, or a missing itemList.listDate array, ends parsing
                    // without notifying the view.
                    if (objSearch == null) {
                        return;
                    }
                    // optBoolean gives false when isNext is absent, so such a page counts as the
                    // last.
                    boolean isNext = objSearch.optBoolean("isNext");
                    JSONObject objItemList = jsonObject.optJSONObject("itemList");
                    JSONArray jsonArray = objItemList == null ? null : objItemList.optJSONArray("listDate");
                    if (jsonArray == null) {
                        return;
                    }
                    List<AirConditionControllerUpdateLogBean> list = new ArrayList<>();
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // optString returns an empty string rather than null for a missing field,
                        // so neither bean field is ever null.
                        String createTime = jsonObject1.optString("createTime");
                        String upResult = jsonObject1.optString("upResult");
                        AirConditionControllerUpdateLogBean bean = new AirConditionControllerUpdateLogBean();
                        bean.setCreateTime(createTime);
                        bean.setUpResult(upResult);
                        list.add(bean);
                    }
                    // An empty listDate array still gets here and is delivered as an empty list,
                    // not through getLogEmpty.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getLogResult(isNext, list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * clear disposes the pending requests but leaves the container usable, unlike dispose.
     */
    @Override
    public void onDestroy(@Nullable LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }
}
