/*
 * Sends the two network requests for the transfer check and reports each outcome to the attached
 * view. getVerificationCode asks AccountModel to send an SMS code, and familyTransfer posts a JSON
 * body to FamilyModel. Each request's disposable goes into one CompositeDisposable, which is
 * cleared in onDestroy. Every callback checks getView() first, so a request that finishes after
 * the view detaches does nothing.
 */
package com.calletor.solaiot.module.mine.family.transfer;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 家庭转移验证p层
 */
public class FamilyTransferVerifyPresenter extends BasePresenter<FamilyTransferVerifyContract.View> implements FamilyTransferVerifyContract.Presenter {

    private final AccountModel accountModel = new AccountModel();
    private final FamilyModel familyModel = new FamilyModel();
    /**
     * Holds the disposables of both kinds of request. Clearing it in onDestroy cancels any request
     * still in flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getVerificationCode(String phoneNumber) {

        // The fixed value 3 is passed through unchanged with the phone number. onSuccess ignores
        // the response string.
        accountModel.doSendVerificationCode(phoneNumber, 3, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String bean) {
                // The view can be detached by the time the response arrives, so it is checked for
                // null before use.
                if (getView() != null) {
                    getView().getVerificationCodeSuccess();
                }
            }

            // Server-reported errors and transport failures are treated the same way: the message
            // is shown as a failure toast.
            @Override
            public void onError(int code, String msg) {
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
            public void endRequest() {
            }
        });
    }

    @Override
    public void familyTransfer(int appFamilyId, int familyUserId, String phoneNumber, String verificationCode) {
        // Builds the request body from the two strings and two ints. If a put throws, the
        // exception is printed and the partly filled object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phoneNumber);
            jsonObject.put("code", verificationCode);
            jsonObject.put("familyUserId", familyUserId);
            jsonObject.put("appFamilyId", appFamilyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        familyModel.doFamilyTransfer(jsonObject.toString(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                // The loading dialog is shown when the request starts and hidden in endRequest.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.transferring_in_progress));
                }
            }

            @Override
            public void onSuccess(String bean) {
                if (getView() != null) {
                    // The success callback runs before the toast. In the activity it posts an
                    // event and finishes the screens, so the toast is shown after they close.
                    getView().familyTransferSuccess();
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.transferring_successful));
                }
            }

            @Override
            public void onError(int code, String msg) {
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
            public void endRequest() {
                // Runs when the request ends, so the loading dialog shown at start is removed in
                // every case that reaches endRequest.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Cleared after the base-class teardown, which cancels any pending request so its
        // callbacks never fire.
        disposables.clear();
    }
}
