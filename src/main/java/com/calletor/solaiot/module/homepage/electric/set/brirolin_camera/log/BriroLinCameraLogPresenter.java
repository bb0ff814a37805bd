/*
 * Fetches one page of a camera's log through BriroLinModel, decrypts the string reply with the
 * cloud AES instance, flattens its JSON into CameraLogBeans and passes them to the view. Each
 * request's Disposable is kept in disposables, and the whole set is cleared in onDestroy. Every
 * call to the view first checks getView() for null, so replies that arrive after the view is
 * detached are dropped. Success, no-network, error and empty outcomes each lead to their own
 * status view.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.camera.CameraLogBean;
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

public class BriroLinCameraLogPresenter extends BasePresenter<BriroLinCameraLogContract.View> implements BriroLinCameraLogContract.Presenter {

    public final BriroLinModel model = new BriroLinModel();
    /**
     * This single instance decrypts every response body before it is parsed.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds each request's subscription so that onDestroy can clear them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getCameraLog(String familyId, String electricId, String electricType, int pageIndex, String startDate, String endDate) {
        // A family id that is not numeric throws NumberFormatException here, before any request is
        // made.
        model.getLog(Integer.parseInt(familyId), electricId, electricType, startDate, endDate, pageIndex, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // getCameraLogFinish is called only from this callback, and it stops the view's
                // refresh and load-more animations.
                if (getView() != null) {
                    getView().getCameraLogFinish();
                }
            }

            @Override
            public void onSuccess(String o) {
                try {
                    // If the decrypted text is not a JSON object, a JSONException is raised and
                    // the catch below shows the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(o));
                    JSONObject search = jsonObject.optJSONObject("search");
                    // When search is missing, or itemList below it is missing, nothing is sent to
                    // the view apart from the finish call in endRequest.
                    if (search != null) {
                        // An absent isNext gives false, which stops further load-more requests.
                        boolean hasMore = search.optBoolean("isNext");
                        // itemList is read from the top-level object, not from inside search.
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<CameraLogBean> beanList = new ArrayList<>();
                            // Each listDate entry of each item becomes one bean, in order. For
                            // example, items with 3 and 2 entries give 5 rows.
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemObject = itemList.optJSONObject(i);
                                JSONArray listDate = itemObject.optJSONArray("listDate");
                                // Items without a listDate array are skipped and add no rows.
                                if (listDate == null) {
                                    continue;
                                }
                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject dateObject = listDate.optJSONObject(j);
                                    // optString returns an empty string for any key that is
                                    // absent.
                                    String content = dateObject.optString("result");
                                    String date = dateObject.optString("itemDate");
                                    String time = dateObject.optString("itemTime");

                                    CameraLogBean bean = new CameraLogBean();
                                    bean.setContent(content);
                                    bean.setDate(date);
                                    bean.setTime(time);
                                    beanList.add(bean);
                                }
                            }

                            if (getView() != null) {
                                // The content view is shown before the rows are added, so a page
                                // that yields no beans still shows the list and still updates
                                // hasMore.
                                getView().showContentView();
                                getView().getCameraLogResult(hasMore, beanList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null) {
                    // onError leads to the no-network view with the given message.
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    // Error code 2 is handled as an empty result, showing the content view with
                    // the adapter's empty layout; any other code shows the error view with its
                    // message.
                    if (errorCode == 2) {
                        getView().showContentView();
                        getView().getCameraLogEmpty();
                    } else {
                        getView().showErrorView(errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every request added in startRequest, so their callbacks no longer
            // reach the view.
            disposables.clear();
        }
    }
}
