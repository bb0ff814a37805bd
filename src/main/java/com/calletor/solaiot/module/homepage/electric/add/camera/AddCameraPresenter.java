/*
 * Sends the add-camera JSON through CameraModel and routes the outcome back to the view. Success
 * shows a toast and calls addEyeElectricSuccess; either error callback shows the message as a
 * failure toast. The loading dialog is hidden when the request ends. Each request's Disposable is
 * collected so that onDestroy can clear any that are still pending.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.CameraModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddCameraPresenter extends BasePresenter<AddCameraContract.View> implements AddCameraContract.Presenter {
    public final CameraModel cameraModel = new CameraModel();
    //AES加密工具
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    //管理订阅
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 添加设备到服务器
     */
    @Override
    public void addEyeElectric(String  cameraJson) {
        cameraModel.doAddEyeElectric(cameraJson, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // getView() can be null once the view is detached, so every callback checks it
                // before touching the page.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addEyeElectricSuccess();
                }
            }


            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                //添加订阅
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                //关闭加载弹窗
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

        });
    }


    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request but leaves the container usable for new ones.
            disposables.clear();
        }
    }
}
