/*
 * Sends a sub-port change request through ElectricModel and maps each BaseObserver callback onto
 * the attached view: a loading dialog while the request runs, and a toast for the outcome. The
 * Disposable of each request is kept in a CompositeDisposable, which onDestroy clears, so requests
 * still running are disposed with the screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.modify_sub_port;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiSwitchModifySubPortPresenter extends BasePresenter<WifiSwitchModifySubPortContract.View> implements WifiSwitchModifySubPortContract.Presenter {

    @NotNull
    public final ElectricModel electricModel;
    public final AESUtils aesUtils;
    @NotNull
    public final CompositeDisposable disposables;

    public WifiSwitchModifySubPortPresenter() {
        super();
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(@Nullable LifecycleOwner owner) {
        super.onDestroy(owner);
        disposables.clear();
    }

    @Override
    public void wifiSubPortSwitch(int version, int deviceType, int portNum) {
        // The callback captures portNum and hands it to the view on success, because the response
        // body itself is never read.
        electricModel.wifiSubPortSwitch(version, deviceType, portNum, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Each callback reads getView again and checks it for null, because the view can
                // be detached before the response arrives.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int errorCode, @Nullable String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int failedCode, @Nullable String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(@Nullable Disposable d) {
                if (d != null) {
                    disposables.add(d);
                }
                if (getView() != null) {
                    // The loading dialog opened here is hidden again in endRequest.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(@Nullable String response) {
                // The view is read once, so both calls go to the same instance.
                WifiSwitchModifySubPortContract.View view = getView();
                if (view != null) {
                    view.wifiSubPortSwitchSuccess(portNum);
                    view.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                }
            }
        });
    }
}
