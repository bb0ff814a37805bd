/*
 * Presenter that checks the phone number and password through AccountModel before an account may
 * be cancelled. It uses the same callback pattern as the cancellation presenter: loading while the
 * request runs, and the server message as a toast on error or failure. On success it calls
 * accountOutVerifySuccess and shows no toast. Each callback checks getView first, because the
 * screen may be gone when the reply arrives.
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

public class CancelAccountVerifyPresenter extends BasePresenter<CancelAccountVerifyContract.View> implements CancelAccountVerifyContract.Presenter {
    public final AccountModel accountModel = new AccountModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects each request's subscription so that onDestroy can cancel those still in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void accountOutVerify(String phoneNumber, String password) {
        // The password is passed on exactly as it was typed, with no trimming or checking here.
        accountModel.doAccountOutVerify(phoneNumber, password,
                new BaseObserver<String>() {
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
                        if (getView() != null) {
                            getView().showLoading(MyApplication.getInstance().getString(R.string.under_verification));
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The response value s is not used; success alone moves the user to the
                        // next screen.
                        if (getView() != null) {
                            getView().accountOutVerifySuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every held subscription but keeps the container reusable.
            disposables.clear();
        }
    }
}
