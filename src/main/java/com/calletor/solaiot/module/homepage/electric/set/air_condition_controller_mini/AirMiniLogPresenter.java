/*
 * Loads one page of the controller's log, decrypts it, flattens it into
 * AirConditionControllerLogBean rows and hands them to AirMiniLogContract.View. Each request's
 * Disposable is kept in a CompositeDisposable that onDestroy clears. endRequest stops the screen's
 * refresh animations. The outcome callbacks choose between the no-network view, the empty view,
 * the error view and appending rows.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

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

public class AirMiniLogPresenter extends BasePresenter<AirMiniLogContract.View> implements AirMiniLogContract.Presenter {

    private final AirModel model;
    private final AESUtils aesUtils;
    private final CompositeDisposable disposables;

    public AirMiniLogPresenter() {
        model = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getAirConditionControllerLog(int familyId, String electricId, int page, String startDate, String endDate) {
        model.doAirLog(familyId, electricId, startDate, endDate, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getAirConditionControllerLogFinish();
                }
            }

            @Override
            public void onError(int errorCode, String errorReason) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorReason);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorReason) {
                if (getView() != null) {
                    // 2: no data
                    if (errorCode == 2) {
                        // The empty case is shown as content with the adapter's empty layout
                        // rather than as an error page.
                        getView().showContentView();
                        getView().getAirConditionControllerLogEmpty();
                    } else {
                        getView().showErrorView(errorReason);
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // Rows are sent only when both the search object and the itemList array exist;
                    // otherwise the view gets no result call.
                    JSONObject search = jsonObject.optJSONObject("search");
                    if (search != null) {
                        // isNext becomes the screen's hasMore flag; optBoolean gives false when it
                        // is absent, which stops further load-more requests.
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray jsonArray = jsonObject.optJSONArray("itemList");
                        if (jsonArray != null) {
                            List<AirConditionControllerLogBean> itemList = new ArrayList<>();
                            // Each itemList entry groups records under listDate, and the nested
                            // loops flatten them in order. Entries with 3 and 2 records give 5
                            // rows, and an entry without listDate adds none.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject itemObject = jsonArray.optJSONObject(i);
                                JSONArray listDate = itemObject.optJSONArray("listDate");
                                if (listDate == null) {
                                    continue;
                                }
                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject itemListObject = listDate.optJSONObject(j);
                                    // The record's result field becomes the row content, alongside
                                    // its itemDate and itemTime.
                                    String content = itemListObject.optString("result");
                                    String date = itemListObject.optString("itemDate");
                                    String time = itemListObject.optString("itemTime");

                                    AirConditionControllerLogBean controllerLogBean = new AirConditionControllerLogBean();
                                    controllerLogBean.setContent(content);
                                    controllerLogBean.setDate(date);
                                    controllerLogBean.setTime(time);
                                    itemList.add(controllerLogBean);
                                }
                            }
                            if (getView() != null) {
                                getView().showContentView();
                                getView().getAirConditionControllerLogResult(isNext, itemList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed; no view method runs here.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes pending log requests so their callbacks do not run after the presenter's owner
        // is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
