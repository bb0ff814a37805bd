/*
 * Sends rename and delete requests for the device through WifiControllerModel and passes progress,
 * toasts and success back to the view. Each request's Disposable is collected when the request
 * starts, and all of them are cleared in onDestroy. Every callback checks getView() first, because
 * the view can be gone by the time a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.tuya_device;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class TuyaWifiDeviceSetPresenter extends BasePresenter<TuyaWifiDeviceSetContract.View> implements TuyaWifiDeviceSetContract.Presenter {

    public final WifiControllerModel wifiControllerModel = new WifiControllerModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void modifyElectricName(String body, String newName) {
        wifiControllerModel.doModifyIrElectric(body, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Adding the request here is what lets onDestroy cancel it.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // newName comes from the caller, not from the response, which is not read; the
                    // view sets its label from it.
                    getView().modifyElectricNameSuccess(newName);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // On failure the bean and label stay unchanged, so the old name is still
                    // shown.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Hides the loading dialog that startRequest opened.
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int type, String text) {
                if (getView() != null) {
                    getView().showFailedToast(text);
                }
            }
        });
    }

    @Override
    public void deleteElectric(String body) {
        // Follows the same flow as modifyElectricName, with different loading and success strings.
        wifiControllerModel.doDeleteIrElectric(body, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The view posts the delete event and closes only on success; on failure or
                    // error the screen stays open.
                    getView().deleteElectricSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int type, String text) {
                if (getView() != null) {
                    getView().showFailedToast(text);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every added request but leaves the container usable, unlike dispose.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
