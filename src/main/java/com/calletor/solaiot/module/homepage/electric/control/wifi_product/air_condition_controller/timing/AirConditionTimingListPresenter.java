/*
 * Sends the timer list, switch and delete requests through AirModel and reports each outcome to
 * the view. Every subscription goes into one CompositeDisposable, which onDestroy clears, and
 * every callback checks getView() for null before it touches the view. The list response is
 * decrypted with the cloud AES instance and then parsed: search.isNext becomes the has-more flag,
 * and each itemList entry becomes a timing bean that holds its taskSubList devices. Switch and
 * delete only pass back the row position they were given, plus the switch status, so the view can
 * update that row.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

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

public class AirConditionTimingListPresenter extends BasePresenter<AirConditionTimingListContract.TimingView> implements
        AirConditionTimingListContract.Presenter {

    public final AirModel airModel = new AirModel();

    /**
     * Cloud-key instance, used only to decrypt list responses; switch and delete results are not
     * read.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds every in-flight request so onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getListAirTimer(String electricId, int appFamilyId, int pageNum) {
        airModel.listAirTimer(electricId, appFamilyId, pageNum, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracked so a pending list request is disposed when the presenter is destroyed.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The response body is encrypted JSON text. A parse failure is logged
                    // and shown on the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));

                    // When search or itemList is missing, this method sends the view no result and
                    // no status change.
                    JSONObject searchObject = jsonObject.optJSONObject("search");

                    if (searchObject != null) {
                        // optBoolean gives false when isNext is absent, which the activity treats
                        // as no further page.
                        boolean next = searchObject.optBoolean("isNext");

                        JSONArray itemArray = jsonObject.optJSONArray("itemList");

                        if (itemArray != null) {
                            List<AirConditionControllerTimingBean> airConditionControllerTimingBeanList = new ArrayList<>();

                            for (int i = 0; i < itemArray.length(); i ++) {
                                JSONObject itemObject = itemArray.optJSONObject(i);

                                AirConditionControllerTimingBean airConditionControllerTimingBean = new AirConditionControllerTimingBean();

                                // Missing fields fall back to the opt defaults: 0 for numbers and
                                // an empty string for text.
                                airConditionControllerTimingBean.setAirStatus(itemObject.optInt("airStatus"));

                                airConditionControllerTimingBean.setAppFamilyId(itemObject.optInt("appFamilyId"));

                                airConditionControllerTimingBean.setCurrentStatus(itemObject.optInt("currentStatus"));

                                airConditionControllerTimingBean.setExecuteTime(itemObject.optString("executeTime"));

                                airConditionControllerTimingBean.setMasterDeviceId(itemObject.optString("masterDeviceId"));

                                airConditionControllerTimingBean.setNumber(itemObject.optInt("number"));

                                airConditionControllerTimingBean.setPeriod(itemObject.optInt("period"));

                                airConditionControllerTimingBean.setTaskTimerId(itemObject.optInt("taskTimerId"));

                                airConditionControllerTimingBean.setWeekName(itemObject.optString("weekName"));

                                JSONArray taskSubListArray = itemObject.optJSONArray("taskSubList");

                                // Entries without taskSubList are skipped, not added with an empty
                                // device list. Example: three items where the second lacks
                                // taskSubList give a page of two beans.
                                if (taskSubListArray == null) {
                                    continue;
                                }

                                List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList = new ArrayList<>();

                                // Each sub-entry becomes a remote-control bean that holds its
                                // device ids and names.
                                for (int i1 = 0; i1 < taskSubListArray.length(); i1++) {
                                    JSONObject taskSubListObject = taskSubListArray.optJSONObject(i1);

                                    AirConditionRemoteControlBean airConditionRemoteControlBean = new AirConditionRemoteControlBean();

                                    airConditionRemoteControlBean.setAppElectricId(taskSubListObject.optInt("appElectricId"));

                                    airConditionRemoteControlBean.setElectricId(taskSubListObject.optString("electricId"));

                                    airConditionRemoteControlBean.setElectricName(taskSubListObject.optString("electricName"));

                                    airConditionRemoteControlBean.setRoomName(taskSubListObject.optString("roomName"));

                                    airConditionRemoteControlBeanList.add(airConditionRemoteControlBean);
                                }

                                airConditionControllerTimingBean.setAirConditionRemoteControlBeanList(airConditionRemoteControlBeanList);

                                airConditionControllerTimingBeanList.add(airConditionControllerTimingBean);
                            }

                            if (getView() != null) {
                                // The content view is shown before the rows are handed over, so a
                                // page that follows an error or loading view becomes visible.
                                getView().showContentView();

                                getView().getListAirTimerResult(next, airConditionControllerTimingBeanList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    // Code 2 counts as an empty list: the content view is shown and the view sets
                    // its empty layout. Any other code shows the error view with the server
                    // message.
                    if (code == 2) {
                        getView().showContentView();

                        getView().getListAirTimerEmpty();
                    } else {
                        getView().showErrorView(errorMsg);
                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    // onError shows the no-network view rather than the error view.
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Lets the view stop its refresh and load-more indicators.
                    getView().getListAirTimerFinish();
                }
            }
        });
    }

    @Override
    public void airTimerSwitch(int appFamilyId, String electricId, int taskTimerId, int status, int position) {
        airModel.airTimerSwitch(appFamilyId, electricId, taskTimerId, status, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {
                    // Status 1 labels the loading dialog as enabling and 2 as disabling. Any other
                    // value shows no dialog, and onSuccess then reports nothing.
                    if (status == 1) {
                        getView().showLoading("启用中");
                    } else if (status == 2) {
                        getView().showLoading("禁用中");
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    // Both branches set the row to the requested status; only the toast text
                    // differs.
                    if (status == 1) {
                        getView().airTimerSwitchSuccess(position, status);

                        getView().showSuccessToast("启用成功");
                    } else if (status == 2) {
                        getView().airTimerSwitchSuccess(position, status);

                        getView().showSuccessToast("禁用成功");
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    // Both failure paths ask the view to set the switch back to the row's stored
                    // status, then show the message.
                    getView().airTimerSwitchFail(position);

                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().airTimerSwitchFail(position);

                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Closes the dialog opened in startRequest.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void delAirTimer(int appFamilyId, String electricId, int taskTimerId, int position) {
        airModel.delAirTimer(appFamilyId, electricId, taskTimerId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    // The row at position is removed only on success.
                    getView().delAirTimerSuccess(position);

                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    // On failure only a toast is shown, and the row stays in the list.
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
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

        // clear disposes every tracked subscription, so no callback reaches a destroyed view, and
        // the container itself stays usable.
        disposables.clear();
    }
}
