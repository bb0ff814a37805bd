/*
 * Sends the SMS verification code for password retrieval through AccountModel and passes the
 * outcome to the attached view. Each request's disposable goes into this presenter's own
 * CompositeDisposable, which is cleared on lifecycle destroy, so pending requests are dropped when
 * the owner goes away.
 */
package com.calletor.solaiot.module.account.retrieve;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RetrievePresenter extends BasePresenter<RetrieveContract.View> implements RetrieveContract.Presenter {
    public final AccountModel accountModel = new AccountModel();
    public final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void getVerificationCode(String phoneNumber) {
        accountModel.doSendVerificationCode(phoneNumber, 2, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The view is checked on every callback because it may have been detached before
                // the response arrives.
                if (getView() != null) {
                    getView().getVerificationCodeSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors and failures both show the returned message as a toast. Neither one
                // changes the send button, so it stays enabled and no countdown starts.
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // The subscription is kept so that onDestroy can cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void endRequest() {

            }
        });
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }
}
