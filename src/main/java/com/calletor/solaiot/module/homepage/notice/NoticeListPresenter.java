/*
 * Loads the paged notice list and marks single notices as read through NoticeModel, turning each
 * result into calls on the attached view. Both requests hand their Disposable to
 * compositeDisposable in startRequest, and onDestroy clears it so requests still running when the
 * lifecycle owner is destroyed are disposed. listAnnm passes the response through
 * aesUtils.decrypt, parses it as JSON into NoticeBean objects and forwards them with the paging
 * flag and unread count. Each callback checks getView() first, since the view may already be gone
 * when a response arrives.
 */
package com.calletor.solaiot.module.homepage.notice;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.notice.NoticeBean;
import com.calletor.solaiot.model.NoticeModel;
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
 * <p>描述：通知公告</p>
 */
public class NoticeListPresenter extends BasePresenter<NoticeListContract.View> implements
        NoticeListContract.Presenter {

    public final NoticeModel       noticeModel       = new NoticeModel();
    public final AESUtils          aesUtils          = AESUtils.getInstance(
            AESUtils.CLOUD);
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != compositeDisposable) {
            // clear() disposes every tracked request but, unlike dispose(), leaves the container
            // usable for later requests.
            compositeDisposable.clear();
        }
    }

    @Override
    public void addReadAnnm(int annmId) {
        // On success only the annmId argument is passed back, so the view learns which notice to
        // mark; the response body is ignored. Errors and failures surface only as a short toast.
        noticeModel.addReadAnnm(annmId, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                if(null != getView()) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if(null != getView()) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String responseBean) {
                if(null != getView()) {
                    getView().addReadAnnmSuccess(annmId);
                }
            }

            @Override
            public void endRequest() {

            }
        });

    }

    @Override
    public void listAnnm(int pageNo, boolean isRefresh) {
        noticeModel.listAnnm(pageNo, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                if(null != getView()) {
                    getView().listAnnmError(msg);
                }
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                if(null != getView()) {
                    // Any failed status other than 2 is reported to the view as an error carrying
                    // the server message.
                    if (statusCode == 2) {
                        //空数据
                        getView().listAnnmEmpty();
                    } else {
                        getView().listAnnmError(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(String responseBean) {
                try {
                    // A JSONException from malformed decrypted text lands in the catch below, so
                    // the view gets neither a success nor an empty callback from this method.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(responseBean));
                    // optInt yields 0 when unReadNum is missing, and optBoolean makes isNext false
                    // when absent, so such a response reads as zero unread and no further page.
                    int unReadNum = jsonObject.optInt("unReadNum");
                    JSONObject search = jsonObject.optJSONObject("search");
                    // itemList is read from the top-level object, not from search; if either
                    // search or itemList is missing, no list callback is made.
                    if (null != search) {
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (null != itemList) {
                            List<NoticeBean> noticeBeans = new ArrayList<>();
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemJsonObj = itemList.optJSONObject(i);
                                NoticeBean noticeBean = new NoticeBean();
                                // Missing item fields fall back to an empty string for title and
                                // createDate and to 0 for readFlag and annmId.
                                noticeBean.setTitle(itemJsonObj.optString("title"));
                                noticeBean.setCreateDate(itemJsonObj.optString("createDate"));
                                noticeBean.setReadFlag(itemJsonObj.optInt("readFlag"));
                                noticeBean.setAnnmId(itemJsonObj.optInt("annmId"));
                                noticeBeans.add(noticeBean);
                            }
                            if(null != getView()) {
                                // isRefresh is forwarded unchanged from the caller, so this
                                // presenter keeps no paging state; an empty itemList still arrives
                                // here as a success with an empty list.
                                getView().listAnnmSuccess(isNext, unReadNum, noticeBeans, isRefresh);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
                if(null != getView()) {
                    getView().showContentView();
                    getView().listAnnmFinish();
                }
            }
        });
    }
}
