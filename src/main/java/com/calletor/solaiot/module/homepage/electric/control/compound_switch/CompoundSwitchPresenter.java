/*
 * Fetches a compound switch's detail through ElectricModel, decrypts the reply, and parses it into
 * a CompoundSwitchBean with a list of ordinary switches and a list of scene switches.
 * getCompDetail drives the screen's status views: loading at start, content after success, and a
 * network or error view on failure. refreshGetCompDetail parses the reply the same way, but it
 * only hands the result to the view and does nothing on error. Each request's disposable joins one
 * shared CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.compound_switch;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompoundSwitchPresenter extends BasePresenter<CompoundSwitchContract.View> implements CompoundSwitchContract.Presenter {
    public final ElectricModel electricModel;
    /**
     * The CLOUD instance decrypts each response body before it is parsed as JSON.
     */
    public final AESUtils aesUtils;
    /**
     * Shared by both fetch methods, so one clear in onDestroy disposes every request still in
     * flight.
     */
    public final CompositeDisposable compositeDisposable;

    public CompoundSwitchPresenter() {
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getCompDetail(int appFamilyId, int appFloorId, int appRoomId, int appElectricId) {
        electricModel.doGetCompDetail(appFamilyId, appFloorId, appRoomId, appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // The disposable is collected first, so the request can be disposed even if the
                // view is already gone.
                compositeDisposable.add(d);
                if (getView() != null) {
                    // getView() can be null once the view is detached, so every view call in this
                    // class is guarded.
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The body is decrypted and then parsed. A JSONException is only printed, so
                    // neither getCompDetailSuccess nor showContentView runs and the loading view
                    // stays up.
                    JSONObject response = new JSONObject(aesUtils.decrypt(s));
                    CompoundSwitchBean bean = new CompoundSwitchBean();
                    // optInt returns 0 and optString returns "" for missing keys, so absent fields
                    // leave default values instead of throwing.
                    bean.setAppFamilyId(response.optInt("appFamilyId"));
                    bean.setAppFloorId(response.optInt("appFloorId"));
                    bean.setAppRoomId(response.optInt("appRoomId"));
                    bean.setAppElectricId(response.optInt("appElectricId"));
                    bean.setElectricId(response.optString("electricId"));
                    bean.setElectricName(response.optString("electricName"));
                    bean.setElectricType(response.optString("electricType"));
                    // The device id is read from the lowercase key "devid".
                    bean.setDevId(response.optString("devid"));
                    //普通开关
                    JSONArray switchArray = response.optJSONArray("switch");
                    List<CompoundSwitchBean.NormalSwitch> normalSwitches = new ArrayList<>();
                    // A missing or empty "switch" array leaves an empty list, so the bean's list
                    // is never null.
                    if (switchArray != null && switchArray.length() != 0) {
                        for (int i = 0; i < switchArray.length(); i++) {
                            JSONObject object = switchArray.optJSONObject(i);
                            CompoundSwitchBean.NormalSwitch normalSwitch = new CompoundSwitchBean.NormalSwitch();
                            normalSwitch.setAppElectricStatusId(object.optInt("appElectricStatusId"));
                            normalSwitch.setElectricIcon(object.optString("electricIcon"));
                            normalSwitch.setElectricId(object.optString("electricId"));
                            normalSwitch.setSubElectricName(object.optString("subElectricName"));
                            // The port is read as an int here, while the state reply handled in
                            // the activity keeps ports as strings.
                            normalSwitch.setZigBeePort(object.optInt("zigBeePort"));
                            normalSwitches.add(normalSwitch);
                        }
                    }
                    bean.setNormalSwitchList(normalSwitches);
                    //场景开关
                    JSONArray sightArray = response.optJSONArray("sight");
                    List<CompoundSwitchBean.SightSwitch> sightSwitches = new ArrayList<>();
                    // The same rules apply to "sight": an empty list when the array is absent or
                    // empty.
                    if (sightArray != null && sightArray.length() != 0) {
                        for (int i = 0; i < sightArray.length(); i++) {
                            JSONObject object = sightArray.optJSONObject(i);
                            CompoundSwitchBean.SightSwitch sightSwitch = new CompoundSwitchBean.SightSwitch();
                            sightSwitch.setAppElectricStatusId(object.optInt("appElectricStatusId"));
                            sightSwitch.setElectricIcon(object.optString("electricIcon"));
                            sightSwitch.setElectricId(object.optString("electricId"));
                            sightSwitch.setSubElectricName(object.optString("subElectricName"));
                            sightSwitch.setZigBeePort(object.optInt("zigBeePort"));
                            // Scene switches also carry the bound scene, given by its bind flag,
                            // id and name.
                            sightSwitch.setZigBeeBindSight(object.optInt("zigBeeBindSight"));
                            sightSwitch.setSightId(object.optInt("sightId"));
                            sightSwitch.setSightName(object.optString("sightName"));
                            sightSwitches.add(sightSwitch);
                        }
                    }
                    bean.setSightSwitchList(sightSwitches);
                    if (getView() != null) {
                        // The success callback runs before showContentView, so the pager is built
                        // before the content is shown.
                        getView().getCompDetailSuccess(bean);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                // onError shows the no-network view with the message, while onFailed shows the
                // general error view.
                if (getView() != null) {
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void refreshGetCompDetail(int appFamilyId, int appFloorId, int appRoomId, int appElectricId) {
        // A quiet refresh with the same request and parsing as getCompDetail, but no loading view
        // and no change to the status views.
        electricModel.doGetCompDetail(appFamilyId, appFloorId, appRoomId, appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Only collected for disposal; the loading view is not shown on this path.
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject response = new JSONObject(aesUtils.decrypt(s));
                    CompoundSwitchBean bean = new CompoundSwitchBean();
                    bean.setAppFamilyId(response.optInt("appFamilyId"));
                    bean.setAppFloorId(response.optInt("appFloorId"));
                    bean.setAppRoomId(response.optInt("appRoomId"));
                    bean.setAppElectricId(response.optInt("appElectricId"));
                    bean.setElectricId(response.optString("electricId"));
                    bean.setElectricName(response.optString("electricName"));
                    bean.setElectricType(response.optString("electricType"));
                    bean.setDevId(response.optString("devid"));
                    //普通开关
                    JSONArray switchArray = response.optJSONArray("switch");
                    List<CompoundSwitchBean.NormalSwitch> normalSwitches = new ArrayList<>();
                    if (switchArray != null && switchArray.length() != 0) {
                        for (int i = 0; i < switchArray.length(); i++) {
                            JSONObject object = switchArray.optJSONObject(i);
                            CompoundSwitchBean.NormalSwitch normalSwitch = new CompoundSwitchBean.NormalSwitch();
                            normalSwitch.setAppElectricStatusId(object.optInt("appElectricStatusId"));
                            normalSwitch.setElectricIcon(object.optString("electricIcon"));
                            normalSwitch.setElectricId(object.optString("electricId"));
                            normalSwitch.setSubElectricName(object.optString("subElectricName"));
                            normalSwitch.setZigBeePort(object.optInt("zigBeePort"));
                            normalSwitches.add(normalSwitch);
                        }
                    }
                    bean.setNormalSwitchList(normalSwitches);
                    //场景开关
                    JSONArray sightArray = response.optJSONArray("sight");
                    List<CompoundSwitchBean.SightSwitch> sightSwitches = new ArrayList<>();
                    if (sightArray != null && sightArray.length() != 0) {
                        for (int i = 0; i < sightArray.length(); i++) {
                            JSONObject object = sightArray.optJSONObject(i);
                            CompoundSwitchBean.SightSwitch sightSwitch = new CompoundSwitchBean.SightSwitch();
                            sightSwitch.setAppElectricStatusId(object.optInt("appElectricStatusId"));
                            sightSwitch.setElectricIcon(object.optString("electricIcon"));
                            sightSwitch.setElectricId(object.optString("electricId"));
                            sightSwitch.setSubElectricName(object.optString("subElectricName"));
                            sightSwitch.setZigBeePort(object.optInt("zigBeePort"));
                            sightSwitch.setZigBeeBindSight(object.optInt("zigBeeBindSight"));
                            sightSwitch.setSightId(object.optInt("sightId"));
                            sightSwitch.setSightName(object.optString("sightName"));
                            sightSwitches.add(sightSwitch);
                        }
                    }
                    bean.setSightSwitchList(sightSwitches);
                    if (getView() != null) {
                        // Only the refresh callback is used, so the activity can post the new bean
                        // without rebuilding the pager.
                        getView().refreshGetCompDetailSuccess(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // The base teardown runs first, then clear disposes every pending request from both fetch
        // paths.
        super.onDestroy(owner);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
