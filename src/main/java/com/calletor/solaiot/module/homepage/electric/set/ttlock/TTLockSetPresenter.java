/*
 * Runs the door lock settings requests against TTLockModel and routes results back to the attached
 * view. Each method hands the model a BaseObserver whose startRequest registers the subscription
 * in one shared CompositeDisposable, which onDestroy clears so requests still in flight are
 * cancelled with the screen. Deletion removes the lock's cached details and notifies the view, the
 * gateway listing decrypts and parses the reply into beans, and the three update methods send
 * their values without acting on the reply.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockRelationGatewayBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门锁设置
 */
public class TTLockSetPresenter extends BasePresenter<TTLockSetContract.View> implements TTLockSetContract.Presenter {

    /**
     * One model, cipher helper and disposable container per presenter; the container collects
     * every request started by the methods below.
     */
    public final TTLockModel ttLockModel = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void deleteLock(int appFamilyId, int electricId, String lockMac) {
        // Asks the server to remove the lock identified by family, device id and MAC address.
        ttLockModel.deleteLock(appFamilyId, electricId, lockMac, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {
                if (getView() != null) {
                    // Drops the locally cached details stored under this MAC before the view
                    // reacts; this happens only while a view is attached, since the removal sits
                    // inside the null check.
                    AppCacheUtils.getInstance().deleteTTLockDetailsData(lockMac);
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteLockSuccess();
                }
            }

            @Override
            public void onFailed(int flag, String msg) {
                if (getView() != null) {
                    // Failures and errors both surface the server's message as a toast, and
                    // neither touches the cache.
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Hides the loading indicator when the observer reports that the request has
                    // ended.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void listByLock(int familyId, String lockAlias) {
        // Requests the gateways linked to a lock, looked up by family and lock alias.
        ttLockModel.doListByLock(familyId, lockAlias, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {
                try {
                    // The reply is an encrypted string: it is decrypted with the CLOUD instance of
                    // AESUtils and parsed as a JSON array; text that isn't a valid array throws
                    // JSONException, which is only printed, so the view hears nothing.
                    JSONArray arr = new JSONArray(AESUtils.getInstance(AESUtils.CLOUD).decrypt(request));
                    // An empty array returns without a callback, so listByLockSuccess is never
                    // called with an empty list.
                    if (arr.length() == 0) {
                        return;
                    }
                    List<TTLockRelationGatewayBean> gatewayBeans = new ArrayList<>();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject itemObj = arr.optJSONObject(i);
                        TTLockRelationGatewayBean relationGatewayBean = new TTLockRelationGatewayBean();
                        // Each element maps field by field onto a bean; the opt getters give 0 or
                        // an empty string for a missing key instead of throwing, e.g. an entry
                        // without rssi yields rssi 0.
                        relationGatewayBean.setGatewayId(itemObj.optInt("gatewayId"));
                        relationGatewayBean.setGatewayMac(itemObj.optString("gatewayMac"));
                        relationGatewayBean.setGatewayName(itemObj.optString("gatewayName"));
                        relationGatewayBean.setRssi(itemObj.optInt("rssi"));
                        relationGatewayBean.setRssiUpdateDate(itemObj.optLong("rssiUpdateDate"));
                        relationGatewayBean.setGatewayNameBoke(itemObj.optString("gatewayNameBoke"));
                        gatewayBeans.add(relationGatewayBean);
                    }
                    // The view check comes after parsing, so the whole array is processed even
                    // when the screen has already gone.
                    if (getView() != null) {
                        getView().listByLockSuccess(gatewayBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int flag, String msg) {

            }

            @Override
            public void onError(int code, String errorMessage) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing disposes every tracked subscription while leaving the container usable.
        if (mDisposables != null) {
            mDisposables.clear();
        }
    }

    @Override
    public void updateKey(int familyId, String lockAlias, String keyId, int year, int month) {
        // Sends the key id with a year and month value for the lock named by family and alias;
        // like the two methods below, its subscription is tracked for cancellation in onDestroy.
        ttLockModel.doUpdateKey(familyId, lockAlias, keyId, year, month, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {

            }

            @Override
            public void onFailed(int flag, String msg) {

            }

            @Override
            public void onError(int code, String errorMessage) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void updateLockData(int familyId, String lockAlias, String lockData) {
        // Uploads a new lockData string for the lock named by family and alias.
        ttLockModel.doUpdateLockData(familyId, lockAlias, lockData, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {

            }

            @Override
            public void onFailed(int flag, String msg) {

            }

            @Override
            public void onError(int code, String errorMessage) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void updateSetting(int familyId, String lockAlias, int hotel, int hotelCardSector, int openDirection) {
        // Sends the hotel flag, hotel card sector and opening direction as integers for the lock
        // named by family and alias.
        ttLockModel.doUpdateSetting(familyId, lockAlias, hotel, hotelCardSector, openDirection, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onSuccess(String request) {

            }

            @Override
            public void onFailed(int flag, String msg) {

            }

            @Override
            public void onError(int code, String errorMessage) {

            }

            @Override
            public void endRequest() {

            }
        });
    }
}
