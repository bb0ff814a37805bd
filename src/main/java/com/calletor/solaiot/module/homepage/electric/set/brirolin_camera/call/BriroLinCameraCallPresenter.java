/*
 * Runs the read and write requests for the door call push flag and maps each outcome onto view
 * calls. startRequest adds each request's Disposable to one shared CompositeDisposable, and
 * onDestroy clears it. Reads drive the status views: content on success, no-network on onError,
 * and the error view on onFailed or bad JSON. Writes leave the status view alone; a failed write
 * shows a toast and calls setDoorCallPushFail so the view can undo its toggle.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.call;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the door call push flag through BriroLinModel. Every callback checks getView()
 * because a response can arrive after the view is gone.
 */
public class BriroLinCameraCallPresenter extends BasePresenter<BriroLinCameraCallContract.View> implements BriroLinCameraCallContract.Presenter {
    public final BriroLinModel model = new BriroLinModel();
    // AES helper used to decrypt the server response
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds both kinds of request. clear disposes all of them but leaves the container usable,
     * unlike dispose.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getDoorCallPush(int appFamilyId, String electricId, String electricType) {
        model.getDoorCallPush(appFamilyId, electricId,electricType, new BaseObserver<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    // The read response is AES-encrypted JSON. optInt yields 0 when messageFlag is
                    // absent. A JSONException is printed and the view shows the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));

                    int messageFlag = jsonObject.optInt("messageFlag");

                    if (getView() != null){
                        getView().showContentView();
                        getView().getDoorCallPushSuccess(messageFlag);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError is shown as the no-network view carrying its message. The retry
                    // button on that view issues the read again.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Registering here is what lets onDestroy dispose a request that is still in
                // flight.
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if(disposables != null){
            // Disposing the requests from startRequest keeps their callbacks from running after
            // destroy, alongside the getView checks.
            disposables.clear();
        }
    }

    @Override
    public void setDoorCallPush(int appFamilyId, String electricId, String electricType, int messageFlag) {
        model.setDoorCallPush(appFamilyId, electricId,electricType,messageFlag, new BaseObserver<String>() {

            @Override
            public void onSuccess(String response) {
                // Nothing to redraw, because the switch already shows the value that was just
                // saved.
                if (getView() != null) {
                    getView().setDoorCallPushSuccess();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // A failed write shows a toast rather than a status view, so the switch screen
                    // stays visible while the view flips the switch back.
                    getView().showToastShort(msg);
                    getView().setDoorCallPushFail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // onFailed is handled exactly like onError for writes.
                    getView().showToastShort(msg);
                    getView().setDoorCallPushFail();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {

            }
        });
    }
}
