/*
 * Fetches one page of camera log entries through CameraModel, decrypts the response with the cloud
 * AES instance and flattens it into CameraLogBean items for the view. The JSON holds a "search"
 * object whose "isNext" flag tells whether another page exists. It also holds an "itemList" of
 * groups, each with a "listDate" array of entries, and the entries from all groups are merged into
 * one list in order. Each request's Disposable is collected in disposables and cleared in
 * onDestroy, and every view call is guarded against a null view.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.camera.CameraLogBean;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraLogPresenter extends BasePresenter<CameraLogContract.View> implements CameraLogContract.Presenter {

    public final CameraModel cameraModel = new CameraModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getCameraLog(String familyId, String electricId, int pageIndex, String startTime, String endTime) {
        cameraModel.doLogEye(familyId, electricId, pageIndex, startTime, endTime, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Collecting the subscription lets onDestroy cancel a request that is still in
                // flight after the screen closes.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Stops both the refresh and the load-more indicators through the view's finish
                // callback.
                if (getView() != null)
                    getView().getCameraLogFinish();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The body arrives as an AES-encrypted string and is decrypted before JSON
                    // parsing; text that is not valid JSON throws a JSONException, which is
                    // handled below.
                    JSONObject data = new JSONObject(aesUtils.decrypt(s));
                    JSONObject search = data.optJSONObject("search");
                    // If "search" or "itemList" is missing, the response is dropped without
                    // showing content or updating hasMore.
                    if (search == null)
                        return;
                    // 有下一页
                    boolean isNext = search.optBoolean("isNext");
                    JSONArray itemList = data.optJSONArray("itemList");
                    if (itemList == null)
                        return;
                    List<CameraLogBean> beanList = new ArrayList<>();
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject json = itemList.optJSONObject(i);
                        JSONArray listDate = json.optJSONArray("listDate");
                        // A group without listDate is skipped.
                        if (listDate == null)
                            continue;
                        // Example: two groups with 3 and 2 entries give a five-item list, with the
                        // first group's entries first.
                        for (int j = 0; j < listDate.length(); j++) {
                            JSONObject log = listDate.optJSONObject(j);
                            // optString returns an empty string for a missing key, so an entry
                            // that lacks some fields still yields a bean.
                            String content = log.optString("result");
                            String eventDate = log.optString("itemDate");
                            String eventTime = log.optString("itemTime");
                            CameraLogBean logBean = new CameraLogBean();
                            logBean.setContent(content);
                            logBean.setDate(eventDate);
                            logBean.setTime(eventTime);
                            beanList.add(logBean);
                        }
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        // isNext becomes the view's hasMore, which decides whether the next load
                        // more requests another page.
                        getView().getCameraLogResult(isNext, beanList);
                    }
                } catch (JSONException e) {
                    // A parse failure is logged and shown on the error view.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showErrorView(e.getMessage());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Code 2 is treated as no data: the content view is shown with the adapter's
                    // empty layout instead of an error.
                    if (code == 2) {
                        getView().showContentView();
                        getView().getCameraLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Errors go to the no-network view, which is kept apart from the server failures
                // handled in onFailed.
                if (getView() != null)
                    getView().showNoNetworkView(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request but leaves the container usable.
        if (disposables != null)
            disposables.clear();
    }

}
