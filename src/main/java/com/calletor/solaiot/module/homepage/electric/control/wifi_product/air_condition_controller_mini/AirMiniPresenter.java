/*
 * Drives the AirMini device list screen: loading the devices of a floor and room, deleting one,
 * and renaming one, each through AirMiniModel with an anonymous BaseObserver. The list request
 * decrypts the response with the shared AESUtils instance, maps each JSON object to an
 * AirConditionRemoteControlBean and hands the list to the view. List failures switch the page to a
 * no-network, error or empty state. Delete and rename show a loading dialog from startRequest to
 * endRequest and report through toasts plus a success callback that carries the row position. All
 * request Disposables share one CompositeDisposable that onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:AirMini设备
 */
public class AirMiniPresenter extends BasePresenter<AirMiniContract.View> implements AirMiniContract.Presenter {

    private final AirMiniModel airMiniModel;//模型层

    /**
     * Used only to decrypt the list response; the delete and rename callbacks read no payload.
     */
    private final AESUtils aesUtils;//加解密

    /**
     * Collects the Disposable of every request this presenter starts, so that onDestroy can cancel
     * any that are still running.
     */
    private final CompositeDisposable disposables;

    public AirMiniPresenter() {
        airMiniModel = new AirMiniModel();

        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

        disposables = new CompositeDisposable();
    }

    /**
     * 获取AirMini设备列表
     *
     * @param appFloorId          楼层id
     * @param appRoomId           房间id
     * @param electricType        类型
     */
    @Override
    public void getListAirElectric(int appFloorId, int appRoomId, String electricType) {
        // Loads the devices filtered by floor, room and type; the view's page state (content,
        // empty, error, no network) is set by the callbacks below.
        airMiniModel.doListAir(appFloorId, appRoomId, electricType, new BaseObserver<String>() {
            // Errors show the no-network page rather than a toast, replacing the list content.
            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure code 2 is treated as an empty list, not an error: the content view is
                // shown and getListAirElectricEmpty is called. Any other code, for example 1,
                // shows the error view with the server message.
                if (code==2){
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getListAirElectricEmpty();
                    }
                }else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String info) {
                try {
                    // The payload is encrypted and is decrypted before parsing as a JSON array. A
                    // parse failure is logged and shown on the error view.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(info));
                    // A new list is built per response; an empty array yields an empty list that
                    // still goes to getListAirElectricSuccess, not to getListAirElectricEmpty.
                    List<AirConditionRemoteControlBean> airConditionRemoteControlBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // optInt and optString fall back to defaults for missing keys, so an
                        // object lacking a field still yields a bean instead of an exception.
                        JSONObject dataJson = jsonArray.optJSONObject(i);
                        AirConditionRemoteControlBean airConditionRemoteControlBean = new AirConditionRemoteControlBean();
                        //家庭
                        airConditionRemoteControlBean.setAppFamilyId(dataJson.optInt("appFamilyId"));
                        //楼层
                        airConditionRemoteControlBean.setAppFloorId(dataJson.optInt("appFloorId"));
                        //房间
                        airConditionRemoteControlBean.setAppRoomId(dataJson.optInt("appRoomId"));
                        //列表id
                        airConditionRemoteControlBean.setAppElectricId(dataJson.optInt("appElectricId"));//列表标识
                        //设备id
                        airConditionRemoteControlBean.setElectricId(dataJson.optString("electricId"));
                        //设备名称
                        airConditionRemoteControlBean.setElectricName(dataJson.optString("electricName"));
                        //设备类型
                        airConditionRemoteControlBean.setElectricType(dataJson.optString("electricType"));
                        //外网地址
                        airConditionRemoteControlBean.setOutAddress(dataJson.optString("outAddress"));
                        //内网地址
                        airConditionRemoteControlBean.setInnerAddress(dataJson.optString("innerAddress"));
                        airConditionRemoteControlBean.setDeviceRemoveFlag(dataJson.optInt("deviceRemoveFlag"));
                        //房间名称
                        airConditionRemoteControlBean.setRoomName(dataJson.optString("roomName"));
                        airConditionRemoteControlBeanList.add(airConditionRemoteControlBean);
                    }
                    // showContentView comes before the success callback so the page leaves any
                    // earlier empty or error state before the list is bound.
                    if (getView() != null) {
                        getView().showContentView();
                        //获取列表---成功
                        getView().getListAirElectricSuccess(airConditionRemoteControlBeanList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // Tells the view the list request has ended; this is kept apart from the success,
            // empty and error callbacks above.
            @Override
            public void endRequest() {
                if (getView() != null) {
                    //获取列表----结束
                    getView().getListAirElectricFinish();
                }
            }
        });
    }

    /**
     * 删除Air设备
     *
     * @param appFamilyId            家庭id
     * @param appFloorId             楼层id
     * @param appRoomId              房间id
     * @param appElectricId          设备列表的id
     * @param electricId             设备id
     * @param myDevicesPosition      位置
     */
    @Override
    public void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, int myDevicesPosition) {
        // Deletes one device identified by family, floor, room, list id and device id;
        // myDevicesPosition is not sent to the model and is only echoed back to the view on
        // success.
        airMiniModel.doDeleteAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, new BaseObserver<String>() {
            // Delete errors and failures only show a failure toast, so the list page keeps its
            // current content.
            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            // Besides registering the request, startRequest opens the deleting loading dialog that
            // endRequest later hides.
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            // The response body is ignored; the view gets the captured position, so deleting the
            // row at position 3 ends in deleteAirElectricSuccess(3) after the success toast.
            @Override
            public void onSuccess(String info) {
                if (getView() != null) {
                    //删除成功
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    //删除Air设备---成功
                    getView().deleteAirElectricSuccess(myDevicesPosition);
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
     * 修改名称
     *
     * @param appFamilyId           家庭id
     * @param appFloorId            楼层id
     * @param appRoomId             房间id
     * @param appElectricId         设备列表的id
     * @param electricId            设备id
     * @param electricName          设备名称
     * @param position              位置
     */
    @Override
    public void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, String electricName, int position) {
        // Renames one device; the model receives the ids and the new name, while the position
        // parameter is not sent and only comes back to the view on success.
        airMiniModel.doModifyAir(appFamilyId, appFloorId, appRoomId, appElectricId, electricId, electricName, new BaseObserver<String>() {
            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            // Shows the modifying loading dialog for the length of the request; endRequest hides
            // it.
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            // The response body is unused; success shows the localized success toast before the
            // modify callback.
            @Override
            public void onSuccess(String info) {
                if (getView() != null) {
                    //修改成功
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    //修改成功
                    getView().modifyAirElectricSuccess(electricId, position);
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
     * Clearing disposes each collected request while keeping the container usable; super.onDestroy
     * runs before it.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            disposables.clear();
        }
    }

}
