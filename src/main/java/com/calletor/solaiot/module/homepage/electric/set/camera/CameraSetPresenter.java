/*
 * Runs the rename and delete requests for the camera settings screen through CameraModel and
 * reports the results back to the view. Each request's disposable is collected in disposables so
 * that onDestroy can cancel pending ones. Every view call is guarded because the view may be gone
 * when a reply arrives. Delete also writes a camera log entry on each outcome, and on success asks
 * HttpSend to remove the device.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.p2p.core.P2PSpecial.HttpSend;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CameraSetPresenter extends BasePresenter<CameraSetContract.View> implements CameraSetContract.Presenter {

    public final CameraModel cameraModel = new CameraModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds every request subscription started here; clearing it in onDestroy disposes them, so
     * replies that come in late no longer reach these callbacks.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void modifyEye(String appFamilyId, String appElectricId, String appElectricType, String electricName, String assetsType) {
        cameraModel.doModifyEye(appFamilyId, appElectricId, appElectricType, electricName, assetsType, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);

                // The loading text is shown only while a view is attached, and endRequest hides it
                // under the same guard.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {

                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));

                    // Reports the name that was sent in the request rather than anything parsed
                    // from data, because the reply body is ignored.
                    getView().modifyEyeSuccess(electricName);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String failedReason) {
                if (getView() != null) {
                    getView().showFailedToast(failedReason);
                }
            }
        });
    }

    @Override
    public void deleteEye(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricId) {
        cameraModel.doDeleteEye(appFamilyId, appFloorId, appRoomId, appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);

                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                // Logged with status 0 and the success text, keyed by the P2P id, not by the app
                // id sent to the server.
                CameraLogUtil.getInstance().sendCameraLog(electricId, MyApplication.getInstance().getString(R.string.operator_2), MyApplication.getInstance().getString(R.string.user_successfully_deleted_camera), 0, MyApplication.getInstance().getString(R.string.operator_success));

                // This runs before the view check, so it happens even after the screen has closed.
                // The second argument is the current time in milliseconds as a decimal string.
                HttpSend.getInstance().deleteDevice(electricId, String.valueOf(System.currentTimeMillis()), null);

                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteEyeSuccess();
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                // The failure entry uses status 1 and appends the server message after a comma;
                // for example, a message "timeout" gives "<failed text>,timeout".
                CameraLogUtil.getInstance().sendCameraLog(electricId, MyApplication.getInstance().getString(R.string.operator_2), MyApplication.getInstance().getString(R.string.user_failed_to_delete_camera) + "," + errorMessage, 1, MyApplication.getInstance().getString(R.string.operator_fail));

                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String failedReason) {
                // Logs the same failure entry as onError, but with failedReason appended after the
                // comma.
                CameraLogUtil.getInstance().sendCameraLog(electricId, MyApplication.getInstance().getString(R.string.operator_2), MyApplication.getInstance().getString(R.string.user_failed_to_delete_camera) + "," + failedReason, 1, MyApplication.getInstance().getString(R.string.operator_fail));

                if (getView() != null) {
                    getView().showFailedToast(failedReason);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            // clear disposes pending requests and leaves the container usable, so a cancelled
            // request never calls back into a destroyed view.
            disposables.clear();
        }
    }
}
