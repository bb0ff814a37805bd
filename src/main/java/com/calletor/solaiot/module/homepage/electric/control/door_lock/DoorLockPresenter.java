/*
 * Runs the door lock's two network calls through DoorLockModel and turns their outcomes into view
 * calls. A detail response is decrypted with AESUtils, read as JSON into a DoorLockDetailsBean and
 * handed to the view, which then switches to content. The unlock call only reports success or
 * shows a toast. Every request's disposable goes into one CompositeDisposable that onDestroy
 * clears, and each callback checks getView() so that a response arriving after the view is gone is
 * dropped.
 */
package com.calletor.solaiot.module.homepage.electric.control.door_lock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.door_lock.DoorLockDetailsBean;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class DoorLockPresenter extends BasePresenter<DoorLockContract.View> implements DoorLockContract.Presenter {

    public final DoorLockModel doorLockModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public DoorLockPresenter() {
        this.doorLockModel = new DoorLockModel();
        // Obtained once per presenter and reused to decrypt every detail response.
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void getDoorLockInfo(String electricId) {
        doorLockModel.getDoorLockInfo(electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Kept so onDestroy can cancel the request; only the detail request shows the
                // loading view.
                disposables.add(d);

                if (null != getView()) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The decrypted text must be a JSON object, and a JSONException from malformed
                    // text is turned into the error view below.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));

                    DoorLockDetailsBean doorLockDetailsBean = new DoorLockDetailsBean();
                    // optInt yields 0 when a key is absent, so a missing power shows as 0% and not
                    // as unknown; only an explicit negative value, such as -1, reaches the unknown
                    // branch in the activity.
                    doorLockDetailsBean.setPower(jsonObject.optInt("power"));
                    doorLockDetailsBean.setType(jsonObject.optString("type"));
                    doorLockDetailsBean.setSignal(jsonObject.optInt("signal"));
                    doorLockDetailsBean.setElectricStatus(jsonObject.optInt("onoff"));

                    if (null != getView()) {
                        // The details are applied before showContentView, so the content layout is
                        // already filled when it appears.
                        getView().getDoorLockInfoResult(doorLockDetailsBean);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (null != getView()) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (null != getView()) {
                    // A failure reported by the server shows the error view, whose retry runs
                    // getDoorLockInfo again; a network error below shows the no-network view
                    // instead.
                    getView().showErrorView(message);
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                if (null != getView()) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void doDoorLockIssuedCmd(String electricId) {
        doorLockModel.getDoorLockIssuedCmd(electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // No loading view is shown for the unlock call; the hold-to-unlock ring has
                // already been hidden by the time this request starts.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                if (null != getView()) {
                    getView().doDoorLockIssuedCmdSuccess();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                if (null != getView()) {
                    // Both failure kinds end in the same short toast, so the user can hold the
                    // button again to retry.
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onError(int statusCode, String message) {
                if (null != getView()) {
                    getView().showToastShort(message);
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
        if (null != disposables) {
            // clear disposes the pending requests so no callback reaches the view after
            // destruction, and it leaves the container usable afterwards.
            disposables.clear();
        }
    }
}
