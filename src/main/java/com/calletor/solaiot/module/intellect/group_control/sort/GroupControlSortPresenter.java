/*
 * Sends the group sort request through SceneModel and maps each observer stage onto the view.
 * Start shows a loading message and end hides it. Error and failure show a failed toast. Success
 * shows a success toast and then calls groupControlSortSuccess. Every view call is skipped when
 * getView returns null. Request disposables are collected so that onDestroy can cancel them.
 */
package com.calletor.solaiot.module.intellect.group_control.sort;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @Description 组控排序
 */
public class GroupControlSortPresenter extends BasePresenter<GroupControlSortContract.View> implements GroupControlSortContract.Presenter {

    public final SceneModel sceneModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public GroupControlSortPresenter() {
        this.sceneModel = new SceneModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void groupControlSort(String request) {
        sceneModel.doGroupSort(request, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onFailed(int failCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The disposable is stored before the view check, so the request can still be
                // cancelled when no view is attached.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.sorting_in_progress));
                }
            }

            @Override
            public void onSuccess(String message) {
                if (getView() != null) {
                    // The success toast is shown first. groupControlSortSuccess then posts the
                    // sort event and finishes the activity.
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.sorting_successful));
                    getView().groupControlSortSuccess();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request, so pending callbacks are dropped. The
            // composite stays reusable, which is not the case after dispose.
            disposables.clear();
        }
    }
}
