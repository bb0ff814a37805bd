/*
 * Fetches one page of scene logs through SceneModel, decrypts the reply with the cloud AES
 * instance and flattens it into SceneLogBean rows for the view. Each element of itemList carries a
 * listDate array, and each entry of that array becomes one row, kept in item order and then entry
 * order. A failure with code 2 is treated as no data and shows the empty view, other failures show
 * the error view, and transport errors show the no-network view. The disposable of each started
 * request is kept so onDestroy can cancel pending requests.
 */
package com.calletor.solaiot.module.intellect.scene.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.scene.SceneLogBean;
import com.calletor.solaiot.model.SceneModel;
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
 * Description: 场景日志
 */
public class SceneLogPresenter extends BasePresenter<SceneLogContract.View> implements SceneLogContract.Presenter {

    private final SceneModel sceneModel = new SceneModel();

    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the disposable of every request started here; clearing it disposes them, so replies
     * arriving after destroy do not reach these callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void getSightLog(String familyId, int page, String startDate, String endDate) {
        sceneModel.doGetSightLog(familyId, page, startDate, endDate, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registered at start so a request still running when the screen closes can be
                // cancelled in onDestroy.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is decrypted before parsing. A JSONException is printed and the
                    // view shows the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));

                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // A reply without a search object delivers nothing to the view, neither rows
                    // nor an error.
                    if (searchObject == null) {
                        return;
                    }
                    // optBoolean gives false when isNext is missing, which ends paging in the
                    // activity.
                    boolean isNext = searchObject.optBoolean("isNext");

                    JSONArray itemListArray = jsonObject.optJSONArray("itemList");
                    if (itemListArray == null) {
                        return;
                    }

                    List<SceneLogBean> sceneLogBeanList = new ArrayList<>();

                    // Example: two items whose listDate arrays hold 3 and 2 entries produce 5
                    // beans in one list.
                    for (int i = 0; i < itemListArray.length(); i++) {
                        JSONObject mInfoObject = itemListArray.optJSONObject(i);

                        JSONArray listDateArray = mInfoObject.optJSONArray("listDate");
                        // An item without listDate is skipped; the other items are still
                        // delivered.
                        if (listDateArray == null) {
                            continue;
                        }

                        for (int j = 0; j < listDateArray.length(); j++) {
                            JSONObject logObject = listDateArray.optJSONObject(j);

                            // optString returns an empty string for a missing key, so a log entry
                            // without result, itemDate or itemTime still becomes a row.
                            String content = logObject.optString("result");
                            String date = logObject.optString("itemDate");
                            String time = logObject.optString("itemTime");

                            SceneLogBean sceneLogBean = new SceneLogBean();
                            sceneLogBean.setContent(content);
                            sceneLogBean.setDate(date);
                            sceneLogBean.setTime(time);

                            sceneLogBeanList.add(sceneLogBean);
                        }
                    }

                    // The view can be detached by the time the reply arrives, so every callback
                    // checks for it first.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getSightLogResult(isNext, sceneLogBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Code 2 means there is no log data: the content view stays and the adapter
                    // shows its empty layout instead of an error.
                    if (code == 2) {
                        //没有日志数据
                        getView().showContentView();
                        getView().getSightLogEmpty();
                    } else {
                        //状态错误
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors go to the no-network view, which offers the retry that reloads
                // page 1.
                if (getView() != null) getView().showNoNetworkView(msg);
            }

            @Override
            public void endRequest() {
                // Stops the refresh and load-more indicators for every request, whatever its
                // outcome.
                if (getView() != null) {
                    getView().getSightLogFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            // clear disposes every tracked request but leaves the container usable.
            disposables.clear();
        }
    }
}
