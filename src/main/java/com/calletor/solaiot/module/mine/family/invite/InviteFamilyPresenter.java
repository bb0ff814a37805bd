/*
 * Sends a phone-number invite through FamilyModel and maps the request lifecycle onto the view. A
 * "sending" loading dialog appears on start and is hidden at the end. Failures show a toast with
 * the returned message. Success shows a toast and then calls inviteSuccess. Each callback checks
 * getView() because the response can arrive after the view is gone.
 */
package com.calletor.solaiot.module.mine.family.invite;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InviteFamilyPresenter extends BasePresenter<InviteFamilyContract.View> implements
        InviteFamilyContract.Presenter {

    public final FamilyModel familyModel = new FamilyModel();

    /**
     * Holds the disposable of each started request so that onDestroy can cancel any still in
     * flight; clear leaves the container usable.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addInvite(String appFamilyId, String familyUserId, String phoneNumber, String
            roleType) {
        familyModel.doAddInvite(appFamilyId, familyUserId, phoneNumber, roleType, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().showFailedToast(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) getView().showFailedToast(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sending));
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null){
                    // The toast is shown before inviteSuccess, which finishes the activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sent_successfully));
                    getView().inviteSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) disposables.clear();
    }
}
