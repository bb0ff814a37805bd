/*
 * Saves a face that is already added to the lock through TTLockModel and reports back to the view.
 * Each request's disposable is kept in a CompositeDisposable that is cleared when the lifecycle
 * owner is destroyed. Every view call is guarded, because the view may already be detached when a
 * response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step;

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

public class TTLockAddFaceStepPresenter extends BasePresenter<TTLockAddFaceStepContract.View> implements TTLockAddFaceStepContract.Presenter {

    private final TTLockModel ttLockModel;

    private final AESUtils aesUtils;

    /**
     * Holds the active request subscriptions so onDestroy can cancel them.
     */
    private final CompositeDisposable disposables;

    public TTLockAddFaceStepPresenter() {
        this.ttLockModel = new TTLockModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void addFace(int appFamilyId, String electricId, String cardNumber,int addType, String faceName,String faceNumber,String beginTime,String endTime,int validityType,int cycleType,JSONArray weekArrays) {
        this.ttLockModel.doAddFace(appFamilyId, electricId,cardNumber,addType, faceName,faceNumber,beginTime,endTime,validityType,cycleType,weekArrays, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // The subscription is registered before the view check, so onDestroy can cancel it
                // even when the view is gone.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void endRequest() {
                // Hides the adding dialog shown in startRequest.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.add_success));
                    // The view then posts the add event and finishes, after the success toast is
                    // queued.
                    getView().addFaceSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Server rejections and transport errors both only show the message, leaving the
                // screen open.
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every tracked request but keeps the container usable.
        if (disposables != null) disposables.clear();
    }
}
