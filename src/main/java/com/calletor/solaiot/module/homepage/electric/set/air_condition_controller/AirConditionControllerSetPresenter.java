/*
 * Sends three air-conditioner requests through an AirModel: a refresh, a delete and a modify. It
 * turns each request's lifecycle into view calls. Each request passes an anonymous BaseObserver
 * whose startRequest stores the Disposable in one shared CompositeDisposable and shows a loading
 * message, and whose endRequest hides it. The success and error callbacks show toasts and notify
 * the view. Every view call is guarded by a getView() null check, so a response that arrives with
 * no view attached is ignored.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 空调设置
 */
public class AirConditionControllerSetPresenter extends BasePresenter<AirConditionControllerSetContract.View> implements AirConditionControllerSetContract.Presenter {

    /**
     * Shared model that performs all three requests; each call hands it its own callback object.
     */
    public final AirModel airModel = new AirModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the Disposable of every request started by this presenter, so onDestroy can cancel
     * all of them in one call.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void airRefreshSub(int appFamilyId, String electricId, int appElectricId) {
        // Refresh flow: shows the "getting in" loading text, and on success shows a short refresh
        // toast before calling airRefreshSubSuccess.
        airModel.doAirRefreshSub(appFamilyId, electricId, appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.getting_in));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String decryptResult) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.refresh_successful));
                    getView().airRefreshSubSuccess();
                }
            }

            // Both error paths only show the message as a plain short toast, unlike delete and
            // modify, which use the failure-styled toast.
            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }
        });
    }

    /**
     * 空调设置删除
     *
     * @param appFamilyId   家庭id
     * @param appFloorId    楼层id
     * @param appRoomId     房间id
     * @param appElectricId 设备id
     * @param deviceId      主机设备id
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String deviceId) {
        // Delete flow: the five ids go to the model unchanged; on success a success toast is shown
        // before deleteAirElectricSuccess so the view can react, for example by closing.
        airModel.doDeleteAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, deviceId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }

            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String decryptResult) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteAirElectricSuccess();
                }

            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String content, String deviceId) {
        // Modify flow: content is sent with the ids and is captured by the callback for use in
        // onSuccess.
        airModel.doModifyAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, content, deviceId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String decryptResult) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // The content captured from the method argument is passed back so the view
                    // can store and show the saved name.
                    getView().modifyAirElectricSuccess(content);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The base cleanup runs first; clearing then disposes any request still in flight, so its
        // callbacks stop reaching the view. Unlike dispose, clear leaves the container usable for
        // later adds.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
