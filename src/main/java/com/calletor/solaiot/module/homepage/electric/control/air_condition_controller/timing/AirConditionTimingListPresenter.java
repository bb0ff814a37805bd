/*
 * Sends the timer list, switch and delete requests through AirModel and turns each outcome into
 * IView callbacks. List responses are decrypted with the cloud AESUtils instance and then parsed
 * from JSON into timer beans, each with its linked remote-control devices. Every request adds its
 * Disposable to one CompositeDisposable, which onDestroy clears. Each callback checks getView()
 * first, because the view may already be detached when a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionTimingListPresenter extends BasePresenter<AirConditionTimingListContract.IView> implements AirConditionTimingListContract.IPresenter {

    /**
     * Sends the network requests; each method takes a BaseObserver whose callbacks are defined
     * inline here.
     */
    private final AirModel airModel;
    private final AESUtils aesUtils;

    /**
     * Collects the Disposable of every request; clear() disposes them all while leaving the
     * composite usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AirConditionTimingListPresenter() {
        airModel = new AirModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    @Override
    public void getListAirTimer(final String eid, final int appFamily, final int pageIndex) {
        airModel.listAirTimer(eid, appFamily, pageIndex, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // Hands off to the view so it can stop the refresh and load-more indicators for
                // this request.
                if (getView() != null) {
                    getView().getListAirTimerFinish();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response body is encrypted and is decrypted before parsing. A
                    // JSONException is logged and shown on the error view.
                    JSONObject responseJSONObject = new JSONObject(aesUtils.decrypt(response));
                    // The "search" object carries the paging flag; a missing "isNext" reads as
                    // false through optBoolean, which turns load-more off.
                    JSONObject searchJSONObject = responseJSONObject.optJSONObject("search");
                    if (searchJSONObject == null) {
                        return;
                    }
                    boolean isNext = searchJSONObject.optBoolean("isNext");

                    JSONArray itemListJSONArray = responseJSONObject.optJSONArray("itemList");
                    if (itemListJSONArray == null) {
                        return;
                    }
                    //将JsonArray中的jsonObject解析为定时列表
                    List<AirConditionControllerTimingBean> list = new ArrayList<>();

                    for (int i = 0; i < itemListJSONArray.length(); i++) {
                        // Each field is read with opt methods, so a missing key gives 0 or an
                        // empty string instead of throwing.
                        JSONObject jsonObject = itemListJSONArray.optJSONObject(i);

                        AirConditionControllerTimingBean airConditionControllerTimingBean = new AirConditionControllerTimingBean();
                        airConditionControllerTimingBean.setAirStatus(jsonObject.optInt("airStatus"));
                        airConditionControllerTimingBean.setAppFamilyId(jsonObject.optInt("appFamilyId"));
                        airConditionControllerTimingBean.setCurrentStatus(jsonObject.optInt("currentStatus"));
                        airConditionControllerTimingBean.setExecuteTime(jsonObject.optString("executeTime"));
                        airConditionControllerTimingBean.setMasterDeviceId(jsonObject.optString("masterDeviceId"));
                        airConditionControllerTimingBean.setNumber(jsonObject.optInt("number"));
                        airConditionControllerTimingBean.setPeriod(jsonObject.optInt("period"));
                        airConditionControllerTimingBean.setTaskTimerId(jsonObject.optInt("taskTimerId"));
                        airConditionControllerTimingBean.setWeekName(jsonObject.optString("weekName"));

                        // "taskSubList" holds the remote-control devices linked to this timer;
                        // each one is turned into an AirConditionRemoteControlBean.
                        JSONArray taskSubList = jsonObject.optJSONArray("taskSubList");
                        if (taskSubList == null) {
                            continue;
                        }

                        List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList = new ArrayList<>();
                        for (int j = 0; j < taskSubList.length(); j++) {
                            JSONObject json = taskSubList.optJSONObject(j);
                            AirConditionRemoteControlBean airConditionRemoteControlBean = new AirConditionRemoteControlBean();
                            airConditionRemoteControlBean.setAppElectricId(json.optInt("appElectricId"));
                            airConditionRemoteControlBean.setElectricId(json.optString("electricId"));
                            airConditionRemoteControlBean.setElectricName(json.optString("electricName"));
                            airConditionRemoteControlBean.setRoomName(json.optString("roomName"));
                            airConditionRemoteControlBeanList.add(airConditionRemoteControlBean);
                        }
                        airConditionControllerTimingBean.setAirConditionRemoteControlBeanList(airConditionRemoteControlBeanList);

                        list.add(airConditionControllerTimingBean);
                    }
                    // showContentView runs before the result so the loading or error overlay is
                    // gone before the rows are added.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirTimerResult(isNext, list);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }


            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    // onError is shown as the no-network state, and its retry button reloads from
                    // page 1.
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    // Failure code 2 is shown as an empty list, with the content view and the
                    // adapter's empty layout; any other code shows the error view.
                    if (code == 2) {
                        getView().showContentView();
                        getView().getListAirTimerEmpty();
                    } else {
                        getView().showErrorView(errorMsg);
                    }
                }

            }
        });
    }


    /**
     * 定时开关
     */
    @Override
    public void airTimerSwitch(int appFamilyId, String electricId, int taskTimerId, int onOff, int position) {
        airModel.airTimerSwitch(appFamilyId, electricId, taskTimerId, onOff, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {
                    // The loading text depends on onOff: 1 shows the enabling message and 2 the
                    // disabling message. Any other value still adds the Disposable but shows no
                    // dialog.
                    if(onOff ==1){
                        getView().showLoading("启用中");
                    }else if(onOff ==2){
                        getView().showLoading("禁用中");
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // Success is reported only for onOff 1 or 2, each with its own toast.
                    if(onOff ==1){
                        getView().airTimerSwitchSuccess(position);
                        getView().showSuccessToast("启用成功");
                    }else if(onOff ==2){
                        getView().airTimerSwitchSuccess(position);
                        getView().showSuccessToast("禁用成功");
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

                if (getView() != null) {
                    // Both failure paths call airTimerSwitchFail so the view can set the switch
                    // back from the bean's stored status, then show the message.
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(errorMsg);
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Closes the loading dialog opened in startRequest.
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 删除定时
     */
    @Override
    public void delAirTimer(int appFamilyId, String electricId, int taskTimerId, int position) {
        airModel.delAirTimer(appFamilyId, electricId, taskTimerId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {
                    // The text comes from the application context, since the presenter holds no
                    // Context of its own.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The row is removed only here, on success; on error or failure only a toast
                    // is shown and the list stays as it was.
                    getView().delAirTimerSuccess(position);
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }

            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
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

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes every in-flight request once the owner is destroyed, so their callbacks do not
        // reach a view that is gone.
        disposables.clear();
    }

}
