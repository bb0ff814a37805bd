/*
 * Sends the add-pad JSON through ElectricModel and reports the outcome to the attached view. Every
 * callback checks getView() first, so results arriving after the view detaches are ignored. Each
 * request's Disposable is kept in disposables and cleared on destroy.
 */
package com.calletor.solaiot.module.homepage.electric.add.pad_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddPadControlPresenter extends BasePresenter<AddPadControlContract.View> implements AddPadControlContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addPadControl(String padControlData) {
        // The JSON string is passed through unchanged; building it is the activity's job.
        electricModel.doAddPadControl(padControlData, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView()!=null) {
                    // The success toast is shown before addPadControlSuccess, which finishes the
                    // activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addPadControlSuccess();
                }
            }
            @Override
            public void onFailed(int code, String reason) {
                // Failures and errors both just toast the text the observer supplies.
                if (getView()!=null)
                    getView().showFailedToast(reason);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView()!=null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // Storing the Disposable lets onDestroy cancel a request that is still in flight.
                disposables.add(d);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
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
        // clear() disposes every stored request and, unlike dispose(), leaves the container usable
        // for later adds.
        if (disposables != null)
            disposables.clear();
    }

}
