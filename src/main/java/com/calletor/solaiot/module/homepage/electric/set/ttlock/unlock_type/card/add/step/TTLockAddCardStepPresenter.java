/*
 * Sends the card registration to the server through TTLockModel and passes the outcome to the
 * view. When the request starts its Disposable is kept and a loading dialog is shown, and
 * endRequest hides that dialog. Server error and failure messages are shown as toasts. On success
 * a toast is shown and then addCardSuccess is called. Each view call is guarded by a null check on
 * getView.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.step;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;

public class TTLockAddCardStepPresenter extends BasePresenter<TTLockAddCardStepContract.View> implements TTLockAddCardStepContract.Presenter {

    public final TTLockModel model = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance("bokesm_20150114w");

    /**
     * Holds the Disposable of each request added in startRequest. onDestroy clears it, so a
     * pending request no longer delivers results to a destroyed screen.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void addCard(int appFamilyId, String electricId, String cardName, int detailTypeId, int addType, String cardNumber, String startTime, String endTime, JSONArray cyclicConfigs) {
        model.doAddCard(appFamilyId, electricId, cardName, detailTypeId, addType, cardNumber, startTime, endTime, cyclicConfigs, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public void onError(int code, String message) {
                // Both onError and onFailed only show the message. The activity's retry button is
                // not shown here.
                if (getView() != null) getView().showToastShort(message);
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) getView().showToastShort(message);
            }

            @Override
            public void startRequest(Disposable disposable) {
                compositeDisposable.add(disposable);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // The toast comes first because addCardSuccess posts the event and finishes
                    // the activity.
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addCardSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes the held requests while keeping the container usable.
        if (compositeDisposable != null) compositeDisposable.clear();
    }

}
