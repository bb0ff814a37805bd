/*
 * Loads and saves a lock's passage mode config through TTLockModel and passes results to the View.
 * The load reply is AES-decrypted with the CLOUD instance, parsed as JSON and handed to
 * View.getPassageModeConfig together with the state view changes. The save call reports success
 * with the passageMode it was asked to set. Each request's Disposable joins a shared
 * CompositeDisposable that onDestroy clears, and every View call first checks that getView() is
 * not null.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：门锁：常开Presenter层
 */
public class TTLockNormallyOpenPresenter extends BasePresenter<TTLockNormallyOpenContract.View> implements TTLockNormallyOpenContract.Presenter {

    public final TTLockModel model = new TTLockModel();

    /**
     * Decrypts the load reply before it is parsed as JSON.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getPassageModeConfig(int familyId, String electricId) {
        model.doGetPassageModeConfig(familyId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Tracking the Disposable lets onDestroy cancel a request still in flight.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // optInt returns 0 for a missing key, so a reply without passageMode reaches
                    // the View as 0. On JSONException only the stack trace is printed and no
                    // content view is shown.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    int passageMode = jsonObject.optInt("passageMode");
                    int autoUnlock = jsonObject.optInt("autoUnlock");
                    // optJSONArray returns null when weekDays is absent, which weekdaysToText
                    // turns into empty text.
                    JSONArray weekdays = jsonObject.optJSONArray("weekDays");
                    int isAllDay = jsonObject.optInt("isAllDay");
                    // startDate and endDate are minutes since midnight.
                    int startTime = jsonObject.optInt("startDate");
                    int endTime = jsonObject.optInt("endDate");
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getPassageModeConfig(passageMode, autoUnlock, weekdays, isAllDay, startTime, endTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // A server-side failure shows the error view, whose retry reloads the config.
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // A network error shows the no-network view instead.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                // It is not implemented
            }
        });
    }

    @Override
    public void passageModeConfig(int familyId, String electricId, int deviceType, int passageMode, int autoUnlock, int startTime, int endTime, int isAllDay, JSONArray weekDays) {

        model.doPassageModeConfig(familyId, electricId, deviceType, passageMode, autoUnlock, startTime, endTime, isAllDay, weekDays, new BaseObserver<String>() {


            @Override
            public void startRequest(Disposable d) {
                // No loading view here, since the activity already showed a loading dialog before
                // talking to the lock.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.setting_successful));
                    // passageMode is the value this call was asked to set, not one read from the
                    // reply.
                    getView().passageModeConfigSuccess(passageMode);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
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
                    // Hides the activity's loading dialog after success or failure.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Clearing cancels pending requests, so their callbacks never reach a destroyed view.
        if (disposables != null)
            disposables.clear();
    }
}
