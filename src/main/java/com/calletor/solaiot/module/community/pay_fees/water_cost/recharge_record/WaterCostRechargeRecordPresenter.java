/*
 * Loads one page of payment records through the community model, decrypts the string response and
 * turns its item list into record beans for the view. Each request's disposable goes into a shared
 * composite, which onDestroy clears so pending requests stop when the lifecycle ends. Every
 * callback checks getView first because the response may arrive after the view is gone. Failure
 * code 2 goes to the empty callback, other failures and errors pass their message on, and parse
 * exceptions report the exception message.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge_record;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.community.PayFeesRecordBean;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterCostRechargeRecordPresenter extends BasePresenter<WaterCostRechargeRecordContract.View> implements WaterCostRechargeRecordContract.Presenter {

    public final CommunityModel communityModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public WaterCostRechargeRecordPresenter() {
        communityModel = new CommunityModel();
        // A single AES helper for the CLOUD setting decrypts every response body.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void billRecord(int communityId, int structureId, int recordCate, int type, int page, boolean isRefresh) {
        communityModel.doBillRecord(communityId, structureId, recordCate, type, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registering the disposable here is what lets onDestroy cancel the request.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Leaves the loading state and stops the refresh indicators, separately from the
                // success and failure callbacks.
                if (getView() != null) {
                    getView().showContentView();
                    getView().billRecordFinish();
                }
            }

            @Override
            public void onSuccess(String s) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(aesUtils.decrypt(s));
                    // Without a search object or an itemList array, this method makes no success,
                    // empty or error call on the view.
                    JSONObject search = jsonObject.optJSONObject("search");
                    if (search != null) {
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<PayFeesRecordBean> list = new ArrayList<>();
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject item = itemList.optJSONObject(i);
                                PayFeesRecordBean bean = new PayFeesRecordBean();
                                // createTime, currentFree and olderFree are copied as strings; a
                                // missing key gives an empty string.
                                bean.setCreateTime(item.optString("createTime"));
                                bean.setCurrentFree(item.optString("currentFree"));
                                bean.setOlderFree(item.optString("olderFree"));
                                // free is formatted with two decimals, for example 5 becomes
                                // "5.00" and 3.1 becomes "3.10"; a missing value is NaN and prints
                                // as "NaN".
                                bean.setFree(String.format(Locale.CANADA, "%.2f", item.optDouble("free")));
                                // Missing type or feeType keys become 0.
                                bean.setType(item.optInt("type"));
                                bean.setFeeType(item.optInt("feeType"));
                                list.add(bean);
                            }
                            if (getView() != null) {
                                getView().billRecordSuccess(isNext, list, isRefresh);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors, including a body that did not decrypt, are logged and reported
                    // to the view as an error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().billRecordError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().billRecordError(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Failure code 2 is routed to the empty callback instead of the error one.
                    if (code == 2) {
                        getView().billRecordEmpty();
                    } else {
                        getView().billRecordError(msg);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every pending request and leaves the composite usable.
            disposables.clear();
        }
    }
}
