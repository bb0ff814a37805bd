/*
 * Requests a temporary password for a device through DoorLockModel and hands it to the view. The
 * response arrives encrypted; onSuccess decrypts it with aesUtils, parses it as JSON and passes
 * password, startTime and endTime on. Each callback touches the view only when getView() is
 * non-null. Each request's Disposable is added to disposables, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.add;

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

/**
 * @描述 生成门锁临时密码页面Presenter
 */
public class DoorLockAddTempPasswordPresenter
        extends BasePresenter<DoorLockAddTempPasswordContract.View>
        implements DoorLockAddTempPasswordContract.Presenter {

    public final DoorLockModel model = new DoorLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects each request subscription so onDestroy can drop them when the page is destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getDoorLockOfflinePwd(String electricId) {
        model.getDoorLockOfflinePwd(electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // The loading dialog opened here is closed in endRequest.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.generating_in_progress));
                }
            }

            @Override
            public void onSuccess(String encrypt) {
                try {
                    String decrypt = aesUtils.decrypt(encrypt);
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // optString yields an empty string rather than throwing when a key is absent,
                    // so a JSONException here comes only from a body that is not valid JSON.
                    String password = jsonObject.optString("password");
                    String startTime = jsonObject.optString("startTime");
                    String endTime = jsonObject.optString("endTime");
                    if (getView() != null) {
                        getView().getDoorLockOfflinePwd(password, startTime, endTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // onError and onFailed only toast their message and leave the buttons
                    // unchanged, so generate can be tapped again.
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                if (getView() != null) {
                    getView().showFailedToast(failedMsg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 页面销毁
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every added subscription but keeps the container usable, so request
            // callbacks stop after the page is gone.
            disposables.clear();
        }
    }

}
