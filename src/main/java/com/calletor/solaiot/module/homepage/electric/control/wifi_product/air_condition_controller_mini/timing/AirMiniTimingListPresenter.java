/*
 * Sends the timer list, switch and delete requests through AirMiniModel and turns each
 * BaseObserver callback into a view call, but only while a view is attached. List responses are
 * decrypted with the cloud AES instance and parsed by hand into timer beans with their sub-device
 * lists. Switch and delete show a loading dialog in startRequest that endRequest hides. Every
 * request's disposable joins one CompositeDisposable that onDestroy clears, ending in-flight
 * requests with the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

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

    private final AirMiniModel airMiniModel = new AirMiniModel();
    /**
     * Used only to decrypt list responses; switch and delete responses are never parsed.
     */
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Shared by all three requests. clear() disposes the members but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void airTimerSwitch(int appFamilyId, String electricId, int taskTimerId, int status, int position) {
        airMiniModel.doAirTimerSwitch(appFamilyId, electricId, taskTimerId, status, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    // Only 1 and 2 show a dialog. Any other status shows none and, on success,
                    // reports nothing to the view.
                    if (status == 1) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.enabling_in_progress));
                    } else if (status == 2) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.disable_in_progress));
                    }
                }
            }

            @Override
            public void onSuccess(String response) {

                if (getView() != null) {
                    if (status == 1) {
                        // The view stores the accepted status in the bean; the switch itself was
                        // already flipped by the user.
                        getView().airTimerSwitchSuccess(position, status);
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_enabled));
                    } else if (status == 2) {
                        getView().airTimerSwitchSuccess(position, status);
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.disabled_successfully));
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Failure and error both roll the switch back to the bean's last accepted
                    // status.
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int type, String content) {
                if (getView() != null) {
                    getView().airTimerSwitchFail(position);
                    getView().showFailedToast(content);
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
    public void getListAirTimer(String electricId, int appFamilyId, int page) {
        // The model takes appFamilyId before electricId, the reverse of this method's parameters.
        airMiniModel.doListAirTimer(appFamilyId, electricId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // No loading dialog here; the refresh header or footer shows progress.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // A JSONException is logged and shown on the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    JSONObject search = jsonObject.optJSONObject("search");
                    // If search or itemList is missing, the method returns without calling the
                    // view, so neither the content view nor the error view is set.
                    if (search == null) return;
                    // optBoolean defaults to false, so a missing isNext ends paging.
                    boolean isNext = search.optBoolean("isNext");
                    JSONArray itemList = jsonObject.optJSONArray("itemList");
                    if (itemList == null) return;
                    List<AirConditionControllerTimingBean> airConditionControllerTimingBeanList = new ArrayList<>();
                    for (int i = 0; i < itemList.length(); i++) {
                        JSONObject jsonObject1 = itemList.optJSONObject(i);
                        AirConditionControllerTimingBean airConditionControllerTimingBean = new AirConditionControllerTimingBean();
                        // Missing keys give 0 or an empty string. Example: with no currentStatus
                        // the bean holds 0, which the screen shows as an unchecked switch, since
                        // only 1 counts as checked.
                        airConditionControllerTimingBean.setAirStatus(jsonObject1.optInt("airStatus"));
                        airConditionControllerTimingBean.setAppFamilyId(jsonObject1.optInt("appFamilyId"));
                        airConditionControllerTimingBean.setCurrentStatus(jsonObject1.optInt("currentStatus"));
                        airConditionControllerTimingBean.setExecuteTime(jsonObject1.optString("executeTime"));
                        airConditionControllerTimingBean.setMasterDeviceId(jsonObject1.optString("masterDeviceId"));
                        airConditionControllerTimingBean.setNumber(jsonObject1.optInt("number"));
                        airConditionControllerTimingBean.setPeriod(jsonObject1.optInt("period"));
                        airConditionControllerTimingBean.setTaskTimerId(jsonObject1.optInt("taskTimerId"));
                        airConditionControllerTimingBean.setWeekName(jsonObject1.optString("weekName"));

                        JSONArray taskSubList = jsonObject1.optJSONArray("taskSubList");

                        // An absent taskSubList becomes an empty list, so each bean gets a list
                        // and never null.
                        if (taskSubList == null) taskSubList = new JSONArray();
                        List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList = new ArrayList<>();
                        for (int j = 0; j < taskSubList.length(); j++) {
                            JSONObject taskSubListJsonObject = taskSubList.optJSONObject(j);
                            AirConditionRemoteControlBean airConditionRemoteControlBean = new AirConditionRemoteControlBean();
                            airConditionRemoteControlBean.setAppElectricId(taskSubListJsonObject.optInt("appElectricId"));
                            airConditionRemoteControlBean.setElectricId(taskSubListJsonObject.optString("electricId"));
                            airConditionRemoteControlBean.setElectricName(taskSubListJsonObject.optString("electricName"));
                            airConditionRemoteControlBean.setRoomName(taskSubListJsonObject.optString("roomName"));
                            airConditionRemoteControlBeanList.add(airConditionRemoteControlBean);
                        }
                        airConditionControllerTimingBean.setAirConditionRemoteControlBeanList(airConditionRemoteControlBeanList);

                        airConditionControllerTimingBeanList.add(airConditionControllerTimingBean);
                    }

                    if (getView() != null) {
                        // Switching to content first clears any earlier error or no-network view
                        // before rows are appended.
                        getView().showContentView();
                        getView().getListAirTimerResult(isNext, airConditionControllerTimingBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Code 2 means no timers: the content view stays with the adapter's empty
                    // view. Any other code shows the error view with the server message.
                    if (code == 2) {
                        getView().showContentView();
                        getView().getListAirTimerEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Errors here are shown as the no-network state, whose retry reloads page 1.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Ends both refresh and load-more indicators, whichever started this request.
                    getView().getListAirTimerFinish();
                }
            }
        });
    }

    @Override
    public void delAirTimer(int appFamilyId, String electricId, int taskTimerId, int position) {
        airMiniModel.doDeleteAirTimer(appFamilyId, electricId, taskTimerId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The position is the one captured when the delete prompt opened.
                    getView().delAirTimerSuccess(position);
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // The row stays in the list; only a toast reports the failure.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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
        // Disposes every request still running, so no callback reaches a destroyed screen through
        // them.
        disposables.clear();
    }

}
