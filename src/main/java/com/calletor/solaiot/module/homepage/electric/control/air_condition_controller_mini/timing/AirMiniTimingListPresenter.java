/*
 * Sends the three timer requests through AirMiniModel and turns each BaseObserver callback into
 * View calls, checking getView() for null first because the screen may be gone when a response
 * arrives. Every request's Disposable goes into one CompositeDisposable, which onDestroy clears.
 * Switch and delete show a loading dialog during the request and report back by the row position
 * they were given. The list request decrypts its response with the CLOUD AES instance, parses the
 * JSON into timing beans with nested remote-control beans, and passes them to the view with the
 * isNext flag. A list failure with code 2 is shown as an empty list rather than an error.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirMiniTimingListPresenter extends BasePresenter<AirMiniTimingListContract.View> implements AirMiniTimingListContract.Presenter {

    private final AirMiniModel model = new AirMiniModel();
    /**
     * Used only to decrypt list responses; switch and delete responses are not read.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the subscriptions of all requests; clear() disposes them and still allows the
     * container to be reused.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    //定时开关
    @Override
    public void airTimerSwitch(int accountFamilyId, String electricId, int taskTimerId, int status, int position) {
        // status is sent to the server as given; the values 1 and 2 also pick the loading and
        // toast texts below.
        model.doAirTimerSwitch(accountFamilyId, electricId, taskTimerId, status, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Hides the loading dialog shown in startRequest.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Both error paths revert the row's switch through airTimerSwitchFail, then toast
                // the message.
                if (getView() != null) {
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    // A status other than 1 or 2 shows no loading dialog, and onSuccess then
                    // reports nothing to the view.
                    if (status == 1) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.enabling_in_progress));
                    } else if (status == 2) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.disable_in_progress));
                    }
                }
            }

            @Override
            public void onSuccess(String jsonStr) {
                if (getView() != null) {
                    if (status == 1) {
                        getView().airTimerSwitchSuccess(position);
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_enabled));
                    } else if (status == 2) {
                        getView().airTimerSwitchSuccess(position);
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.disabled_successfully));
                    }
                }
            }
        });
    }

    //删除定时器
    @Override
    public void delAirTimer(int accountFamilyId, String electricId, int taskTimerId, int position) {
        // On failure only a toast is shown; the row stays in the list.
        model.doDeleteAirTimer(accountFamilyId, electricId, taskTimerId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String jsonStr) {
                if (getView() != null) {
                    // position is the index the row had when the confirm dialog was opened.
                    getView().delAirTimerSuccess(position);
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                }
            }
        });
    }

    //定时列表
    @Override
    public void getListAirTimer(String electricId, int accountFamilyId, int pageNum) {
        // The model takes the family id before the device id, the reverse of this method's
        // parameter order.
        model.doListAirTimer(accountFamilyId, electricId, pageNum, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getListAirTimerFinish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Shows the no-network view with the message; the adapter stays as the caller
                    // left it, which is empty after any reset.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // code 2: no timers yet
                    if (code == 2) {
                        getView().showContentView();
                        getView().getListAirTimerEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // No loading dialog for the list; progress is shown by the activity's refresh
                // header or footer.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String jsonStr) {
                try {
                    // The body is an encrypted string; once decrypted it must be JSON with a
                    // "search" object and an "itemList" array.
                    String decryptedJson = aesUtils.decrypt(jsonStr);
                    JSONObject jsonObject = new JSONObject(decryptedJson);

                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // Returning here skips getListAirTimerResult, so page does not advance and no
                    // rows are added.
                    if (searchObject == null) return;

                    // optBoolean yields false when "isNext" is missing, which stops further
                    // load-more requests.
                    boolean hasMore = searchObject.optBoolean("isNext");

                    JSONArray jsonArray = jsonObject.optJSONArray("itemList");
                    if (jsonArray == null) return;

                    List<AirConditionControllerTimingBean> airConditionTimingList = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject temp_jsonObject = jsonArray.optJSONObject(i);

                        AirConditionControllerTimingBean airConditionTimingBean = new AirConditionControllerTimingBean();
                        // The opt getters give 0 or an empty string for absent fields instead of
                        // throwing, so partial items still produce a bean.
                        airConditionTimingBean.setAirStatus(temp_jsonObject.optInt("airStatus"));
                        airConditionTimingBean.setAppFamilyId(temp_jsonObject.optInt("appFamilyId"));
                        airConditionTimingBean.setCurrentStatus(temp_jsonObject.optInt("currentStatus"));
                        airConditionTimingBean.setExecuteTime(temp_jsonObject.optString("executeTime"));
                        airConditionTimingBean.setMasterDeviceId(temp_jsonObject.optString("masterDeviceId"));
                        airConditionTimingBean.setNumber(temp_jsonObject.optInt("number"));
                        airConditionTimingBean.setPeriod(temp_jsonObject.optInt("period"));
                        airConditionTimingBean.setTaskTimerId(temp_jsonObject.optInt("taskTimerId"));
                        airConditionTimingBean.setWeekName(temp_jsonObject.optString("weekName"));

                        JSONArray temp_jsonArray = temp_jsonObject.optJSONArray("taskSubList");
                        // A missing "taskSubList" is treated as empty, so each bean receives a
                        // non-null list.
                        if (temp_jsonArray == null) temp_jsonArray = new JSONArray();

                        List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList = new ArrayList<>();

                        for (int j = 0; j < temp_jsonArray.length(); j++) {
                            JSONObject jsonObj = temp_jsonArray.optJSONObject(j);

                            AirConditionRemoteControlBean airConditionRemoteControlBean = new AirConditionRemoteControlBean();
                            airConditionRemoteControlBean.setAppElectricId(jsonObj.optInt("appElectricId"));
                            airConditionRemoteControlBean.setElectricId(jsonObj.optString("electricId"));
                            airConditionRemoteControlBean.setElectricName(jsonObj.optString("electricName"));
                            airConditionRemoteControlBean.setRoomName(jsonObj.optString("roomName"));

                            airConditionRemoteControlBeanList.add(airConditionRemoteControlBean);
                        }

                        airConditionTimingBean.setAirConditionRemoteControlBeanList(airConditionRemoteControlBeanList);

                        airConditionTimingList.add(airConditionTimingBean);
                    }
                    if (getView() != null) {
                        // The content view is shown before the rows are handed over, replacing any
                        // loading or error view.
                        getView().showContentView();
                        getView().getListAirTimerResult(hasMore, airConditionTimingList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes requests still in flight, so their callbacks stop once the owner is
        // destroyed.
        disposables.clear();
    }
}
