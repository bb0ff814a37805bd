/*
 * Fetches one page of operation-log records for an infrared controller and hands them to the log
 * view. getWifiControllerLog asks WifiControllerModel for the page. The response string is
 * AES-decrypted with the CLOUD instance, parsed as JSON, and its nested day groups are flattened
 * into one list of WifiControllerLogBean. Each request's Disposable goes into a shared
 * CompositeDisposable, which onDestroy clears when the lifecycle owner ends. Every view call first
 * checks that getView() is not null.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerLogBean;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiControllerLogPresenter extends BasePresenter<WifiControllerLogContract.View> implements WifiControllerLogContract.Presenter {

    public final WifiControllerModel model;

    public final AESUtils aesUtils;

    /**
     * Collects the Disposable of every request started through startRequest so that onDestroy can
     * dispose them together.
     */
    public final CompositeDisposable disposables;

    public WifiControllerLogPresenter() {
        model = new WifiControllerModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getWifiControllerLog(int page, String startTime, String endTime, int pageSize, String trackName, String infraredId) {
        // The model takes pageSize last, after trackName and infraredId, so the argument order
        // here differs from this method's own parameter order.
        model.doGetIrElectricLog(page, startTime, endTime, trackName, infraredId, pageSize, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // The finish callback is driven from endRequest, separately from the outcome
                // callbacks below.
                if (getView() != null) {
                    getView().getWifiControllerLogFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport-level errors always switch to the no-network view, whatever the code,
                // while onFailed below tells codes apart.
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // code 2: no log data
                    if (code == 2) {
                        // A no-data answer is not treated as an error: the content view is shown
                        // and the view gets the empty callback instead of showErrorView.
                        getView().showContentView();
                        getView().getWifiControllerLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The body is ciphertext; decrypting it yields JSON with a "search" object
                    // holding isNext and an "itemList" array of day groups.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    JSONObject jsonObjectSearch = jsonObject.optJSONObject("search");
                    // If either search or itemList is absent, onSuccess makes no view call at all.
                    if (jsonObjectSearch != null) {
                        // optBoolean reads a missing key as false.
                        boolean isNext = jsonObjectSearch.optBoolean("isNext");
                        JSONArray jsonArrayList = jsonObject.optJSONArray("itemList");
                        if (jsonArrayList != null) {
                            List<WifiControllerLogBean> wifiControllerLogList = new ArrayList<>();
                            // Flattens the groups in order, e.g. itemList
                            // [{listDate:[a,b]},{listDate:[c]}] yields beans a, b, c; a group
                            // without listDate is skipped.
                            for (int i = 0; i < jsonArrayList.length(); i++) {
                                JSONObject jsonObjectDate = jsonArrayList.optJSONObject(i);
                                JSONArray jsonArrayItem = jsonObjectDate.optJSONArray("listDate");
                                if (jsonArrayItem == null) continue;
                                for (int j = 0; j < jsonArrayItem.length(); j++) {
                                    JSONObject jsonObjectItem = jsonArrayItem.optJSONObject(j);
                                    String content = jsonObjectItem.optString("result");
                                    String date = jsonObjectItem.optString("itemDate");
                                    String time = jsonObjectItem.optString("itemTime");
                                    WifiControllerLogBean wifiControllerLogBean = new WifiControllerLogBean();
                                    wifiControllerLogBean.setContent(content);
                                    wifiControllerLogBean.setDate(date);
                                    wifiControllerLogBean.setTime(time);
                                    wifiControllerLogList.add(wifiControllerLogBean);
                                }
                            }

                            if (getView() != null) {
                                // An itemList that is present but empty still reaches
                                // getWifiControllerLogResult, with an empty list, unlike the
                                // code-2 path.
                                getView().showContentView();
                                getView().getWifiControllerLogResult(isNext, wifiControllerLogList);
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A payload that fails to parse is only logged; no view call follows.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes every request added in startRequest and, unlike dispose(), leaves the
        // composite usable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
