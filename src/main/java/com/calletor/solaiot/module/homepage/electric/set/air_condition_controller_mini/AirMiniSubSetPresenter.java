/*
 * Runs the three cloud requests for the sub-device settings screen through AirMiniModel and turns
 * their outcomes into view calls. Each request adds its Disposable to one shared
 * CompositeDisposable in startRequest. onDestroy clears that container, so requests still pending
 * when the lifecycle owner is destroyed are disposed. Every callback checks getView() for null
 * before touching the view. Only the detail request reads the response body, decrypting it with
 * the cloud AES instance and parsing it as JSON; modify and delete only report success or failure.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class AirMiniSubSetPresenter extends BasePresenter<AirMiniSubSetContract.View> implements AirMiniSubSetContract.Presenter {

    /**
     * These are shared by all three requests; the disposable container is the one cleared in
     * onDestroy.
     */
    public final AirMiniModel airMiniModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public AirMiniSubSetPresenter() {
        airMiniModel = new AirMiniModel();
        // The CLOUD instance is the one used to decrypt detail responses in getSubAirDetail.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 修改电器名称
     *
     * @param appFamilyId  家庭ID
     * @param appFloorId   楼层ID
     * @param appRoomId    房间ID
     * @param appElectricId  电器ID
     * @param electricId 设备ID
     * @param newName      新名称
     */
    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, String newName) {
        airMiniModel.doModifyAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, newName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // Modify shows a blocking loading dialog, which endRequest hides.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // Reports the name that was sent, not anything from the response, whose
                    // content is not read.
                    getView().modifyAirElectricSuccess(newName);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // onFailed and onError are handled alike here, each showing a failure toast with
                // the given message.
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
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

    /**
     * 获取子设备详情
     *
     * @param appFamilyId   家庭ID
     * @param masterDeviceId 主设备ID
     * @param electricId   设备ID
     */
    @Override
    public void getSubAirDetail(int appFamilyId, String masterDeviceId, String electricId) {
        airMiniModel.doSubAirDetail(appFamilyId, masterDeviceId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // Unlike modify and delete, detail uses the full-screen status views instead
                    // of a dialog, which is why its endRequest does nothing.
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The payload arrives as an encrypted string; decrypting and then parsing
                    // gives an object whose parentAir member holds the name.
                    JSONObject resultObject = new JSONObject(aesUtils.decrypt(result));
                    // getJSONObject throws JSONException when parentAir is missing, which skips
                    // the view update; optString returns an empty string when electricName is
                    // absent.
                    JSONObject parentAirObject = resultObject.getJSONObject("parentAir");
                    String electricName = parentAirObject.optString("electricName");
                    if (getView() != null) {
                        getView().getSubAirDetailSuccess(electricName);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The content view is shown whether or not parsing succeeded, so an unparsable
                // body leaves the controller label as it was.
                if (getView() != null) {
                    getView().showContentView();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    // onFailed shows the error view, while onError below shows the no-network
                    // view.
                    getView().showErrorView(errorMessage);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 删除电器
     *
     * @param appFamilyId  家庭ID
     * @param appFloorId   楼层ID
     * @param appRoomId    房间ID
     * @param appElectricId  电器ID
     * @param electricId 设备ID
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId) {
        airMiniModel.doDeleteAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    // deleteAirElectricSuccess posts the delete event and finishes the activity,
                    // so the toast is shown first.
                    getView().deleteAirElectricSuccess();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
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
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every added request but leaves the container usable for later
            // additions, unlike dispose.
            disposables.clear();
        }
    }
}
