/*
 * Fetches one announcement's details through NoticeModel, decrypts the response with the shared
 * AES helper and parses it into a NoticeDetailsBean. It moves the view between the loading,
 * content, error and no-network states. Request subscriptions are kept in a CompositeDisposable
 * that onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.notice;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;
import com.calletor.solaiot.model.NoticeModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailsPresenter extends BasePresenter<NoticeDetailsContract.View> implements NoticeDetailsContract.Presenter {


    public final NoticeModel noticeModel;
    /**
     * 用来处理RxJava内存泄漏的问题
     */
    public final CompositeDisposable disposables;
    public final AESUtils aesUtils;


    public NoticeDetailsPresenter() {
        noticeModel = new NoticeModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getAnnmDetail(int annmId) {
        noticeModel.getAnnmDetail(annmId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //Rxjava内存泄漏处理
                disposables.add(d);
                // Loading is shown as soon as the request starts, so both the first load and the
                // retry path get it without the activity doing so.
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                // Missing keys become 0 or an empty string via optInt and optString. A decrypted
                // string that does not parse as a JSON object reaches the catch, which turns it
                // into the error view with the exception's message.
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));

                    NoticeDetailsBean noticeDetailsBean = new NoticeDetailsBean();

                    noticeDetailsBean.setAnnmId(jsonObject.optInt("annmId"));
                    noticeDetailsBean.setContent(jsonObject.optString("content"));
                    noticeDetailsBean.setCreateDate(jsonObject.optString("createDate"));
                    noticeDetailsBean.setSysName(jsonObject.optString("sysName"));
                    noticeDetailsBean.setTitle(jsonObject.optString("title"));
                    noticeDetailsBean.setNickName(jsonObject.optString("nickName"));

                    // Data is bound before showContentView, so the content area is already filled
                    // when it becomes visible.
                    if (getView() != null) {
                        getView().getAnnmDetailSuccess(noticeDetailsBean);
                        getView().showContentView();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void endRequest() {
            }

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes any detail request still running when the screen's lifecycle ends.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
