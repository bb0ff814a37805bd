/*
 * Loads a lock's detail record and sends remote unlock requests for the view through TTLockModel.
 * Detail responses arrive encrypted, and the raw string is cached under the lock MAC.
 * parseLockDetail decrypts a response with the CLOUD AES instance and turns it into a
 * TTLockDetailBean. The cache is read when the device is offline or the request reports an error,
 * so a lock seen before can still be shown. Each request's Disposable goes into one
 * CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class TTLockPresenter extends BasePresenter<TTLockContract.View> implements TTLockContract.Presenter {

    public final TTLockModel lockModel = new TTLockModel();
    /**
     * One AES instance serves both fresh and cached responses, since both are kept in the same
     * encrypted form.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects every request this presenter starts so that onDestroy can cancel them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getLockDetail(int lockId, String lockMac, String hardwareVersion) {
        // Offline: fall back to the cached lock details if there are any
        if (!NetworkUtils.isConnected()) {
            String lockDetailsData = AppCacheUtils.getInstance().getTTLockDetailsData(lockMac);
            if (!TextUtils.isEmpty(lockDetailsData)) {
                parseLockDetail(lockDetailsData);
                // No request is made on this path, so the finish callback is sent here directly.
                getView().getLockDetailFinish();
                return;
            }
        }
        // Reached when online, or when offline with no cached data; in the second case the request
        // still goes out and its error handler decides what the view shows.
        lockModel.doGetLockDetail(lockId, lockMac, hardwareVersion, new BaseObserver<String>() {
            @Override
            public void onError(int code, String failed) {
                // On error, cached data for the same MAC comes before the no-network view;
                // showNoNetworkView is reached only when the cache is empty or absent.
                String lockDetailsData = AppCacheUtils.getInstance().getTTLockDetailsData(lockMac);
                if (!TextUtils.isEmpty(lockDetailsData)) {
                    parseLockDetail(lockDetailsData);
                    return;
                }
                if (getView() != null) {
                    getView().showNoNetworkView(failed);
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                if (getView() != null) {
                    getView().showErrorView(failed);
                }
            }

            @Override
            public void onSuccess(String result) {
                // The response is cached as received, before decryption, so the fallback paths can
                // pass cached data to parseLockDetail unchanged.
                AppCacheUtils.getInstance().setTTLockDetailsData(lockMac, result);
                parseLockDetail(result);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getLockDetailFinish();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // Registered so that onDestroy can dispose the request if the screen closes first.
                disposables.add(disposable);
            }
        });
    }

    @Override
    public void remoteUnlock(int lockId, String lockMac) {
        lockModel.doRemoteUnlock(lockId, lockMac, new BaseObserver<String>() {

            @Override
            public void onError(int code, String failed) {
                if (getView() != null) {
                    getView().showFailedToast(failed);
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.unlocked_successfully));
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                if (getView() != null) {
                    getView().showFailedToast(failed);
                }
            }

            @Override
            public void endRequest() {
                // Pairs with the loading dialog that startRequest shows.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    // The loading dialog is shown only after the request has been registered for
                    // disposal.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.unlocking_in_progress));
                }
            }

        });
    }

    /**
     * Decrypts the payload and reads three parts. masterKey supplies the lock and key identity,
     * the passage mode and the remote-enable flag. lockInfo supplies device settings and
     * revisions, and phone comes from the top level. A missing field becomes an empty string or 0
     * through optString or optInt. A missing masterKey or lockInfo object throws JSONException,
     * which is only printed, so the view then gets neither content nor a success call.
     */
    public final void parseLockDetail(String status) {
        String decrypt = aesUtils.decrypt(status);
        try {
            JSONObject jsonObject = new JSONObject(decrypt);
            JSONObject masterKey = jsonObject.getJSONObject("masterKey");
            JSONObject lockInfo = jsonObject.getJSONObject("lockInfo");
            TTLockDetailBean lockDetailBean = new TTLockDetailBean();
            lockDetailBean.setLockData(masterKey.optString("lockData"));
            lockDetailBean.setLockMac(masterKey.optString("lockMac"));
            lockDetailBean.setElectricQuantity(masterKey.optInt("electricQuantity"));
            lockDetailBean.setFeatureValue(masterKey.optString("featureValue"));
            lockDetailBean.setLockName(masterKey.optString("lockName"));
            lockDetailBean.setLockAlias(masterKey.optString("lockAlias"));
            lockDetailBean.setLockId(masterKey.optInt("lockId"));
            lockDetailBean.setRemoteEnable(masterKey.optInt("remoteEnable"));
            lockDetailBean.setAutoLockTime(lockInfo.optInt("autoLockTime"));
            lockDetailBean.setPassageMode(masterKey.optInt("passageMode"));
            lockDetailBean.setLockSound(lockInfo.optInt("lockSound"));
            lockDetailBean.setTamperAlert(lockInfo.optInt("tamperAlert"));
            lockDetailBean.setPrivacyLock(lockInfo.optInt("privacyLock"));
            lockDetailBean.setKeyName(masterKey.optString("keyName"));
            lockDetailBean.setKeyId(masterKey.optInt("keyId"));
            lockDetailBean.setSoundVolume(lockInfo.optInt("soundVolume"));
            lockDetailBean.setOpenDirection(lockInfo.optInt("openDirection"));
            lockDetailBean.setModelNum(lockInfo.optString("modelNum"));
            lockDetailBean.setHardwareRevision(lockInfo.optString("hardwareRevision"));
            lockDetailBean.setFirmwareRevision(lockInfo.optString("firmwareRevision"));
            lockDetailBean.setNoKeyPwd(masterKey.optString("noKeyPwd"));
            lockDetailBean.setPhone(jsonObject.optString("phone"));
            // The view may already be detached when a cached or late response is parsed.
            if (getView() != null) {
                getView().showContentView();
                getView().getLockDetailSuccess(lockDetailBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every collected request and leaves the container usable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
