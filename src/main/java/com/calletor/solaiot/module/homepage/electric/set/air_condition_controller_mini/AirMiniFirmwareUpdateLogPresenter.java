/*
 * Fetches one page of upgrade log records for the log page. getLog calls the model's
 * doGetOtaUpLog; the success reply is decrypted with the cloud AES instance and parsed as JSON.
 * Rows are built from the listDate array and pushed to the view with the isNext flag from search.
 * The failure branches switch the view to its empty, error or no-network state, and endRequest
 * ends the refresh indicators. Each callback checks getView() first, so replies that arrive after
 * the view is detached are dropped.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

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

public class AirMiniFirmwareUpdateLogPresenter extends BasePresenter<AirMiniFirmwareUpdateLogContract.View> implements AirMiniFirmwareUpdateLogContract.Presenter {
    public final AirModel airModel = new AirModel();

    /**
     * This is the cloud key instance; replies must be decrypted with it before they can be parsed.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects request subscriptions from startRequest so that onDestroy can drop requests still
     * in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getLog(int appFamilyId, int appElectricId, int pageIndex) {
        airModel.doGetOtaUpLog(appFamilyId, appElectricId, pageIndex, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Ends whichever of refresh or load-more started this request.
                if (null != getView()) {
                    getView().getLogFinish();
                }
            }

            @Override
            public void onError(int error, String message) {
                // onError shows the no-network view with the message.
                if (null != getView()) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int failure, String message) {
                if (null != getView()) {
                    // Failure code 2 is treated as an empty result: the content view stays up and
                    // the empty placeholder is set; any other code shows the error view.
                    if (failure == 2) {
                        getView().showContentView();
                        getView().getLogEmpty();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                JSONObject json;
                try {
                    // The reply body is encrypted, so it is decrypted first and the plain text is
                    // parsed as the JSON object.
                    json = new JSONObject(aesUtils.decrypt(result));
                    JSONObject searchJson = json.optJSONObject("search");
                    // The view gets rows only when both search and itemList.listDate are present;
                    // otherwise this reply updates nothing apart from what other callbacks do.
                    if (searchJson != null) {
                        // optBoolean defaults to false, so a missing isNext stops further
                        // load-more.
                        boolean isNext = searchJson.optBoolean("isNext");
                        JSONObject itemListJson = json.optJSONObject("itemList");
                        JSONArray listDateJson = itemListJson == null ? null : itemListJson.optJSONArray("listDate");
                        if (null != listDateJson) {
                            List<AirConditionControllerUpdateLogBean> logBeans = new ArrayList<>();
                            for (int index = 0; index < listDateJson.length(); index++) {
                                JSONObject listDataJson = listDateJson.optJSONObject(index);
                                // optString gives an empty string when a field is missing, so a
                                // row is still added with blank text.
                                String createTime = listDataJson.optString("createTime");
                                String upResult = listDataJson.optString("upResult");
                                AirConditionControllerUpdateLogBean logBean = new AirConditionControllerUpdateLogBean();
                                logBean.setCreateTime(createTime);
                                logBean.setUpResult(upResult);
                                logBeans.add(logBean);
                            }

                            // showContentView comes first so the list is visible when the rows
                            // arrive; an empty listDate array still reaches getLogResult, with
                            // zero rows.
                            if (null != getView()) {
                                getView().showContentView();
                                getView().getLogResult(isNext, logBeans);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, so the view gets no rows and no error state
                    // from this reply.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes any request still running, so its callbacks do not run after the
        // presenter is destroyed.
        disposables.clear();
    }
}
