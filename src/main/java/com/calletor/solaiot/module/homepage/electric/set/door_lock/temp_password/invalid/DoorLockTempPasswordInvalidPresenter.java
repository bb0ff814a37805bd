/*
 * Loads one page of door-lock temporary passwords through DoorLockModel and turns the reply into
 * calls on the invalid-list view. The BaseObserver given to the model decrypts the body, parses it
 * as JSON, builds DoorLockTempPasswordBean objects and reports a result, empty or error. Each view
 * call is guarded by getView(), because a reply can arrive after the view has detached. The
 * request subscriptions gather in one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.invalid;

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

public class DoorLockTempPasswordInvalidPresenter extends BasePresenter<DoorLockTempPasswordInvalidContract.View> implements DoorLockTempPasswordInvalidContract.Presenter {

    public final DoorLockModel doorLockModel = new DoorLockModel();

    /**
     * Decrypts each response body, so the JSON parse below runs on the decrypted text and not on
     * the raw body.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the Disposable of each request from startRequest, so onDestroy can cancel requests
     * that are unfinished.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getDoorLockTempPwd(int status, int page, String electricId) {
        doorLockModel.getDoorLockTempPwd(status, page, electricId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                // Calls showContentView before getDoorLockTempPwdFinish, so the status view leaves
                // its loading state and the fragment closes its refresh and load-more indicators.
                if (getView() != null) {
                    getView().showContentView();
                    getView().getDoorLockTempPwdFinish();
                }
            }

            @Override
            public void onError(int statusCode, String msg) {
                // Only the message is passed on, and the statusCode is not used.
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

            // Trace: {"search":{"isNext":false},"itemList":[]} after decryption yields hasNext
            // false and an empty list, which still goes to getDoorLockTempPwdResult. If search or
            // itemList is missing, this method does not call the view.
            @Override
            public void onSuccess(String response) {
                try {

                    String decrypt = aesUtils.decrypt(response);

                    JSONObject jsonObject = new JSONObject(decrypt);

                    JSONObject searchObject = jsonObject.optJSONObject("search");

                    if (searchObject != null) {

                        // A missing isNext reads as false through optBoolean, which the fragment
                        // treats as the last page.
                        boolean hasNext = searchObject.optBoolean("isNext");

                        // itemList sits at the top level of the object, beside search rather than
                        // inside it.
                        JSONArray itemList = jsonObject.optJSONArray("itemList");

                        if (itemList != null) {

                            List<DoorLockTempPasswordBean> dataValueList = new ArrayList<>();

                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemObject = itemList.optJSONObject(i);
                                DoorLockTempPasswordBean bean = new DoorLockTempPasswordBean();
                                // A missing key gives an empty string through optString, not null.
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
                    // Malformed JSON is logged and reported to the view as an error.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().getDoorLockTempPwdError(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Disposing the collected requests keeps their callbacks from running after destroy, and clear
     * leaves the container reusable.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
