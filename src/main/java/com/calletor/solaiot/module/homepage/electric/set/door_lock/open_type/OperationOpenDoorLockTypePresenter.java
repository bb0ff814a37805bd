/*
 * Sends password add or modify requests through DoorLockModel and reports the results to the
 * attached view. The Disposable for each request is collected in one CompositeDisposable, which
 * onDestroy clears. Every callback checks getView() for null because the view may already be
 * detached when the reply arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OperationOpenDoorLockTypePresenter extends BasePresenter<OperationOpenDoorLockTypeContract.View> implements OperationOpenDoorLockTypeContract.Presenter {
    /**
     * One model instance per presenter, used for every request it sends.
     */
    private final DoorLockModel doorLockModel = new DoorLockModel();

    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    // RxJava管理类
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addDoorLockSecret(int type, int executionMode, final String keyCode, String lockUserId, String deviceId) {
        doorLockModel.addDoorLockSecret(type, executionMode, keyCode, lockUserId, deviceId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Kept so that onDestroy can cancel a request that is still running.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_operation));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String bean) {
                if (getView() != null) {
                    // Passes back the keyCode argument captured from the call, so the view learns
                    // which password was accepted; the reply body is not used.
                    getView().addDoorLockSecretSuccess(keyCode);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Error and failure are handled the same way: the message is shown as a
                    // failure toast.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            // clear, unlike dispose, cancels the held requests but leaves the container usable.
            disposables.clear();
        }
    }
}
