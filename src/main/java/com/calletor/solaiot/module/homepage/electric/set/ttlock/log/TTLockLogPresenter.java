/*
 * Mediates between the lock log screen's view and TTLockModel: each public method starts one model
 * request whose BaseObserver reports back to the view, null-checking it every time. Every request
 * registers its Disposable in one shared CompositeDisposable, which onDestroy clears so pending
 * calls stop when the owner is destroyed. Successful detail and record responses are AES-decrypted
 * with the CLOUD key, parsed as JSON and turned into beans for the view. Lock details are also
 * cached per lock MAC through AppCacheUtils, so they can be shown offline or after a network
 * error.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.log;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockLogBean;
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

public class TTLockLogPresenter extends BasePresenter<TTLockLogContract.View> implements TTLockLogContract.Presenter {

    /**
     * Single model instance shared by all four request methods.
     */
    public final TTLockModel model;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public TTLockLogPresenter() {
        model = new TTLockModel();
        // Decrypts response bodies in showLockDetail and in getLockRecord's success path; both
        // expect the CLOUD instance.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // Collects the Disposable from every startRequest callback so onDestroy can cancel
        // whatever is still running.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The parent handles its own lifecycle work first, then pending requests are cleared;
        // clear() disposes them but leaves the container usable.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void clearLockRecord(int lockId, String lockMac) {
        // The loading dialog opens in startRequest and closes in endRequest. Both failure kinds
        // only toast the message, so the view's record list stays as it was unless
        // clearLockRecordSuccess fires.
        model.doClearLockRecord(lockId, lockMac, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading("清空中");
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showToastShort("清空成功");
                    getView().clearLockRecordSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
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
    public void getLockDetail(int lockId, String lockMac, String serviceId) {
        // Offline with a non-empty cache, the cached detail is shown and no request is made.
        // Offline with an empty cache still falls through to the request.
        if (!NetworkUtils.isConnected()) {
            //没网络
            String data = AppCacheUtils.getInstance().getTTLockDetailsData(lockMac);
            if (!TextUtils.isEmpty(data)) {
                //数据不为空，解析数据
                showLockDetail(data);
                return;
            }
        }
        // No loading is shown and endRequest does nothing, so the view changes only through
        // showLockDetail, showErrorView or nothing at all.
        model.doGetLockDetail(lockId, lockMac, serviceId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                //保存缓存
                AppCacheUtils.getInstance().setTTLockDetailsData(lockMac, data);
                //请求成功
                showLockDetail(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A transport error falls back to the cached detail for this MAC. With no cache
                // the view is left unchanged, unlike onFailed, which shows the error view.
                String data = AppCacheUtils.getInstance().getTTLockDetailsData(lockMac);
                if (!TextUtils.isEmpty(data)) {
                    showLockDetail(data);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 详情
     */
    private void showLockDetail(String data) {
        try {
            // Both getJSONObject calls throw if "masterKey" or "lockInfo" is missing. The catch
            // below swallows that, so the view then gets neither showContentView nor a bean.
            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
            JSONObject masterKey = jsonObject.getJSONObject("masterKey");
            JSONObject lock = jsonObject.getJSONObject("lockInfo");

            TTLockDetailBean bean = new TTLockDetailBean();
            // The opt getters fill missing keys with "" or 0 rather than failing. Fields come from
            // three places: key and lock identity from masterKey, settings and hardware details
            // such as sound, volume and revisions from lockInfo, and phone from the top level.
            bean.setLockData(masterKey.optString("lockData"));
            bean.setLockMac(masterKey.optString("lockMac"));
            bean.setElectricQuantity(masterKey.optInt("electricQuantity"));
            bean.setFeatureValue(masterKey.optString("featureValue"));
            bean.setLockName(masterKey.optString("lockName"));
            bean.setLockAlias(masterKey.optString("lockAlias"));
            bean.setLockId(masterKey.optInt("lockId"));
            bean.setRemoteEnable(masterKey.optInt("remoteEnable"));
            bean.setAutoLockTime(lock.optInt("autoLockTime"));
            bean.setPassageMode(masterKey.optInt("passageMode"));
            bean.setLockSound(lock.optInt("lockSound"));
            bean.setTamperAlert(lock.optInt("tamperAlert"));
            bean.setPrivacyLock(lock.optInt("privacyLock"));
            bean.setKeyName(masterKey.optString("keyName"));
            bean.setKeyId(masterKey.optInt("keyId"));
            bean.setSoundVolume(lock.optInt("soundVolume"));
            bean.setOpenDirection(lock.optInt("openDirection"));
            bean.setModelNum(lock.optString("modelNum"));
            bean.setHardwareRevision(lock.optString("hardwareRevision"));
            bean.setFirmwareRevision(lock.optString("firmwareRevision"));
            bean.setNoKeyPwd(masterKey.optString("noKeyPwd"));
            bean.setPhone(jsonObject.optString("phone"));

            if (getView() != null) {
                // The content view is switched on before the bean arrives, so the view can fill an
                // already visible layout.
                getView().showContentView();
                getView().getLockDetailSuccess(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLockRecord(int lockId, String lockMac, int pageNo, boolean isPullDown) {
        // pageNo goes to the model. isPullDown is never read here and is only handed back in
        // getLockRecordResult, so the view can decide whether to replace or append the list.
        model.doListLockRecord(lockId, lockMac, pageNo, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    // A page is delivered only when both "search" and "itemList" are present. If
                    // either is missing, the view gets only getLockRecordFinish from endRequest.
                    JSONObject page = jsonObject.optJSONObject("search");
                    if (page != null) {
                        // isNext defaults to false when absent, so the view treats the page as the
                        // last one.
                        boolean isNext = page.optBoolean("isNext");

                        JSONArray array = jsonObject.optJSONArray("itemList");
                        if (array != null) {
                            List<TTLockLogBean> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                TTLockLogBean bean = new TTLockLogBean();
                                bean.setRecordId(object.optLong("recordId"));
                                bean.setLockId(object.optInt("lockId"));
                                bean.setServerDate(object.optLong("serverDate"));
                                bean.setServerDateTime(object.optString("serverDateTime"));
                                bean.setRecordTypeFromLock(object.optInt("recordTypeFromLock"));
                                bean.setRecordType(object.optInt("recordType"));
                                bean.setSuccess(object.optInt("success"));
                                bean.setLockDate(object.optLong("lockDate"));
                                bean.setLockDateTime(object.optString("lockDateTime"));
                                bean.setKeyboardPwd(object.optString("keyboardPwd"));
                                bean.setUsername(object.optString("username"));
                                list.add(bean);
                            }

                            if (getView() != null) {
                                // Unlike showLockDetail, results are handed over before
                                // showContentView.
                                getView().getLockRecordResult(isNext, list, isPullDown);
                                getView().showContentView();
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // Code 2 is handled as "no records", showing the content view with the empty
                    // state. Any other failure code shows the error view with the message.
                    if (code == 2) {
                        //没有数据
                        getView().showContentView();
                        getView().getLockRecordEmpty();
                    } else {
                        //其他错误
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Transport errors show the no-network view, while business failures go to
                    // onFailed.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Runs after each outcome, so the view can stop refresh or load-more
                    // indicators whatever the result.
                    getView().getLockRecordFinish();
                }
            }
        });
    }

    @Override
    public void uploadLockRecord(int lockId, String lockMac, String lockData) {
        // startRequest only registers the Disposable, but endRequest still calls hideLoading after
        // each outcome. On success the view gets a localized "read successfully" toast and
        // uploadLockRecordSuccess; failures only toast the message.
        model.doUploadLockRecord(lockId, lockMac, lockData, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.read_successfully));
                    getView().uploadLockRecordSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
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
}
