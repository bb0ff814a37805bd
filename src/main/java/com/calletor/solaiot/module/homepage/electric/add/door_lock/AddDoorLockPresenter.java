/*
 * Sends the add-door-lock request through DoorLockModel and turns its observer callbacks into view
 * calls. startRequest keeps the request's Disposable and shows a loading message, and endRequest
 * hides it. A successful response is decrypted and parsed as JSON, and its deviceId goes to the
 * view. Failures and errors each show the server message. Every callback checks getView() first,
 * because the response can arrive after the view has gone. onDestroy clears the stored
 * disposables.
 */
package com.calletor.solaiot.module.homepage.electric.add.door_lock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDoorLockPresenter extends BasePresenter<AddDoorLockContract.View>
        implements AddDoorLockContract.Presenter{
    public final DoorLockModel doorLockModel = new DoorLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addDoorLock(int familyId, int floorId, int roomId, String serialNumber) {
        doorLockModel.addDoorLock(familyId, floorId, roomId, serialNumber,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        // Stored so that onDestroy can dispose of a request that is still running.
                        disposables.add(d);
                        if (getView() != null) {
                            getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                        }
                    }

                    @Override
                    public void endRequest() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The response body is encrypted, so it is decrypted before parsing;
                            // if the decrypted text is not valid JSON, the exception is only
                            // printed and the view gets no success call.
                            JSONObject json = new JSONObject(aesUtils.decrypt(result));
                            // optString returns an empty string when the key is absent, so the
                            // view can receive "" as the device id.
                            String deviceId = json.optString("deviceId");
                            if (getView() != null) {
                                getView().addDoorLockSuccess(deviceId);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The code is not used; only the message reaches the user.
                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                        }
                    }

                    // Handled the same way as onFailed, so both outcomes look the same to the
                    // user.
                    @Override
                    public void onError(int code, String msg) {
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
            // clear disposes of every stored request but keeps the container usable, so callbacks
            // from a pending request stop after the screen is destroyed.
            disposables.clear();
        }
    }
}
