/*
 * Sends the two password-creation requests of the get-password screen through TTLockModel and
 * reports the outcome to the view. Both decrypt their response with the cloud AESUtils instance,
 * read the keyboardPwd field and hand it to getRandomPwdSuccess, so the view gets the same result
 * callback for either path. Failures appear as toasts, endRequest hides the loading dialog, and
 * every Disposable goes into one CompositeDisposable that onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 获取密码
 */
public class TTLockGetPasswordPresenter extends BasePresenter<TTLockGetPasswordContract.View>
        implements TTLockGetPasswordContract.Presenter {
    private final TTLockModel model = new TTLockModel();
    /**
     * Decrypts the success payload of both requests before JSON parsing.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() cancels pending requests so their callbacks stop, while the container stays
            // usable for requests started later.
            disposables.clear();
        }
    }

    @Override
    public void getRandomPwd(int accountId, String lockData, int pwdType, String startDate,
                             String endDate, String pwdName) {
        // pwdType, the date strings and pwdName are forwarded as given; no checking of the dates
        // or the name happens in this presenter.
        model.doGetRandomPwd(accountId, lockData, pwdType, startDate, endDate, pwdName, new BaseObserver<String>() {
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
                // Only the random-password request shows the loading dialog itself; its endRequest
                // hides it again.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance()
                            .getString(R.string.getting_in));
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // optString yields an empty string when keyboardPwd is missing, and that empty
                    // value is still passed to the view as a success.
                    String randomPwd = jsonObject.optString("keyboardPwd");
                    if (getView() != null) {
                        getView().getRandomPwdSuccess(randomPwd);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void addCustomPwd(int accountId, String lockData, int pwdType, int isCustom,
                             String startDate, String endDate, String pwdName, String notes) {
        // isCustom and notes are sent along with the fields getRandomPwd uses, and this method
        // does not show the loading dialog that endRequest hides.
        model.doAddCustomPwd(accountId, lockData, pwdType, isCustom, startDate, endDate, pwdName,
                notes, new BaseObserver<String>() {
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
                        try {
                            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                            // The server's password is read from the same keyboardPwd field and
                            // delivered through the same view callback as a random password.
                            String randomPwd = jsonObject.optString("keyboardPwd");
                            if (getView() != null) {
                                getView().getRandomPwdSuccess(randomPwd);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
