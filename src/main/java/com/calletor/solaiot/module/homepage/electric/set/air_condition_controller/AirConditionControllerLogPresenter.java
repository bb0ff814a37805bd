/*
 * Loads one page of controller log entries through AirModel, decrypts the cloud response and
 * flattens it into beans for the view. The response holds a search object with an isNext flag and
 * an itemList; each item carries a listDate array, and every element of each listDate becomes one
 * bean, in response order. Failure code 2 shows the content view with the empty notice. Other
 * failures show the error view and network errors the no-network view. Request disposables are
 * collected and cleared in onDestroy.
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
 * @Description: 空调控制器日志
 */
public class AirConditionControllerLogPresenter extends BasePresenter<AirConditionControllerLogContract.View> implements AirConditionControllerLogContract.Presenter {

    private final AirModel airModel = new AirModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getAirConditionControllerLog(int appFamilyId, String electricId, int pageNumber, String startDate, String endDate) {
        // AirModel takes the dates before pageNumber, which is a different parameter order from
        // this method's.
        airModel.doAirLog(appFamilyId, electricId, startDate, endDate, pageNumber, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = new JSONObject(aesUtils.decrypt(s));
                    JSONObject search = json.optJSONObject("search");
                    // Without a search object or an itemList, onSuccess sends nothing to the view.
                    if (search != null) {
                        boolean isNext = search.optBoolean("isNext");
                        // itemList is read from the root object, not from search.
                        JSONArray itemList = json.optJSONArray("itemList");
                        if (itemList != null) {
                            List<AirConditionControllerLogBean> list = new ArrayList<>();
                            for (int i = 0; i < itemList.length(); i++) {
                                // Example: itemList [{listDate:[a,b]},{listDate:[c]}] yields three
                                // beans a, b, c in that order, and an item without listDate adds
                                // nothing.
                                JSONArray listDate = itemList.optJSONObject(i).optJSONArray("listDate");
                                if (listDate == null) {
                                    continue;
                                }
                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject jb = listDate.optJSONObject(j);
                                    // The entry's result field becomes the bean's content.
                                    String content = jb.optString("result");
                                    String date = jb.optString("itemDate");
                                    String time = jb.optString("itemTime");
                                    AirConditionControllerLogBean logBean = new AirConditionControllerLogBean();
                                    logBean.setContent(content);
                                    logBean.setDate(date);
                                    logBean.setTime(time);
                                    list.add(logBean);
                                }
                            }
                            if (getView() != null) {
                                // The content view is shown before the page is delivered, so that
                                // a retry or error state is replaced by the list.
                                getView().showContentView();
                                getView().getAirConditionControllerLogResult(isNext, list);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed; the view's state is left unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    // The empty case counts as a result, not an error: the content view is shown
                    // and the adapter displays its empty layout.
                    if (errorCode == 2) {//无数据
                        getView().showContentView();
                        getView().getAirConditionControllerLogEmpty();
                    } else {
                        getView().showErrorView(errorMessage);
                    }
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // This lets the screen finish both the refresh and the load-more indicators.
                    getView().getAirConditionControllerLogFinish();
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
