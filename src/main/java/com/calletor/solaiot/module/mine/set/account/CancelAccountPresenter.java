/*
 * Presenter that sends the account-cancellation request through AccountModel and turns the
 * observer callbacks into screen updates. It shows a loading indicator while the request runs, a
 * toast with the server message on error or failure, and on success a toast followed by
 * accountOutSuccess. Every callback checks getView first, because the screen may already be
 * detached when a response arrives.
 */
package com.calletor.solaiot.module.mine.set.account;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CancelAccountPresenter extends BasePresenter<CancelAccountContract.View> implements CancelAccountContract.Presenter {
    public final AccountModel accountModel = new AccountModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds each request's subscription so that onDestroy can cancel any that are still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void accountOut(String phoneNumber) {
        accountModel.doAccountOut(phoneNumber, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Removes the loading indicator that startRequest put up.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError and onFailed are handled the same way: only the message is shown, and
                // the code is ignored.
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
                // The subscription is registered before the view check, so the request can still
                // be cancelled even when no view is attached.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.cancellation_in));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.cancellation_successful));
                    getView().accountOutSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every held subscription but leaves the container usable, which
            // dispose would not.
            disposables.clear();
        }
    }
}
