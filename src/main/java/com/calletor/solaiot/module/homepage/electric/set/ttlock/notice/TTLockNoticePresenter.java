/*
 * Loads and saves a device's push-notification settings through BriroLinModel and reports the
 * results to the view. A load receives an encrypted string, decrypts it with the CLOUD AES
 * instance, and copies each JSON key into a BriroLinCameraPushBean before handing that bean to the
 * view. A save sends the bean's fields; on success it echoes the caller's type and the bean back,
 * and on failure it shows a toast and reports the type. Every request's Disposable goes into one
 * CompositeDisposable, which onDestroy clears. Every view call is guarded because getView() may
 * return null.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.notice;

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

public class TTLockNoticePresenter extends BasePresenter<TTLockNoticeContract.View> implements TTLockNoticeContract.Presenter {
    public final BriroLinModel briroLinModel = new BriroLinModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getPushMessage(int appFamilyId, String deviceId, String electricType) {
        briroLinModel.getPushMessage(appFamilyId, deviceId, electricType, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // onError switches to the no-network view, while onFailed below switches to
                    // the error view instead.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                // The request is registered so onDestroy can dispose it if the screen goes away
                // before the reply arrives.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // 结束请求
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The reply arrives encrypted; decrypting it yields the JSON text parsed
                    // below.
                    String json = AESUtils.getInstance(AESUtils.CLOUD).decrypt(data);
                    JSONObject dataObj = new JSONObject(json);
                    BriroLinCameraPushBean briroLinCameraPushBean = new BriroLinCameraPushBean();
                    // The opt getters return defaults (0, or an empty string) for missing keys
                    // instead of throwing, so a partial reply still builds a bean.
                    briroLinCameraPushBean.setAppFamilyId(dataObj.optInt("appFamilyId"));
                    briroLinCameraPushBean.setDeviceId(dataObj.optString("deviceId"));
                    briroLinCameraPushBean.setElectricType(dataObj.optString("electricType"));
                    briroLinCameraPushBean.setBrirolinPushId(dataObj.optInt("brirolinPushId"));
                    // Server keys differ from the bean names here: messageFlag fills the main
                    // switch, timeInterval the interval, dndMode the do-not-disturb switch and
                    // timePeriod its time range.
                    briroLinCameraPushBean.setMainSwitch(dataObj.optInt("messageFlag"));
                    briroLinCameraPushBean.setMotionSwitch(dataObj.optInt("motion"));
                    briroLinCameraPushBean.setSoundSwitch(dataObj.optInt("sound"));
                    briroLinCameraPushBean.setBodySwitch(dataObj.optInt("body"));
                    briroLinCameraPushBean.setLowBatterySwitch(dataObj.optInt("lowBattery"));
                    briroLinCameraPushBean.setPirSwitch(dataObj.optInt("pir"));
                    briroLinCameraPushBean.setIntervalTime(dataObj.optInt("timeInterval"));
                    briroLinCameraPushBean.setDndSwitch(dataObj.optInt("dndMode"));
                    briroLinCameraPushBean.setDndTimeInterval(dataObj.optString("timePeriod"));

                    briroLinCameraPushBean.setAuthFlag(dataObj.optInt("authFlag"));
                    // 获取智能门锁开锁方式推送
                    briroLinCameraPushBean.setUnlockEvent(dataObj.optInt("unlockEvent"));

                    if (getView() != null) {
                        // The content view is shown before the callback, so the screen leaves any
                        // error or no-network state before the view fills in the bean.
                        getView().showContentView();
                        getView().getPushMessageSuccess(briroLinCameraPushBean);
                    }
                } catch (JSONException e) {
                    // Only a JSONException is caught here; it is printed, and the view receives no
                    // callback.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // 取消所有订阅
        if(disposables != null) {
            // Clearing disposes every request still running, so no reply is delivered to these
            // observers after destroy.
            disposables.clear();
        }
    }

    @Override
    public void setPushMessage(int type, BriroLinCameraPushBean briroLinCameraPushBean) {
        // The bean's fields are passed one by one in this order; authFlag and brirolinPushId are
        // read on load but not sent. The type value is not part of the request and is only handed
        // back to the view.
        briroLinModel.setPushMessage(briroLinCameraPushBean.getAppFamilyId(), briroLinCameraPushBean.getDeviceId(), briroLinCameraPushBean.getElectricType(), briroLinCameraPushBean.getMainSwitch(),
                briroLinCameraPushBean.getMotionSwitch(), briroLinCameraPushBean.getSoundSwitch(), briroLinCameraPushBean.getBodySwitch(), briroLinCameraPushBean.getLowBatterySwitch(),
                briroLinCameraPushBean.getPirSwitch(), briroLinCameraPushBean.getUnlockEvent(),
                briroLinCameraPushBean.getIntervalTime(), briroLinCameraPushBean.getDndSwitch(), briroLinCameraPushBean.getDndTimeInterval(), new BaseObserver<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            // 设置推送消息失败
                            getView().showToastShort(msg);
                            // Both failure paths toast the message and report the same type, so
                            // the view can react to the change that type names.
                            getView().setPushMessageFail(type);
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (getView() != null) {
                            // 设置推送消息失败
                            getView().showToastShort(errorMsg);
                            getView().setPushMessageFail(type);
                        }
                    }

                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void endRequest() {
                        // 结束请求
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // The reply body is ignored; the view gets back the same bean object
                            // it passed in.
                            getView().setPushMessageSuccess(type, briroLinCameraPushBean);
                        }
                    }
                });
    }
}
