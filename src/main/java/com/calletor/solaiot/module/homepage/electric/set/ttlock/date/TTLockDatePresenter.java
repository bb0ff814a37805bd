/*
 * Runs the server side of the lock time screen. queryLockDate and updateLockDate send the family
 * and device IDs through TTLockModel, decrypt the reply with the cloud AES instance and read its
 * "date" field as milliseconds. Error code 2 from either request calls the View's fail method,
 * which offers Bluetooth; other failures show error states or toasts. Every request's Disposable
 * goes into one shared CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.date;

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

public class TTLockDatePresenter extends BasePresenter<TTLockDateContract.View> implements TTLockDateContract.Presenter {

    public final TTLockModel model;
    public final AESUtils aesUtils;
    /**
     * This holds the subscription of each request, added in startRequest, so onDestroy can cancel
     * all pending ones together.
     */
    public final CompositeDisposable disposables;

    public TTLockDatePresenter() {
        super();
        model = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * These static accessors expose the cloud AES instance and the shared disposable container.
     */
    public static AESUtils aesUtilsOf(TTLockDatePresenter presenter) {
        return presenter.aesUtils;
    }

    public static CompositeDisposable disposablesOf(TTLockDatePresenter presenter) {
        return presenter.disposables;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        super.onDestroy(lifecycleOwner);
        if (disposables != null) {
            // clear disposes every held request and leaves the container usable, so no callback
            // from these requests reaches the destroyed view.
            disposables.clear();
        }
    }

    @Override
    public void queryLockDate(int appFamilyId, String electricId) {
        // Each callback checks getView() for null because the view can detach before the response
        // arrives.
        model.doQueryLockDate(appFamilyId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    // A network-level error shows the no-network state, whose retry button the
                    // activity wires to either the server query or a Bluetooth read.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                    // Error code 2 also opens the Bluetooth read offer; any other failure code
                    // only shows the error view.
                    if (errorCode == 2) {
                        getView().queryLockDateFail();
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is AES-decrypted before parsing. optLong returns 0 when "date"
                    // is missing or not numeric.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    long lockDate = jsonObject.optLong("date");
                    if (getView() != null) {
                        getView().showContentView();
                        getView().queryLockDateSuccess(lockDate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void updateLockDate(int appFamilyId, String electricId) {
        model.doUpdateLockDate(appFamilyId, electricId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // The update shows a loading message rather than the page loading view, so the
                    // current time stays visible during calibration.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.calibration_in_progress));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                if (getView() != null) {
                    // Code 2 hands over to the Bluetooth fallback dialog; other codes only show a
                    // toast.
                    if (errorCode == 2) {
                        getView().updateLockDateFail();
                    } else {
                        getView().showFailedToast(msg);
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    long lockDate = jsonObject.optLong("date");
                    if (getView() != null) {
                        getView().updateLockDateSuccess(lockDate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.calibration_successful));
                }
            }

            @Override
            public void endRequest() {
                // This hides the loading message opened in startRequest once the request finishes.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}
