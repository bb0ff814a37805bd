/*
 * Sends a new scene's JSON through SceneModel, decrypts the response and passes its sightId to the
 * view. The request's Disposable is tracked so that onDestroy can dispose it. Loading is shown
 * when the request starts and is hidden only on the failure paths.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.SceneModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneConfigurePresenter extends BasePresenter<SceneConfigureContract.View> implements SceneConfigureContract.Presenter {

    private final SceneModel sceneModel;
    /**
     * CLOUD instance that decrypts the add response into a JSON object in onSuccess.
     */
    private final AESUtils aesUtils;

    /**
     * Holds the add request's Disposable until onDestroy clears it.
     */
    private final CompositeDisposable disposables;

    public SceneConfigurePresenter() {
        sceneModel = new SceneModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void addSight(String jsonString) {
        // jsonString goes to the model unchanged; this presenter neither builds nor validates it.
        sceneModel.doAddSight(jsonString, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
            }

            @Override
            public void onSuccess(String result) {
                // The response decrypts to a JSON object. If it cannot be parsed, the error is
                // logged and the view hides loading and shows a failure toast.
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    // optInt yields 0 when "sightId" is missing or not a number, so the view then
                    // receives 0 rather than an error.
                    int sightId = jsonObject.optInt("sightId");
                    // This path does not hide the loading shown in startRequest, and endRequest is
                    // empty; only the failure branches call hideLoading.
                    if (getView() != null) getView().addSightSuccess(sightId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showFailedToast(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes the add request if it is still pending when the owner is destroyed.
        if (disposables != null) disposables.clear();
    }

}
