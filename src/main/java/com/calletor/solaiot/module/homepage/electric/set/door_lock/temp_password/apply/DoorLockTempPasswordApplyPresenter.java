/*
 * Fetches one page of door-lock temporary passwords for an electric device and turns the reply
 * into view callbacks. getDoorLockTempPwd hands status, page and electricId to DoorLockModel along
 * with a BaseObserver. The observer decrypts the string body, parses it as JSON into
 * DoorLockTempPasswordBean objects and reports a result, empty or error to the view. Each view
 * call first checks getView(), because a reply can arrive after the view is gone. The request
 * subscriptions are collected in one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.apply;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;
import com.calletor.solaiot.model.DoorLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoorLockTempPasswordApplyPresenter extends BasePresenter<DoorLockTempPasswordApplyContract.View> implements DoorLockTempPasswordApplyContract.Presenter {

    public final DoorLockModel doorLockModel = new DoorLockModel();

    /**
     * The response body is decrypted with this instance before any JSON parsing, so the body
     * handed to onSuccess is not read as plain JSON.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Holds the Disposable of every request passed to startRequest, so onDestroy can cancel
     * requests still in flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getDoorLockTempPwd(int status, int page, String electricId) {
        doorLockModel.getDoorLockTempPwd(status, page, electricId, new BaseObserver<String>() {
            // Switches to the content view and tells the view the request is over, so it can end
            // its loading state.
            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().showContentView();
                    getView().getDoorLockTempPwdFinish();
                }
            }

            // The statusCode is dropped here and only the message reaches the view.
            @Override
            public void onError(int statusCode, String msg) {
                if (getView() != null) {
                    getView().getDoorLockTempPwdError(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // code 2 means the server has no data
                    if (code == 2) {
                        getView().getDoorLockTempPwdEmpty();
                    } else {
                        getView().getDoorLockTempPwdError(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            // Trace: a body that decrypts to {"search":{"isNext":true},"itemList":[{...}]} gives
            // hasNext true and a one-bean list. If search or itemList is absent, this method makes
            // no view callback.
            @Override
            public void onSuccess(String response) {
                try {

                    String decrypt = aesUtils.decrypt(response);

                    JSONObject jsonObject = new JSONObject(decrypt);

                    JSONObject searchObject = jsonObject.optJSONObject("search");

                    if (searchObject != null) {

                        // optBoolean returns false when isNext is missing, so a missing flag reads
                        // as no further page.
                        boolean hasNext = searchObject.optBoolean("isNext");

                        // itemList is read from the top-level object, not from inside search.
                        JSONArray itemList = jsonObject.optJSONArray("itemList");

                        if (itemList != null) {

                            List<DoorLockTempPasswordBean> dataValueList = new ArrayList<>();

                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemObject = itemList.optJSONObject(i);
                                DoorLockTempPasswordBean bean = new DoorLockTempPasswordBean();
                                // optString returns an empty string for a missing key, so absent
                                // fields end up as empty strings rather than null.
                                bean.setDeviceId(itemObject.optString("deviceId"));
                                bean.setPassword(itemObject.optString("password"));
                                bean.setStartTime(itemObject.optString("startTime"));
                                bean.setEndTime(itemObject.optString("endTime"));
                                dataValueList.add(bean);
                            }

                            if (getView() != null) {
                                getView().getDoorLockTempPwdResult(hasNext, dataValueList);
                            }

                        }


                    }


                } catch (JSONException e) {
                    // A body that is not valid JSON is logged and reported to the view as an error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().getDoorLockTempPwdError(e.getMessage());
                    }
                }

            }
        });
    }

    /**
     * clear disposes every collected request so their callbacks stop after destroy, and the
     * container can still accept new ones.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
