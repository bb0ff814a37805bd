/*
 * Drives the MainContract view by sending five kinds of request through AccountModel and
 * NoticeModel and turning their replies into view calls. Each reply string is first decrypted by
 * the shared aesUtils instance, then parsed as JSON by hand or with Gson. The result reaches the
 * view only while getView() is non-null. Each request's Disposable is collected in one
 * CompositeDisposable so that onDestroy can clear them together. Only addReadAnnm reports
 * failures, as a short toast; the other four requests ignore their error and failure callbacks.
 */
package com.calletor.solaiot.module;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.model.NoticeModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Source of the doAndroidTips, doAppUpgrade and doListFunc requests.
     */
    public final AccountModel accountModel = new AccountModel();
    /**
     * Source of the addReadAnnm and getShowAnnm requests.
     */
    public final NoticeModel noticeModel = new NoticeModel();
    /**
     * Decryptor applied to every reply before it is parsed.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Receives each request's Disposable from startRequest, so that onDestroy can clear every
     * request started here in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addReadAnnm(int annmId) {
        // On success the same annmId is passed back through addReadAnnmSuccess, so the view knows
        // which item changed. onError and onFailed both show the server message as a short toast.
        noticeModel.addReadAnnm(annmId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String message) {
                // getView() is checked in every callback because it can return null when the reply
                // arrives, and calling into null would throw.
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().addReadAnnmSuccess(annmId);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void androidTips() {
        // The decrypted reply must be a JSON object, and its setUp field is forwarded, with optInt
        // giving 0 when the field is absent. A JSONException from malformed text is printed and
        // nothing reaches the view.
        accountModel.doAndroidTips(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(aesUtils.decrypt(result));
                    if (getView() != null) {
                        getView().androidTipsResult(object.optInt("setUp"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

    }

    @Override
    public void checkVersionUpdate() {
        // Sends the installed package name and the version code as a decimal string, for example
        // 42 becomes "42". The decrypted reply is then mapped onto AppUpgradeBean with Gson and
        // handed to versionUpgrade.
        accountModel.doAppUpgrade(AppUtils.getAppPackageName(), String.valueOf(AppUtils.getAppVersionCode()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                String jsonStr = aesUtils.decrypt(result);
                AppUpgradeBean appUpgradeBean = new Gson().fromJson(jsonStr, AppUpgradeBean.class);
                if (getView() != null) {
                    getView().versionUpgrade(appUpgradeBean);
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void getFunctionModuleList() {
        // The decrypted reply must be a JSON array of objects.
        accountModel.doListFunc(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray arr = new JSONArray(aesUtils.decrypt(result));
                    List<FunctionModuleBean> functionModuleList = new ArrayList<>();
                    // Builds one bean per array element, copying comName, comFlag and flag. For
                    // example, [{"comName":"A","comFlag":1}] yields one bean with comName A,
                    // comFlag 1 and flag 0, because optInt returns 0 for a missing key. An empty
                    // array still delivers an empty list.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject object = arr.optJSONObject(i);
                        FunctionModuleBean functionModuleBean = new FunctionModuleBean();
                        functionModuleBean.setComName(object.optString("comName"));
                        functionModuleBean.setComFlag(object.optInt("comFlag"));
                        functionModuleBean.setFlag(object.optInt("flag"));
                        functionModuleList.add(functionModuleBean);
                    }
                    if (getView() != null) {
                        getView().getFunctionModuleListSuccess(functionModuleList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void getShowAnnm() {
        // Copies six fields of the decrypted JSON object into a NoticeDetailsBean. Under the opt*
        // rules a missing annmId becomes 0 and a missing text field becomes an empty string.
        noticeModel.getShowAnnm(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(aesUtils.decrypt(result));
                    NoticeDetailsBean noticeDetailsBean = new NoticeDetailsBean();
                    noticeDetailsBean.setAnnmId(object.optInt("annmId"));
                    noticeDetailsBean.setTitle(object.optString("title"));
                    noticeDetailsBean.setContent(object.optString("content"));
                    noticeDetailsBean.setNickName(object.optString("nickName"));
                    noticeDetailsBean.setSysName(object.optString("sysName"));
                    noticeDetailsBean.setCreateDate(object.optString("createDate"));
                    if (getView() != null) {
                        getView().getShowAnnmSuccess(noticeDetailsBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
