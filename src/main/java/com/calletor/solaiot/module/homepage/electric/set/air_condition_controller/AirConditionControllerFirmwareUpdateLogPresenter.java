/*
 * Fetches one page of upgrade log entries through AirModel, decrypts the response with the cloud
 * AES helper, and parses it into beans for the view. Each request's disposable is collected so
 * onDestroy can cancel pending requests. Success, failure code 2, other failures and errors each
 * lead to a different view state. endRequest ends the list's loading indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;
import com.calletor.solaiot.model.AirModel;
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
 * 类：风控固件升级日志
 */
public class AirConditionControllerFirmwareUpdateLogPresenter extends BasePresenter<AirConditionControllerFirmwareUpdateLogContract.View> implements AirConditionControllerFirmwareUpdateLogContract.Presenter {

    private final AirModel airModel = new AirModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }

    /**
     * 函数：获取系统升级日志
     */
    @Override
    public void getLog(int familyId, int electricId, int pageIndex) {
        airModel.doGetOtaUpLog(familyId, electricId, pageIndex, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The body is an encrypted JSON string. If the decrypted text is not valid
                    // JSON, the catch only prints the trace, so the view gets no rows and only
                    // endRequest ends the loading.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));
                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // A page is delivered only when both search and itemList.listDate exist. If
                    // either is missing, nothing is sent to the view. isNext defaults to false
                    // when it is absent.
                    if (searchObject != null) {
                        boolean hasNextPage = searchObject.optBoolean("isNext");

                        JSONObject itemListObject = jsonObject.optJSONObject("itemList");
                        JSONArray listDate = itemListObject == null ? null : itemListObject.optJSONArray("listDate");
                        if (listDate != null) {
                            List<AirConditionControllerUpdateLogBean> list = new ArrayList<>();
                            JSONObject dataJsonObject;
                            for (int i = 0; i < listDate.length(); i++) {
                                dataJsonObject = listDate.optJSONObject(i);

                                // Each entry keeps only createTime and upResult. optString turns a
                                // missing key into an empty string.
                                String createTime = dataJsonObject.optString("createTime");
                                String upResult = dataJsonObject.optString("upResult");

                                AirConditionControllerUpdateLogBean airConditionControllerUpdateLogBean = new AirConditionControllerUpdateLogBean();
                                airConditionControllerUpdateLogBean.setCreateTime(createTime);
                                airConditionControllerUpdateLogBean.setUpResult(upResult);
                                list.add(airConditionControllerUpdateLogBean);
                            }
                            // getView can be null once the view is detached, so every callback
                            // checks it before use.
                            if (getView() != null) {
                                // The content view is shown first, so a screen that was showing
                                // loading or an error switches back before rows are added. An
                                // empty listDate still produces an empty page here, not
                                // getLogEmpty.
                                getView().showContentView();
                                getView().getLogResult(hasNextPage,list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Failure code 2 is treated as "no log data": the content view and the
                    // adapter's empty view are shown. Any other code shows the error view with the
                    // server message.
                    if (code == 2) {
                        getView().showContentView();
                        getView().getLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Errors show the no-network view with the message, while failures show the
                    // error view.
                    getView().showNoNetworkView(msg);
                }

            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Ends both the refresh and the load-more indicators in the activity.
                    getView().getLogFinish();
                }
            }
        });
    }
}
