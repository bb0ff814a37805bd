/*
 * Runs the network requests behind the sub-unit settings screen through AirModel and turns each
 * result into view calls. Each request adds its Disposable to one shared CompositeDisposable,
 * which is cleared in onDestroy to cancel any request still running. Rename and delete report
 * through loading dialogs and toasts. The detail request drives the page's status view instead,
 * and its AES-encrypted response is decrypted before parsing.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionControllerSubSetPresenter extends BasePresenter<AirConditionControllerSubSetContract.View> implements AirConditionControllerSubSetContract.Presenter {


    public final AirModel airModel = new AirModel();

    /**
     * The CLOUD instance decrypts the detail response body, which arrives as an encrypted string.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String remoteId) {
        airModel.doModifyAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricName, remoteId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                // Each callback checks for a view first, because the response can arrive after the
                // view has detached.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // The view gets the name that was sent, not anything from the response body.
                    getView().modifyAirElectricSuccess(electricName);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    // Both error paths only show a toast, so the screen keeps the old name.
                    getView().showFailedToast(error);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }
        });
    }

    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId) {
        airModel.doDeleteAirElectric(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // The view posts the delete event and finishes, so the success toast is shown
                    // just before the screen closes.
                    getView().deleteAirElectricSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    getView().showFailedToast(error);
                }
            }


            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }
        });
    }

    @Override
    public void getSubAirDetail(int appFamilyId, String electricId, String remoteId) {
        airModel.doSubAirDetail(appFamilyId, electricId, remoteId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    // Uses the full-page loading view rather than a dialog, because this request
                    // fills the page's content.
                    getView().showLoadingView();
                }
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // Decrypts first, then expects a "parentAir" object; a missing object throws
                    // JSONException, but optString gives an empty string when only the name is
                    // missing.
                    JSONObject object = new JSONObject(aesUtils.decrypt(s));
                    JSONObject parentAir = object.getJSONObject("parentAir");
                    String controllerId = parentAir.optString("electricName");
                    if (getView() != null) {
                        getView().getSubAirDetailSuccess(controllerId);
                    }
                } catch (JSONException e) {
                    // On a parse failure the controller label stays unset, but the content view is
                    // still shown below so the page does not stay on loading.
                    e.printStackTrace();
                }
                if (getView() != null) {
                    getView().showContentView();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    // onError shows the no-network view and onFailed shows the error view; both
                    // offer the activity's retry listener.
                    getView().showNoNetworkView(error);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every request added so far, so no callback runs against the presenter
            // after teardown.
            disposables.clear();
        }
    }
}
