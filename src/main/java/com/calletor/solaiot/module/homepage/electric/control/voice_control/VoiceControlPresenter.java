/*
 * Presenter for the voice panel screen: it turns view requests into server calls through two
 * models and reports the outcomes back through VoiceControlContract.View. Each call adds its
 * Disposable to a shared CompositeDisposable in startRequest, and onDestroy clears that container.
 * Delete and rename send a JSON body and drive the loading dialog and toasts. The list call
 * decrypts the response with the cloud AES instance and maps each JSON object to an ElectricBean.
 * Every view callback first checks that getView() is not null.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.model.WifiControllerModel;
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
 * 语音控制器
 */
public class VoiceControlPresenter extends BasePresenter<VoiceControlContract.View> implements VoiceControlContract.Presenter {

    /**
     * This cloud instance decrypts the list response in listSubScrElectric.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final VoicePanelModel voicePanelModel = new VoicePanelModel();
    public final WifiControllerModel wifiControllerModel = new WifiControllerModel();
    /**
     * Holds the requests of all three calls so that onDestroy can dispose them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static AESUtils getAesUtils(VoiceControlPresenter presenter) {
        return presenter.aesUtils;
    }

    public static CompositeDisposable getDisposables(VoiceControlPresenter presenter) {
        return presenter.disposables;
    }

    @Override
    public void deleteElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int position) {
        try {
            // The body carries the four ids that locate the device within family, floor and room.
            // If building it throws JSONException, the trace is printed and no request is sent, so
            // the view receives no callback at all.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            wifiControllerModel.doDeleteIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void endRequest() {
                    // Hides the loading dialog that startRequest showed, after success or failure.
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (getView() != null) {
                        getView().showFailedToast(errorMsg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void startRequest(Disposable disposable) {
                    // Adding the disposable lets onDestroy cancel the call; the loading dialog
                    // then shows the deleting text.
                    disposables.add(disposable);
                    if (getView() != null) {
                        getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                    }
                }

                @Override
                public void onSuccess(String data) {
                    if (getView() != null) {
                        // The success toast comes before deleteElectricSuccess, which posts the
                        // delete event for this position.
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                        getView().deleteElectricSuccess(position);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void listSubScrElectric(int appFamilyId, int appElectricId) {
        // Unlike delete and rename, this call shows no loading dialog; the activity shows its own
        // loading view before calling.
        voicePanelModel.doListSubScrElectric(appFamilyId, appElectricId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Ends the pull-to-refresh animation whether the request succeeded or not.
                    getView().listSubScrElectricFinish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Transport-level errors switch the screen to the no-network view.
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // code 2: no data
                if (code == 2) {
                    // A result with no data is handled as a normal outcome: the content view plus
                    // the empty placeholder. Any other code shows the error view with the server
                    // message.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().listSubScrElectricEmpty();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body must decrypt to a JSON array of device objects. A JSONException
                    // after decryption is logged and the error view is shown.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<ElectricBean> electricList = new ArrayList<>();
                    // Each element is mapped field by field; the opt getters return defaults for
                    // missing keys instead of throwing. For example, {"appElectricId":5} still
                    // yields a bean with id 5 and a homeId of 0.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        ElectricBean electricBean = new ElectricBean();
                        electricBean.setAppElectricId(jsonObject.optInt("appElectricId"));
                        electricBean.setCheckingTime(jsonObject.optInt("checkingTime"));
                        electricBean.setDevid(jsonObject.optString("devid"));
                        electricBean.setElectricId(jsonObject.optString("electricId"));
                        electricBean.setElectricName(jsonObject.optString("electricName"));
                        electricBean.setElectricType(jsonObject.optString("electricType"));
                        electricBean.setHostElectricId(jsonObject.optInt("hostElectricId"));
                        electricBean.setIp(jsonObject.optString("ip"));
                        electricBean.setIsFailed(jsonObject.optInt("isFailed"));
                        electricBean.setDeviceIsValid(jsonObject.optInt("deviceIsValid"));
                        electricBean.setLevel(jsonObject.optString("level"));
                        electricBean.setNodeId(jsonObject.optLong("nodeId"));
                        electricBean.setPort(jsonObject.optInt("port"));
                        electricBean.setSort(jsonObject.optInt("sort"));
                        electricBean.setSource(jsonObject.optInt("source"));
                        electricBean.setZwaveType(jsonObject.optString("zwaveType"));
                        electricBean.setDevicePwd(jsonObject.optString("devicePwd"));
                        electricBean.setParentElectricId(jsonObject.optString("parentElectricId"));
                        electricBean.setCollectFlag(jsonObject.optInt("collectFlag"));
                        electricBean.setRoomName(jsonObject.optString("roomName"));
                        electricBean.setAccount(jsonObject.optString("account"));
                        electricBean.setPassword(jsonObject.optString("password"));
                        // The server key homeIdWifi fills homeId, which the activity uses to load
                        // the home before an SDK rename or delete.
                        electricBean.setHomeId(jsonObject.optLong("homeIdWifi"));
                        electricList.add(electricBean);
                    }
                    // The view is updated only after the whole array is mapped, so a partial list
                    // is never shown.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().listSubScrElectricSuccess(electricList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the error view with the exception message.
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void modifyElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, int position) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            // Same body as delete plus deviceName, which carries the new name.
            jsonObject.put("deviceName", electricName);
            wifiControllerModel.doModifyIrElectric(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void endRequest() {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (getView() != null) {
                        getView().showFailedToast(errorMsg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }

                @Override
                public void startRequest(Disposable disposable) {
                    disposables.add(disposable);
                    if (getView() != null) {
                        // Registers the call for cancellation, then shows the loading dialog with
                        // the modifying text.
                        getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                    }
                }

                @Override
                public void onSuccess(String data) {
                    if (getView() != null) {
                        getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                        // The name and position go back so the view can patch that row and
                        // broadcast the change.
                        getView().modifyElectricNameSuccess(electricName, position);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every registered request but keeps the container usable, so no
            // callback from those requests reaches the view after the screen is destroyed.
            disposables.clear();
        }
    }
}
