/*
 * Fetches and updates a lock's Wi-Fi settings through TTLockModel and reports the results to the
 * view. networkDetail decrypts the response with the cloud AES instance, reads JSON fields and
 * routes each outcome to the content, empty, error or no-network state. updateSetting sends the
 * flipped power-saving mode and hands that flipped value back to the view. Both requests add their
 * Disposable to one CompositeDisposable, which is cleared when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class TTLockNetworkInfoPresenter extends BasePresenter<TTLockNetworkInfoContract.View>
        implements TTLockNetworkInfoContract.Presenter {

    public final TTLockModel ttLockModel;

    public final AESUtils aesUtils;

    public final CompositeDisposable disposables;

    public TTLockNetworkInfoPresenter() {
        ttLockModel = new TTLockModel();
        // Selects the AESUtils instance keyed by CLOUD; networkDetail responses are decrypted with
        // it.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Clearing disposes requests still in flight, so their observers stop delivering
            // results to a destroyed screen.
            disposables.clear();
        }
    }

    @Override
    public void networkDetail(int appFamilyId, String electricId) {
        ttLockModel.doNetworkDetail(appFamilyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Tracked so that onDestroy can cancel this request.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is encrypted, so it must be decrypted before it can be parsed as
                    // JSON.
                    String decrypt = aesUtils.decrypt(data);
                    JSONObject jsonObject = new JSONObject(decrypt);
                    // optInt yields 0 for a missing key, which the view shows as unknown signal,
                    // unknown sleep mode and offline.
                    int rssiGrade = jsonObject.optInt("rssiGrade");
                    String networkName = jsonObject.optString("networkName");
                    int powerSavingMode = jsonObject.optInt("powerSavingMode");
                    String wifiMac = jsonObject.optString("wifiMac");
                    int isOnline = jsonObject.optInt("isOnline");
                    // The view can already be detached when the response arrives, so every view
                    // call is guarded.
                    if (getView() != null) {
                        getView().networkDetailSuccess(rssiGrade, networkName, powerSavingMode, wifiMac, isOnline);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Error code 2 is treated as "no network configured": the content view is shown
                // with the empty layout rather than an error.
                if (errorCode == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().networkDetailEmpty();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int status, String msg) {
                if (getView() != null) {
                    // onError goes to the no-network view, while onFailed goes to the error view.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void updateSetting(int appFamilyId, String electricId, int configMode, int isState, int powerSavingMode) {

        // Flips the mode: 1 becomes 2, and any other value becomes 1. For example, passing 2 or 0
        // sends 1.
        final int mode = powerSavingMode == 1 ? 2 : 1;
        ttLockModel.doUpdateSetting(appFamilyId, electricId, configMode, isState, mode,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null) {
                            // Hands back the flipped value so the activity's field and label match
                            // what was sent.
                            getView().updateSettingSuccess(mode);
                            getView().showSuccessToast(MyApplication.getInstance().getString(R.string.setting_successful));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                        }
                    }

                    @Override
                    public void onError(int status, String msg) {
                        if (getView() != null) {
                            getView().showFailedToast(msg);
                        }
                    }

                    @Override
                    public void endRequest() {
                        // Closes the loading dialog that setPowerSavingConfig opened before the
                        // SDK write.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
}
