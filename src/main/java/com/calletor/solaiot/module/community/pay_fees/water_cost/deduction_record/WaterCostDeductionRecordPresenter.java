/*
 * Fetches one page of deduction records through CommunityModel and decrypts the response string
 * with the AES helper. It then parses the JSON into PayFeesRecordBean rows and reports the outcome
 * to the attached view. Each request's Disposable goes into a shared CompositeDisposable, which is
 * cleared when the lifecycle owner is destroyed. Every callback checks getView() first, since the
 * view may already be detached when the answer arrives.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.deduction_record;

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

public class WaterCostDeductionRecordPresenter extends BasePresenter<WaterCostDeductionRecordContract.View> implements WaterCostDeductionRecordContract.Presenter {
    public final CommunityModel communityModel;
    public final AESUtils aesUtils;
    /**
     * Holds the Disposable of each request started, so onDestroy can dispose them together.
     */
    public final CompositeDisposable disposables;

    public WaterCostDeductionRecordPresenter() {
        communityModel = new CommunityModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void billRecord(int communityId, int structureId, int recordCate, int type, int page, boolean canRefresh) {
        communityModel.doBillRecord(communityId, structureId, recordCate, type, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().showContentView();
                    getView().billRecordFinish();
                }
            }

            @Override
            public void onError(int error, String methodCode) {
                if (getView() != null) {
                    // The methodCode string is what the view shows as the error message.
                    getView().billRecordError(methodCode);
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is an encrypted string. After decryption it is read as an object
                    // with a "search" object holding isNext and an "itemList" array.
                    String decrypt = aesUtils.decrypt(data);
                    JSONObject object = new JSONObject(decrypt);
                    JSONObject searchObject = object.optJSONObject("search");
                    // If "search" or "itemList" is missing, the method returns without a success,
                    // error or empty call to the view.
                    if (searchObject == null)
                        return;
                    boolean isNext = searchObject.optBoolean("isNext");

                    JSONArray itemArray = object.optJSONArray("itemList");
                    if (itemArray == null)
                        return;

                    List<PayFeesRecordBean> itemList = new ArrayList<>();

                    for (int i = 0; i < itemArray.length(); i++) {
                        JSONObject itemObject = itemArray.optJSONObject(i);
                        PayFeesRecordBean bean = new PayFeesRecordBean();
                        bean.setCreateTime(itemObject.optString("createTime"));
                        bean.setCurrentFree(itemObject.optString("currentFree"));
                        bean.setOlderFree(itemObject.optString("olderFree"));
                        // free is formatted to two decimals under Locale.CANADA, which uses a
                        // period as separator, so 3.456 becomes "3.46". A missing free gives NaN
                        // from optDouble and is shown as "NaN".
                        bean.setFree(String.format(Locale.CANADA, "%.2f", itemObject.optDouble("free")));
                        bean.setType(itemObject.optInt("type"));
                        bean.setFeeType(itemObject.optInt("feeType"));
                        itemList.add(bean);
                    }

                    if (getView() != null) {
                        getView().billRecordSuccess(isNext, itemList, canRefresh);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().billRecordError(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Failure code 2 is shown as an empty list; any other code is shown as an
                    // error with msg.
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
        // Disposing the pending requests stops their callbacks after the owner is gone.
        if (disposables != null)
            disposables.clear();
    }
}
