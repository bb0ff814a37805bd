/*
 * Fetches the communities tied to a phone number and hands them to the view as CommunityBean
 * objects. The response string is decrypted with the AES helper set up for the CLOUD mode, parsed
 * as a JSON array, and each element's id and full directory name are copied into a bean. Failure
 * codes choose between the empty and error status views, and network errors show the no-network
 * view. Every request's Disposable is collected so onDestroy can dispose all pending requests, and
 * each request's end tells the view to stop its refresh animation.
 */
package com.calletor.solaiot.module.community;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityPresenter extends BasePresenter<CommunityContract.View> implements CommunityContract.Presenter{
    //小区模块网络请求
    private final CommunityModel communityModel = new CommunityModel();
    //AES加密工具
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    //管理RxJava的订阅关系
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getCommunity(String phoneNumber) {
        communityModel.doGetCommunity(phoneNumber, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Collecting the Disposable lets onDestroy cancel this request if the screen goes
                // away first.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                //解密后解析为 json 数组
                try {
                    // If the decrypted text is not a JSON array, the JSONException below only
                    // prints its trace and the view gets no list and no status change from here.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(result));
                    //保存数据的列表
                    List<CommunityBean> communityBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        // Missing keys fall back to optInt's zero and optString's default rather
                        // than throwing.
                        int communityId = object.optInt("communityId");
                        String completeDirectory = object.optString("completeDirectory");
                        CommunityBean communityBean = new CommunityBean();
                        communityBean.setCommunityId(communityId);
                        communityBean.setCompleteDirectory(completeDirectory);
                        communityBeans.add(communityBean);
                    }
                    // The view may already be detached when the response arrives, so each callback
                    // checks it first.
                    if (getView() != null) {
                        getView().getCommunitySuccess(communityBeans);
                        // The list is delivered before the content view is shown, so the community
                        // name is already set when the content appears.
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Code 2 shows the empty view with the server message; any other failure code
                // shows the error view.
                if (code == 2) {
                    if (getView() != null) {
                        getView().showEmptyView(message);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void endRequest() {
                // The fragment uses this to finish its pull-to-refresh animation.
                if (getView() != null) {
                    getView().getCommunityFinish();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every request still in flight while keeping the container usable.
            disposables.clear();
        }
    }
}
