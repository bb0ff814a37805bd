/*
 * Fetches one page of a sub-device's log, decrypts the reply with the cloud AES helper, and
 * flattens it into log beans for the view. The reply holds a search object with an isNext flag and
 * an itemList whose entries each carry a listDate array; each listDate entry becomes one bean. A
 * network error shows the no-network view, a failure with code 2 is shown as an empty log, and
 * other failures show the error view.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;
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
 * 空调子设备日志
 */
public class AirConditionControllerSubLogPresenter extends BasePresenter<AirConditionControllerSubLogContract.View> implements AirConditionControllerSubLogContract.Presenter {

    public final AirModel airModel = new AirModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getAirConditionControllerSubLog(int familyId, String inputId, int pageIndex, String dateBor, String dateEnd) {
        // The model takes the dates before the page index, unlike this method's own parameter
        // order.
        airModel.singleAirLog(familyId, inputId, dateBor, dateEnd, pageIndex, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getAirConditionControllerSubLogFinish();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The reply is decrypted before parsing; a JSONException is only printed, so
                    // the view then gets no rows and no status change from this callback.
                    JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                    JSONObject searchJsonObject = resultObject.optJSONObject("search");
                    // If search or itemList is missing, nothing is sent to the view and the
                    // current list is left as it is.
                    if (searchJsonObject != null) {
                        boolean isNextPages = searchJsonObject.optBoolean("isNext");
                        JSONArray itemListJsonArray = resultObject.optJSONArray("itemList");
                        if (itemListJsonArray != null) {
                            List<AirConditionControllerLogBean> airConditionControllerSubLogBeans = new ArrayList<>();
                            // Example: two itemList entries holding 3 and 2 listDate items give 5
                            // beans in that order; an entry without listDate is skipped.
                            for (int i = 0; i < itemListJsonArray.length(); i++) {
                                JSONObject itemListJsonObject = itemListJsonArray.optJSONObject(i);
                                JSONArray listDateJsonArray = itemListJsonObject.optJSONArray("listDate");
                                if (listDateJsonArray == null) {
                                    continue;
                                }
                                for (int j = 0; j < listDateJsonArray.length(); j++) {
                                    JSONObject listDateJsonObject = listDateJsonArray.optJSONObject(j);
                                    // optString yields an empty string for a missing key, so an
                                    // incomplete entry still becomes a bean.
                                    String content = listDateJsonObject.optString("result");
                                    String itemDate = listDateJsonObject.optString("itemDate");
                                    String itemTime = listDateJsonObject.optString("itemTime");
                                    AirConditionControllerLogBean airConditionControllerSubLogBean = new AirConditionControllerLogBean();
                                    airConditionControllerSubLogBean.setContent(content);
                                    airConditionControllerSubLogBean.setDate(itemDate);
                                    airConditionControllerSubLogBean.setTime(itemTime);
                                    airConditionControllerSubLogBeans.add(airConditionControllerSubLogBean);
                                }
                            }
                            if (getView() != null) {
                                // The content view is shown before the rows are delivered, so a
                                // loading or error view left from earlier is replaced.
                                getView().showContentView();
                                getView().getAirConditionControllerSubLogResult(isNextPages, airConditionControllerSubLogBeans);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Code 2 is handled as "no data": the content view is shown with the adapter's
                    // empty layout, not the error view.
                    if (errorCode == 2) {
                        getView().showContentView();
                        getView().getAirConditionControllerSubLogEmpty();
                    } else {
                        getView().showErrorView(errorMsg);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing disposes any request still in flight, so its callbacks stop reaching the view
        // after the screen is destroyed.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
