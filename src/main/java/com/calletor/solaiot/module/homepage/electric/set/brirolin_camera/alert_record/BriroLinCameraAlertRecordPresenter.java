/*
 * Fetches one page of camera alarm records through the model, then decrypts and parses the
 * response and reports to the view. A success yields the page's records and the more-pages flag.
 * Failure code 2 is treated as no data, other failures show the error view, and network errors
 * show the no-network view. Each request's disposable is collected, so destroying the presenter
 * cancels any request still in flight.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraAlertRecordBean;
import com.calletor.solaiot.model.BriroLinModel;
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
 * BriroLin 摄像头告警记录
 */
public class BriroLinCameraAlertRecordPresenter
        extends BasePresenter<BriroLinCameraAlertRecordContract.View>
        implements BriroLinCameraAlertRecordContract.Presenter {

    public final BriroLinModel briroLinModel = new BriroLinModel();

    // AES 加解密工具
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    // RxJava 管理器
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getAlarmRecord(int appFamilyId, String elecId, String elecType,
                               int pageIndex, boolean isRefresh) {
        briroLinModel.alarmRecord(appFamilyId, elecId, elecType, pageIndex, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The decrypted text must be a JSON object; otherwise the JSONException is
                    // caught and logged, and neither a result nor the content view is sent.
                    JSONObject dataObject = new JSONObject(aesUtils.decrypt(result));
                    JSONObject pagerObject = dataObject.optJSONObject("search");
                    if (null != pagerObject) {
                        // optBoolean yields false when the flag is absent, which the screen reads
                        // as no further pages.
                        boolean isNext = pagerObject.optBoolean("isNext");
                        // itemList is read from the top-level object, beside search rather than
                        // inside it.
                        JSONArray jsonArray = dataObject.optJSONArray("itemList");
                        if (null != jsonArray) {
                            List<BriroLinCameraAlertRecordBean> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                BriroLinCameraAlertRecordBean bean = new BriroLinCameraAlertRecordBean();
                                bean.setCreateTime(object.optString("createTime"));
                                bean.setTag(object.optString("tag"));
                                bean.setTagName(object.optString("tagName"));
                                // Missing fields become an empty string or 0 instead of raising,
                                // so a partial record still appears in the list.
                                bean.setBrirolinEventId(object.optInt("brirolinEventId"));
                                bean.setThumbnailPath(object.optString("thumbnailPath"));
                                list.add(bean);
                            }

                            if (null != getView()) {
                                // isRefresh is passed back so the screen replaces the list for
                                // page 1 and appends for later pages.
                                getView().getAlarmRecordResult(isNext, list, isRefresh);
                                getView().showContentView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (null != getView()) {
                    // Code 2 counts as an empty list rather than an error, so a refresh shows the
                    // empty layout instead of the error view, and a later page ends paging.
                    if (code == 2) {
                        if (isRefresh) {
                            getView().getAlarmRecordEmpty();
                        } else {
                            getView().getAlarmRecordResult(false, new ArrayList<>(), false);
                        }
                        getView().showContentView();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (null != getView()) {
                    // Transport errors show the no-network view, separately from the server
                    // failures handled in onFailed.
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Collecting the subscription lets onDestroy dispose it if the screen closes
                // mid-request.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (null != getView()) {
                    // Stops the refresh and load-more indicators on the screen.
                    getView().getAlarmRecordFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (null != disposables) {
            // clear disposes every collected request so their callbacks stop, and leaves the
            // container usable for later additions.
            disposables.clear();
        }
    }
}
