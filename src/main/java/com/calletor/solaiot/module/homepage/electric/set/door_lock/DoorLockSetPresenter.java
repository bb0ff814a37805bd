/*
 * Sends rename and delete requests for a door lock through DoorLockModel and reports their
 * progress back to the settings view. Each request's observer registers its disposable and shows a
 * loading message while it runs, then hides that message when it ends. Success becomes a toast
 * plus a view callback, and either failure path becomes a failure toast. Every view call is
 * guarded by a null check on getView, and onDestroy clears the registered requests so their
 * callbacks stop once the screen is gone.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 智能门锁设置界面P
 */

public class DoorLockSetPresenter extends BasePresenter<DoorLockSetContract.View> implements DoorLockSetContract.Presenter {
    public final DoorLockModel doorLockModel = new DoorLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the disposable of each request started here; it is cleared in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void updateDoorLock(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName) {
        doorLockModel.updateDoorLock(appFamilyId, appFloorId, appRoomId, appElectricId, electricName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // The disposable is registered before anything else, so onDestroy can cancel the
                // request even when the view is already gone.
                disposables.add(d);
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showLoading(MyApplication.getInstance()
                            .getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // Passes back the name this method was called with, not anything from the
                    // response, so the view shows exactly what the user confirmed.
                    DoorLockSetPresenter.this.getView().updateDoorLockSuccess(electricName);
                }
            }

            // onError and onFailed are handled alike: the observer's message is shown as a failure
            // toast and the view's data is left unchanged.
            @Override
            public void onError(int code, String msg) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showFailedToast(msg);
                }
            }
        });

    }

    @Override
    public void deleteDoorLock(int appElectricId) {
        doorLockModel.deleteDoorLock(appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The success toast is shown before deleteDoorLockSuccess, which finishes the
                    // activity.
                    DoorLockSetPresenter.this.getView().deleteDoorLockSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (DoorLockSetPresenter.this.getView() != null) {
                    DoorLockSetPresenter.this.getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Disposing pending requests after the base teardown keeps their observers from calling
        // back into the destroyed view.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
