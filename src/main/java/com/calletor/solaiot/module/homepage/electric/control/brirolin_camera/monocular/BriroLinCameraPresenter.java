/*
 * Forwards share requests to BriroLinModel and maps the observer's callbacks onto the view. Both
 * error and failure callbacks report shareTivFail with the message, and success reports
 * shareTivSuccess. Each request's Disposable is collected so that onDestroy can cancel requests
 * that are still running.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BriroLinCameraPresenter extends BasePresenter<BriroLinCameraContract.View> implements BriroLinCameraContract.Presenter {
    private final BriroLinModel model = new BriroLinModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every started request until the lifecycle owner is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every held request but leaves the container usable, whereas dispose
            // would also reject any disposables added later.
            disposables.clear();
        }
    }

    @Override
    public void shareTiv(int electricId, String businessCode, int code, String data, int isWriteFileStatus) {
        model.shareTiv(electricId, businessCode, code, data, isWriteFileStatus, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                // The view can already be detached when the response arrives, so each callback
                // checks getView before reporting.
                if (getView() != null) {
                    getView().shareTivFail(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().shareTivFail(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().shareTivSuccess();
                }
            }

            // Nothing needs releasing when a request ends, because the collected disposables are
            // cleared in onDestroy.
            @Override
            public void endRequest() {
            }
        });
    }
}
