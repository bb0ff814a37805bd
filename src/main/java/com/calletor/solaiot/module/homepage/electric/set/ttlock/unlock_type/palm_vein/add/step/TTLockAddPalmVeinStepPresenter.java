/*
 * Sends one palm-vein record to the server through TTLockModel and passes the outcome back to the
 * view. The observer shows loading when the request starts, hides it when it ends, and shows a
 * toast on error or failure. On success it shows a toast and calls addPalmVeinSuccess. Every view
 * call is guarded because the view may already be detached, and request disposables are cleared
 * when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.step;

import androidx.annotation.NonNull;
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

public class TTLockAddPalmVeinStepPresenter extends BasePresenter<TTLockAddPalmVeinStepContract.View> implements TTLockAddPalmVeinStepContract.Presenter {

    public final TTLockModel model = new TTLockModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the subscription of each request started here so onDestroy can drop any still in
     * flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addPalmVein(int appFamilyId, String id, String palmVeinName, String palmVeinNumber, String startTime, String endTime, int modeType, final int operationType, JSONArray jsonArray) {
        model.doAddPv(appFamilyId, id, palmVeinName, palmVeinNumber, startTime, endTime, modeType, operationType, jsonArray, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The view can be gone if the screen closed while the request ran; in that case
                // the result is silently dropped.
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addPalmVeinSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String error) {
                if (getView() != null)
                    getView().showToastShort(error);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (getView() != null)
                    getView().showToastShort(message);
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The disposable is registered before the loading dialog is shown, so clearing in
                // onDestroy covers the request from its start.
                disposables.add(disposable);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes all held subscriptions, so no observer callback reaches a destroyed
        // view after this.
        if (disposables != null) disposables.clear();
    }
}
