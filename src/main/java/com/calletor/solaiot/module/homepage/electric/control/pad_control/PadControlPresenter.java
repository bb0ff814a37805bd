/*
 * Sends rename and delete requests for an electric through ElectricModel and turns each request's
 * callbacks into view updates. A loader shows when the request starts and a toast shows on
 * success, failure or error; the loader is hidden when the request ends. Every callback checks
 * getView() for null first, so a reply that arrives after the view is gone changes nothing on
 * screen. Each request's Disposable goes into one CompositeDisposable, which is cleared when the
 * lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.control.pad_control;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PadControlPresenter extends BasePresenter<PadControlContract.View> implements PadControlContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();
    /**
     * This holds the Disposable of every request started here; startRequest adds to it and
     * onDestroy clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 修改电器名称
     */
    @Override
    public void modifyPadControlName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String buttonName, int caterdoryType) {
        // The model takes the category before the name, the reverse of this method's parameter
        // order.
        electricModel.doModifyElectricName(
                appFamilyId,
                appFloorId,
                appRoomId,
                appElectricId,
                caterdoryType,
                buttonName,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        // Adding the disposable lets onDestroy cancel the request if the screen
                        // goes away first.
                        disposables.add(d);
                        if (getView() != null) {
                            getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (getView() != null) {
                            getView().showSuccessToast(
                                    MyApplication.getInstance().getString(R.string.modify_success)
                            );
                            // The view gets the name that was sent, not the response string s,
                            // because that is the name the view must now show.
                            getView().modifyPadControlNameSuccess(buttonName);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            // A server-reported failure and a request error both just show the
                            // message text to the user.
                            getView().showFailedToast(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                        }
                    }

                    @Override
                    public void endRequest() {
                        if (getView() != null) {
                            // The loader is hidden here at the end of the request, whatever its
                            // outcome.
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * 删除电器
     */
    @Override
    public void deletePadControl(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int caterdoryType) {
        electricModel.doDeleteElectricName(
                appFamilyId,
                appFloorId,
                appRoomId,
                appElectricId,
                caterdoryType,
                new BaseObserver<String>() {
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
                            // On the pad control screen this posts a DeletePadControlEvent and
                            // finishes.
                            getView().deletePadControlSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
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
                });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every added request but leaves the container usable, unlike dispose.
            disposables.clear();
        }
    }
}
