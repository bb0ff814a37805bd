/*
 * Fetches one page of a family's group controllers for the selection screen. The encrypted body is
 * decrypted, parsed into SelectGroupControlBean items and passed to the view together with the
 * server's isNext flag and the caller's unchanged isRefresh flag. Failures are split by code
 * between the empty and error callbacks. endRequest shows content and stops the refresh indicators
 * whenever the view is attached. Requests are tracked in compositeDisposable and disposed in
 * onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.execute_group;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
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
 * 联动选择组控 Presenter
 *
 */
public class LinkageSelectGroupControlPresenter extends BasePresenter<LinkageSelectGroupControlContract.View> implements LinkageSelectGroupControlContract.Presenter {

    public final SceneModel sceneModel = new SceneModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void getGroupList(int currentFamilyId, int page, boolean isRefresh) {
        // Only currentFamilyId and page go to the model; isRefresh stays in the closure for the
        // success callback.
        sceneModel.doGetGroupList(currentFamilyId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    //解密
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(body));
                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // Both the search object and the itemList array must be present for a success
                    // callback. Otherwise, as with a JSONException, the view gets no outcome
                    // callback for this page.
                    if (searchObject != null) {
                        boolean isNext = searchObject.optBoolean("isNext");
                        JSONArray itemListArray = jsonObject.optJSONArray("itemList");
                        if (itemListArray != null) {
                            JSONObject object;
                            SelectGroupControlBean bean;
                            List<SelectGroupControlBean> itemListObject = new ArrayList<>();
                            for (int i = 0; i < itemListArray.length(); i++) {
                                object = itemListArray.optJSONObject(i);
                                bean = new SelectGroupControlBean();
                                bean.setAppFamilyId(object.optInt("appFamilyId"));
                                // The server key devid is stored through setDevId.
                                bean.setDevId(object.optString("devid"));
                                bean.setGroupControllerName(object.optString("groupControllerName"));
                                bean.setGroupId(object.optInt("groupId"));
                                bean.setHostGroupId(object.optInt("hostGroupId"));
                                // interfaceSwitch is reset for every parsed bean; the screen later
                                // overwrites it with the command the user chooses.
                                bean.setInterfaceSwitch("");
                                itemListObject.add(bean);
                            }
                            if (getView() != null)
                                getView().getGroupListSuccess(isNext, itemListObject, isRefresh);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError always maps to the error callback, which shows the retry layout on the
                // first page and steps pageNum back on later pages.
                if (getView() != null)
                    getView().getGroupListError(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                // onFailed with code 2 is reported as an empty page; any other code is reported as
                // an error with msg.
                if (getView() != null)
                    if (code == 2)
                        getView().getGroupListEmpty();
                    else
                        getView().getGroupListError(msg);
            }

            @Override
            public void endRequest() {
                // Leaves the loading view and closes both the refresh and load-more indicators,
                // whatever the outcome of the request.
                if (getView() != null) {
                    getView().showContentView();
                    getView().getGroupListFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing disposes requests still in flight so none of them reaches a destroyed view
        // through this presenter.
        super.onDestroy(owner);
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }
}
