/*
 * Fetches one page of a device's log through AirModel, decrypts the reply with the cloud AESUtils
 * instance and flattens it into AirConditionControllerLogBean rows for the view. The reply holds a
 * search object whose isNext flag says whether more pages follow. It also holds an itemList of
 * groups, each with a listDate array of entries carrying result, itemDate and itemTime. Failure
 * code 2 becomes an empty list, other failures an error view and errors a no-network view, while
 * endRequest tells the view to stop its indicators. Subscriptions are kept in a
 * CompositeDisposable that is cleared in onDestroy.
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

public class AirMiniSubLogPresenter extends BasePresenter<AirMiniSubLogContract.View> implements AirMiniSubLogContract.Presenter {
    public final AirModel model;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public AirMiniSubLogPresenter() {
        model = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getAirConditionControllerSubLog(int familyId, String electricId, int page, String start, String end) {
        // The model takes the date range before the page number, a different order from this
        // method's parameters.
        model.singleAirLog(familyId, electricId, start, end, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(s));
                    JSONObject search = jsonObject.optJSONObject("search");
                    // A reply without search, or later without itemList, returns here without
                    // touching the view, so the status view and list stay as they were.
                    if (search == null) {
                        return;
                    }
                    boolean isNext = search.optBoolean("isNext");
                    JSONArray jsonArray = jsonObject.optJSONArray("itemList");
                    if (jsonArray == null) {
                        return;
                    }
                    List<AirConditionControllerLogBean> logs = new ArrayList<>();
                    // Entries from every group are joined into one list in order: groups with 3
                    // and 2 entries give 5 beans, and a group lacking listDate adds none.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectItem = jsonArray.optJSONObject(i);
                        JSONArray listDate = jsonObjectItem.optJSONArray("listDate");
                        if (listDate == null) {
                            continue;
                        }
                        for (int j = 0; j < listDate.length(); j++) {
                            JSONObject item = listDate.optJSONObject(j);
                            String result = item.optString("result");
                            String date = item.optString("itemDate");
                            String time = item.optString("itemTime");
                            AirConditionControllerLogBean logBean = new AirConditionControllerLogBean();
                            logBean.setContent(result);
                            logBean.setDate(date);
                            logBean.setTime(time);
                            logs.add(logBean);
                        }
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getAirConditionControllerSubLogResult(isNext, logs);
                    }
                } catch (JSONException e) {
                    // Text that is not valid JSON after decryption is only logged; the view gets
                    // neither content nor an error state from this reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // code 2: no log data
                    if (code == 2) {
                        getView().showContentView();
                        getView().getAirConditionControllerSubLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError shows the no-network view, while onFailed above shows the server's
                    // message as an error view.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getAirConditionControllerSubLogFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes the pending log request so its callbacks no longer reach the
            // destroyed screen.
            disposables.clear();
        }
    }
}
