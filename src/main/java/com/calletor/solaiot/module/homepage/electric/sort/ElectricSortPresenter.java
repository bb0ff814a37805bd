/*
 * Sends the sort request through the electric model and reports the outcome back to the attached
 * view. Every callback checks getView for null, so a result that arrives after the view is
 * detached is ignored. The request's Disposable is kept in a CompositeDisposable, and clearing it
 * in onDestroy cancels any request still pending.
 */
package com.calletor.solaiot.module.homepage.electric.sort;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ElectricSortPresenter extends BasePresenter<ElectricSortContract.View> implements ElectricSortContract.Presenter {

    public final ElectricModel model;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposable;

    public ElectricSortPresenter() {
        model = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposable = new CompositeDisposable();
    }

    @Override
    public void electricSort(String json) {
        model.doElectricSort(json, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposable.add(d);
                if (getView() != null) {
                    // The loading indicator shown here is hidden again in endRequest.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sorting_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The toast is shown first. electricSortSuccess then posts the event and
                    // finishes the activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sorting_successful));
                    getView().electricSortSuccess();
                }
            }

            @Override
            public void onFailed(int type, String msg) {
                // Failures and errors are handled the same way: only the message is shown, and the
                // screen stays open.
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int type, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposable != null) {
            // clear disposes the pending requests but, unlike dispose, leaves the container
            // usable.
            disposable.clear();
        }
    }
}
