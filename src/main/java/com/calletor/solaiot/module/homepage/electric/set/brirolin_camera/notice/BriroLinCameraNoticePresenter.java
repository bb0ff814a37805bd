/*
 * Loads and saves a camera's push-message settings for the notice screen. getPushMessage asks
 * BriroLinModel for the settings, decrypts the returned string with the cloud AES instance, copies
 * the JSON fields into a BriroLinCameraPushBean and hands it to the view. setPushMessage sends the
 * bean's fields back through the model and passes the caller's type back on success or failure.
 * Both requests add their Disposable to the shared disposables container, which onDestroy clears.
 * Every view call first checks getView() for null, so a callback that arrives with no view
 * attached does nothing.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class BriroLinCameraNoticePresenter extends BasePresenter<BriroLinCameraNoticeContract.View> implements BriroLinCameraNoticeContract.Presenter {
    public final BriroLinModel model;
    public final AESUtils aesUtils;
    /**
     * Holds the Disposable of each request started by either method, so that onDestroy can dispose
     * them all together.
     */
    public final CompositeDisposable disposables;

    public BriroLinCameraNoticePresenter() {
        this.model = new BriroLinModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 拉取摄像头的推送消息设置
     *
     * @param appFamilyId 家庭id
     * @param electricId 电器id
     * @param electricType 电器类型
     */
    @Override
    public void getPushMessage(int appFamilyId, String electricId, String electricType) {
        model.getPushMessage(appFamilyId, electricId, electricType, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            // startRequest here shows no loading indicator, so endRequest has nothing to undo.
            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    AESUtils aes = AESUtils.getInstance(AESUtils.CLOUD);
                    // The response string is decrypted before it is parsed. A JSONException from
                    // parsing is only printed, so the view gets no callback and keeps its earlier
                    // state.
                    String decrypt = aes.decrypt(data);
                    JSONObject route = new JSONObject(decrypt);
                    BriroLinCameraPushBean pushMessageBean = new BriroLinCameraPushBean();
                    // optInt and optString do not throw for a missing key: an absent number field
                    // becomes 0 and an absent string field becomes an empty string.
                    pushMessageBean.setAppFamilyId(route.optInt("appFamilyId"));
                    pushMessageBean.setDeviceId(route.optString("deviceId"));
                    pushMessageBean.setElectricType(route.optString("electricType"));
                    pushMessageBean.setBrirolinPushId(route.optInt("brirolinPushId"));
                    // Server keys and bean setters differ from here on: messageFlag fills
                    // mainSwitch, timeInterval fills intervalTime, dndMode fills dndSwitch and
                    // timePeriod fills dndTimeInterval.
                    pushMessageBean.setMainSwitch(route.optInt("messageFlag"));
                    pushMessageBean.setMotionSwitch(route.optInt("motion"));
                    pushMessageBean.setSoundSwitch(route.optInt("sound"));
                    pushMessageBean.setBodySwitch(route.optInt("body"));
                    pushMessageBean.setLowBatterySwitch(route.optInt("lowBattery"));
                    pushMessageBean.setPirSwitch(route.optInt("pir"));
                    pushMessageBean.setUnlockEvent(route.optInt("unlockEvent"));
                    pushMessageBean.setIntervalTime(route.optInt("timeInterval"));
                    pushMessageBean.setDndSwitch(route.optInt("dndMode"));
                    pushMessageBean.setDndTimeInterval(route.optString("timePeriod"));
                    pushMessageBean.setAuthFlag(route.optInt("authFlag"));
                    // showContentView runs before the result is delivered, so the screen leaves
                    // any earlier error or no-network state before the settings are drawn.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getPushMessageSuccess(pushMessageBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // super.onDestroy runs first; clear() then disposes every Disposable that startRequest
        // added and leaves the container usable.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 设置摄像头的推送消息设置
     *
     * @param type 调用方传入的类型,回调时原样返回
     * @param pushMessageBean 当前设置
     */
    @Override
    public void setPushMessage(int type, BriroLinCameraPushBean pushMessageBean) {
        // The bean's fields are passed one by one in the model's parameter order. brirolinPushId
        // and authFlag, which getPushMessage reads, are not part of this call.
        model.setPushMessage(pushMessageBean.getAppFamilyId(), pushMessageBean.getDeviceId(),
                pushMessageBean.getElectricType(), pushMessageBean.getMainSwitch(),
                pushMessageBean.getMotionSwitch(),
                pushMessageBean.getSoundSwitch(),
                pushMessageBean.getBodySwitch(),
                pushMessageBean.getLowBatterySwitch(),
                pushMessageBean.getPirSwitch(),
                pushMessageBean.getUnlockEvent(),
                pushMessageBean.getIntervalTime(),
                pushMessageBean.getDndSwitch(),
                pushMessageBean.getDndTimeInterval(), new BaseObserver<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // On both failure paths the error text is toasted and setPushMessageFail
                        // gets type back unchanged, so the view can tell which change failed.
                        if (getView() != null) {
                            getView().showToastShort(errorMsg);
                            getView().setPushMessageFail(type);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (getView() != null) {
                            getView().showToastShort(msg);
                            getView().setPushMessageFail(type);
                        }
                    }

                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    // No loading indicator is shown for the save, so there is nothing to hide
                    // here.
                    @Override
                    public void endRequest() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        // data is not read: the view gets back the same bean that was submitted,
                        // not a copy from the server.
                        if (getView() != null) {
                            getView().setPushMessageSuccess(type, pushMessageBean);
                        }
                    }
                });
    }
}
