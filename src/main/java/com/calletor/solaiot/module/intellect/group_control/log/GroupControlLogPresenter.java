/*
 * Fetches one page of group control logs through SceneModel, decrypts the response with the cloud
 * AES instance and flattens it into log beans for the view. The response nests entries under
 * itemList, and each item holds a listDate array whose objects give the text, date and time. All
 * of these are collected into one list in order. A failure with status 2 is shown as empty
 * content, other failures as an error, and transport errors as the no-network view.
 */
package com.calletor.solaiot.module.intellect.group_control.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.group_control.GroupControlLogBean;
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

public class GroupControlLogPresenter
        extends BasePresenter<GroupControlLogContract.View> implements GroupControlLogContract.Presenter {

    private final SceneModel sceneModel = new SceneModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds every request subscription so onDestroy can clear them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getGroupControlLog(int appFamilyId, int pageNum, String startDate, String endDate) {
        sceneModel.doGetGroupLog(appFamilyId, pageNum, startDate, endDate, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is decrypted before parsing; decrypted text that is not valid
                    // JSON lands in the JSONException branch and shows the error view.
                    JSONObject allObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject searchObject = allObject.optJSONObject("search");
                    // When search or itemList is absent the method returns without calling the
                    // view, so neither the result nor the empty callback fires for this page.
                    if (searchObject == null) {
                        return;
                    }
                    // optBoolean gives false when isNext is missing, which turns the next
                    // load-more into the no-more toast.
                    boolean isNext = searchObject.optBoolean("isNext");
                    JSONArray itemList = allObject.optJSONArray("itemList");
                    if (itemList == null) {
                        return;
                    }
                    List<GroupControlLogBean> logList = new ArrayList<>();
                    // Example: two items holding 3 and 0 listDate entries yield 3 beans, and an
                    // item with no listDate array is skipped entirely.
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject itemObject = itemList.optJSONObject(i);
                        JSONArray listDate = itemObject.optJSONArray("listDate");
                        if (listDate == null) {
                            continue;
                        }
                        for (int j = 0; j < listDate.length(); j++) {
                            JSONObject dateObject = listDate.optJSONObject(j);
                            String content = dateObject.optString("result");
                            String date = dateObject.optString("itemDate");
                            String time = dateObject.optString("itemTime");
                            GroupControlLogBean groupControlLogBean = new GroupControlLogBean();
                            groupControlLogBean.setContent(content);
                            groupControlLogBean.setDate(date);
                            groupControlLogBean.setTime(time);
                            logList.add(groupControlLogBean);
                        }
                    }
                    // The view is checked for null because it may have been detached before the
                    // response arrives.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getGroupControlLogResult(isNext, logList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int status, String msg) {
                if (getView() != null) {
                    // Status 2 is treated as no data: the content view is shown with the adapter's
                    // empty layout instead of an error page.
                    if (status == 2) {
                        getView().showContentView();
                        getView().getGroupControlLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Ends the refresh and load-more animations through the view.
                if (getView() != null) {
                    getView().getGroupControlLogFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes the held subscriptions but leaves the container usable.
            disposables.clear();
        }
    }
}
