/*
 * Presenter for a camera settings screen that renames or deletes the device through BriroLinModel
 * and reports each outcome both to the view and to CameraLogUtil. Each request gets a BaseObserver
 * whose startRequest adds the Disposable to a shared CompositeDisposable and shows a loading
 * message, and whose endRequest hides it. Success, error and failure each send one operation log
 * entry, and that log call runs even when no view is attached. onDestroy clears the shared
 * disposables.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.CameraLogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BriroLinCameraSetPresenter extends BasePresenter<BriroLinCameraSetContract.View> implements BriroLinCameraSetContract.Presenter {


    // Model对象
    public final BriroLinModel briroLinModel = new BriroLinModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the Disposable of every request started here, so onDestroy can dispose of any that
     * are still in flight in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * electricId is not sent to the server. It is only used for the operation log.
     */
    @Override
    public void modifyName(int appFamilyId, String electricId, int appElectricId, String electricName,String electricType) {

        // The server call takes appFamilyId, appElectricId, the new name and the type. The
        // observer also captures electricName so the view can show the new name once the server
        // accepts it.
        briroLinModel.modifyTiv(appFamilyId,appElectricId,electricName,electricType,new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registered first, so onDestroy can cancel the request even if the view is
                // already gone.
                disposables.add(d);
                // getView() can return null, so every view call in these callbacks is guarded. The
                // log calls below are not guarded and always run.
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
            }

            @Override
            public void onSuccess(String bean) {

                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyNameSuccess(electricName);
                }

                // On success the log carries the localized modify text as its message and 0 as its
                // numeric flag. The error paths pass the server message and 1 instead.
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_3),
                        MyApplication.getInstance().getString(R.string.modify),
                        0,
                        MyApplication.getInstance().getString(R.string.operator_success)
                );
            }

            // onError and onFailed are handled the same way here: a failure toast with the
            // message, then a failed log entry.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_3),
                        msg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail)
                );
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_3),
                        msg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail)
                );
            }

            @Override
            public void endRequest() {
                // Hides the loading message shown in startRequest.
                if (getView() != null)
                    getView().hideLoading();
            }
        });
    }

    @Override
    public void deleteDevice(int appFamilyId, int appFloorId, int appRoomId, String electricId, int appElectricId, String electricType) {
        // Follows the same request pattern as modifyName, but adds the floor and room IDs to the
        // server call and uses operator_2 in the log. Here too, electricId only feeds the log.
        briroLinModel.deleteTivElectric(appFamilyId,appFloorId,appRoomId,appElectricId,electricType,new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void onSuccess(String bean) {

                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // deleteDeviceSuccess is reached only after the success toast, and only when a
                    // view is attached.
                    getView().deleteDeviceSuccess();
                }

                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_2),
                        MyApplication.getInstance().getString(R.string.delete),
                        0,
                        MyApplication.getInstance().getString(R.string.operator_success)
                );
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_2),
                        msg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail)
                );
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showFailedToast(msg);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        electricId,
                        electricType,
                        MyApplication.getInstance().getString(R.string.operator_2),
                        msg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail)
                );
            }

            @Override
            public void endRequest() {
                if (getView() != null)
                    getView().hideLoading();
            }
        });
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every pending request, so no callback reaches the presenter after
        // destruction.
        if (disposables != null)
            disposables.clear();
    }
}
