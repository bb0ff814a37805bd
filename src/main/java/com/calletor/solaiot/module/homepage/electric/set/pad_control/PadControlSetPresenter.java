/*
 * Deletes one pad control under an electric device through ElectricModel's delete call and reports
 * the result to the attached view. Each request's Disposable goes into one CompositeDisposable
 * when the request starts, and onDestroy clears that container. Each view call is wrapped in a
 * null check, so a callback that arrives after the view has detached does nothing.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Description Pad开关设置
 */
public class PadControlSetPresenter extends BasePresenter<PadControlSetContract.View> implements PadControlSetContract.Presenter {

    public final ElectricModel electricModel;
    public final AESUtils aesUtils;
    /**
     * Holds each request Disposable added in startRequest so that onDestroy can dispose all of
     * them together.
     */
    public final CompositeDisposable disposables;

    public PadControlSetPresenter() {
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * @Description 删除电器下的pad控制
     * @Params appFamilyId               家庭id
     * @Params appFloorId                楼层id
     * @Params appRoomId                 房间id
     * @Params appElectricId           所属电器id
     * @Params category                  第几位
     */
    @Override
    public void deletePadControl(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category) {
        // The pad control is removed through the electric delete call, keyed by family, floor,
        // room, electric and category.
        electricModel.doDeleteElectricName(appFamilyId, appFloorId, appRoomId, appElectricId, category, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The request is registered before the loading dialog opens, so onDestroy can
                // cancel it while the dialog is still showing.
                disposables.add(disposable);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void onSuccess(String message) {
                // The response text is not read. The view gets the toast first and then
                // deletePadControlSuccess so it can update its own state.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deletePadControlSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failed request only shows the server's message, and deletePadControlSuccess is
                // not called.
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // An error is handled the same way as a failure: only the message is shown.
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void endRequest() {
                // Hides the loading dialog that startRequest opened.
                if (getView() != null) getView().hideLoading();
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes each stored request but leaves the container usable for later requests.
        if (disposables != null) disposables.clear();
    }
}
