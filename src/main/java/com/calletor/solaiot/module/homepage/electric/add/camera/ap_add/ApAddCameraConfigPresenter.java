/*
 * Sends the camera add request built by the activity through CameraModel and reports the result to
 * the attached view. Both onError and onFailed pass their message to addEyeElectricFail. Each
 * request's Disposable is collected in startRequest and cleared when the lifecycle owner is
 * destroyed. Every callback checks getView() for null first.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ApAddCameraConfigPresenter extends BasePresenter<ApAddCameraConfigContract.View> implements ApAddCameraConfigContract.Presenter {

    private final CameraModel cameraModel;
    private final AESUtils aesUtils;
    /**
     * Filled by startRequest for each add request and cleared in onDestroy.
     */
    private final CompositeDisposable disposables;

    public ApAddCameraConfigPresenter() {
        cameraModel = new CameraModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addEyeElectric(String eyeElectricKey) {
        // The argument is the JSON string from submitAddRequest and is passed to doAddEyeElectric
        // unchanged.
        cameraModel.doAddEyeElectric(eyeElectricKey, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().addEyeElectricFail(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().addEyeElectricFail(msg);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // The success toast is shown before addEyeElectricSuccess, because that call
                    // moves to MainActivity and finishes the activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addEyeElectricSuccess();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes any add request that is still running, so its callbacks no longer
        // reach the view.
        if (disposables != null) disposables.clear();
    }
}
