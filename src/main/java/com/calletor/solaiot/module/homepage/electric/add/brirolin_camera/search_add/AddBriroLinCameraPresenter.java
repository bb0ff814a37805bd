/*
 * Sends the add-camera request through the model and turns each outcome into view updates and a
 * camera log entry. The view may already be detached when a response arrives, so every view call
 * below is guarded by a null check, while logging happens regardless and uses the application
 * object for strings. Request disposables are gathered in one container that is cleared when the
 * owning lifecycle is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add;

import androidx.annotation.NonNull;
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

public class AddBriroLinCameraPresenter extends BasePresenter<AddBriroLinCameraContract.View>implements AddBriroLinCameraContract.Presenter {

    private final BriroLinModel model;
    private final AESUtils aesUtils;
    /**
     * Collects each request handed over in startRequest so onDestroy can cancel any that are still
     * pending.
     */
    private final CompositeDisposable disposables;

    public AddBriroLinCameraPresenter() {
        this.model = new BriroLinModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void addCamera(int appFamilyId, int appFloorId,int appRoomId, int brirolinUserId,String deviceID, String deviceName,String type) {
        // All arguments go to the model unchanged; the anonymous observer receives the outcome.
        model.addTivElectric(appFamilyId,appFloorId,appRoomId,brirolinUserId,deviceID,deviceName,type, new BaseObserver<String>() {

            @Override
            public void onError(int failCode, String errorMsg) {
                // Both error callbacks behave the same way: they show the message if a view is
                // attached and log a failure with status 1 and the raw error message.
                if (getView() != null){
                    getView().showFailedToast(errorMsg);
                }
                CameraLogUtil.getInstance().sendBriroLinCameraLog(deviceID,
                        type,
                        MyApplication.getInstance().getString(R.string.operator_1),
                        errorMsg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail));
            }

            @Override
            public void onFailed(int failCode, String errorMsg) {
                if (getView() != null){
                    getView().showFailedToast(errorMsg);
                }
                CameraLogUtil.getInstance().sendBriroLinCameraLog(deviceID,
                        type,
                        MyApplication.getInstance().getString(R.string.operator_1),
                        errorMsg,
                        1,
                        MyApplication.getInstance().getString(R.string.operator_fail));
            }

            @Override
            public void startRequest(Disposable d) {
                // Registers the in-flight request so destroying the screen cancels it instead of
                // letting it call back later.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // Hides the indicator the activity showed before binding, whatever the outcome.
                if (getView() != null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String bean) {
                // The toast is shown before addCameraSuccess, because that call finishes the
                // activity.
                if (getView() != null){
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addCameraSuccess();
                }
                // Status 0 marks success, in contrast to the 1 used on both failure paths.
                CameraLogUtil.getInstance().sendBriroLinCameraLog(deviceID,
                        type,
                        MyApplication.getInstance().getString(R.string.operator_1),
                        MyApplication.getInstance().getString(R.string.add),
                        0,
                        MyApplication.getInstance().getString(R.string.operator_success));
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every tracked request but leaves the container usable, unlike dispose.
        if (disposables != null){
            disposables.clear();
        }
    }
}
