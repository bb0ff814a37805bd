/*
 * Drives the lock password list screen: each public method sends one request through TTLockModel
 * and maps the observer callbacks onto view calls. The Disposable of each request goes into one
 * CompositeDisposable, which onDestroy clears so pending requests stop reaching a destroyed view.
 * The list response is decrypted with the cloud instance of AESUtils, parsed into
 * TTLockPasswordBean objects and handed to the view with a paging flag. Delete and rename report
 * results only through toasts and a success callback. Each callback checks getView() for null
 * first, because the view may be gone when a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockPasswordBean;
import com.calletor.solaiot.model.TTLockModel;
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
 * 描述: 密码列表
 */
public class TTLockPasswordPresenter extends BasePresenter<TTLockPasswordContract.View>
        implements TTLockPasswordContract.Presenter {
    private final TTLockModel model = new TTLockModel();
    /**
     * Cloud-scoped cipher used here only to decrypt the list response; delete and rename responses
     * are passed on or ignored without decryption.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the subscription of every request started by this presenter so onDestroy can cancel
     * them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes the held subscriptions but leaves the container usable, so a
            // request started afterwards is still tracked.
            disposables.clear();
        }
    }

    @Override
    public void deletePwd(int accountId, String lockData, int lockId, int keyboardPwdId) {
        // Failures from the delete request are reported by toast only, and this method does not
        // show the loading indicator that endRequest hides.
        model.doDeletePwd(accountId, lockData, lockId, keyboardPwdId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (null != getView()) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (null != getView()) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (null != getView()) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (null != getView()) {
                    getView().showToastShort(MyApplication.getInstance()
                            .getString(R.string.delete_successfully));
                    getView().deletePwdSuccess(lockId);
                }
            }
        });
    }

    /**
     * 获取密码列表
     */
    @Override
    public void getListLockPwd(int accountId, String lockData, int pageNo, boolean isRefresh) {
        // pageNo selects the page to fetch, while isRefresh is not sent and is only carried
        // through unchanged to getListLockPwdResult.
        model.doListLockPwd(accountId, lockData, pageNo, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getListLockPwdFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError leads to the no-network view, while onFailed below leads either to
                    // the error view or to the empty state.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Failure code 2 is handled as an empty list rather than an error: the view
                    // gets its empty callback and the content view is shown; any other code shows
                    // the error view with the message.
                    if (code == 2) {
                        getView().getListLockPwdEmpty();
                        getView().showContentView();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is encrypted, so it is decrypted to JSON text first; a result
                    // that does not parse falls into the JSONException branch below.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // A response without a search object or without itemList returns here with no
                    // view call, so the screen keeps its previous list and state.
                    if (null == searchObject) {
                        return;
                    }
                    // optBoolean gives false when isNext is absent, and that false is what reaches
                    // the view as the paging flag.
                    boolean isNext = searchObject.optBoolean("isNext");
                    JSONArray array = jsonObject.optJSONArray("itemList");
                    if (null == array) {
                        return;
                    }
                    JSONObject object;
                    List<TTLockPasswordBean> list = new ArrayList<>();
                    // Each item is copied field by field; the opt getters give 0 or an empty
                    // string for absent keys, so a partial item still yields a bean.
                    for (int i = 0; i < array.length(); i++) {
                        object = array.optJSONObject(i);
                        TTLockPasswordBean lockPasswordBean = new TTLockPasswordBean();
                        lockPasswordBean.setKeyboardPwdId(object.optInt("keyboardPwdId"));
                        lockPasswordBean.setLockId(object.optInt("lockId"));
                        lockPasswordBean.setKeyboardPwd(object.optString("keyboardPwd"));
                        lockPasswordBean.setKeyboardPwdName(object.optString("keyboardPwdName"));
                        lockPasswordBean.setIsCustom(object.optInt("isCustom"));
                        lockPasswordBean.setKeyboardPwdType(object.optInt("keyboardPwdType"));
                        lockPasswordBean.setStartDate(object.optLong("startDate"));
                        lockPasswordBean.setStartDateTime(object.optString("startDateTime"));
                        lockPasswordBean.setEndDate(object.optLong("endDate"));
                        lockPasswordBean.setEndDateTime(object.optString("endDateTime"));
                        lockPasswordBean.setSendDate(object.optLong("sendDate"));
                        list.add(lockPasswordBean);
                    }
                    if (getView() != null) {
                        // The page is delivered in one call only after every item has been parsed,
                        // followed by switching to the content view.
                        getView().getListLockPwdResult(isNext, list, isRefresh);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        // Unparsable JSON shows the error view with an empty message.
                        getView().showErrorView("");
                    }
                }
            }
        });
    }

    @Override
    public void updateLockData(int accountId, String lockData, String pwdName) {
        // pwdName is sent with the request and passed back unchanged to updateLockDataSuccess when
        // it succeeds.
        model.doUpdateLockData(accountId, lockData, pwdName, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().updateLockDataSuccess(pwdName);
                    getView().showToastShort("重置成功");
                }
            }
        });
    }
}
