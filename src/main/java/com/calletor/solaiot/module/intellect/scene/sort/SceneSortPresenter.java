/*
 * Sends the scene order through SceneModel.doSightSort and turns the request's lifecycle into view
 * feedback. Start shows a loading message. Success shows a toast and calls sceneSortSuccess. Both
 * failure callbacks toast the server message, and endRequest hides the loading. Each request's
 * Disposable is collected so that onDestroy can cancel outstanding work.
 */
package com.calletor.solaiot.module.intellect.scene.sort;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SceneSortPresenter extends BasePresenter<SceneSortContract.View> implements SceneSortContract.Presenter {

    public final SceneModel sceneModel = new SceneModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void sceneSort(String jsonArray) {
        // The body is the full JSON object text built by the activity. The success response is not
        // parsed, so any success counts as sorted.
        sceneModel.doSightSort(jsonArray, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Kept so that onDestroy can dispose the request.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sorting_in_progress));
                }
            }

            @Override
            public void onSuccess(String s) {

                if (getView() != null) {

                    // The toast is shown before sceneSortSuccess, which finishes the activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sorting_successful));
                    getView().sceneSortSuccess();

                }

            }

            @Override
            public void onError(int error, String msg) {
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
            public void onFailed(int error, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request and leaves the container usable.
            disposables.clear();
        }
    }
}
