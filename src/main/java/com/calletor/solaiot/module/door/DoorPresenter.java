/*
 * Loads door-access details for a phone number and hands the view a parsed DoorBean. The data
 * comes from a locally cached encrypted string or from a network request through the
 * entrance-guard model. getDoorDetail chooses between the cache and the network, while
 * getDoorDetailByCloud always requests and reacts only to success or failure code 2. Both store
 * the raw encrypted response in AppCacheUtils before parsing, so the cache holds what
 * parseDoorDetail decrypts, or an empty string after code 2. Each request's Disposable goes into
 * one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.door;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.door.DoorBean;
import com.calletor.solaiot.bean.door.DoorDeviceBean;
import com.calletor.solaiot.model.EntranceGuardModel;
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

public class DoorPresenter extends BasePresenter<DoorContract.View> implements DoorContract.Presenter {

    /**
     * 门禁model
     */
    public final EntranceGuardModel entranceGuardModel = new EntranceGuardModel();
    /**
     * Decrypts both fresh and cached responses in parseDoorDetail, since both are kept in the same
     * encrypted form.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 订阅管理
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void getDoorDetail(String phone, boolean preferCache) {
        // Read once up front; the branches below decide from this value and preferCache whether to
        // show the cache, request, or both.
        String result = AppCacheUtils.getInstance().getDoorData();
        // With preferCache true and a cache present, the cache is shown and no request is made.
        if (!TextUtils.isEmpty(result) && preferCache) {
            parseDoorDetail(result);
            if (getView() != null) {
                getView().getDoorDetailFinish();
            }
        } else {
            // A request is made when the cache is empty, whatever the connectivity, or when the
            // cache exists and the device is connected. With preferCache false, a cache present
            // and no connection, the else branch shows the cached detail instead.
            if (TextUtils.isEmpty(result) || NetworkUtils.isConnected()) {
                entranceGuardModel.doGetDoorDetail(phone, new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void endRequest() {
                        // In the request path, getDoorDetailFinish comes from endRequest, while
                        // the cache branches call it right after parsing.
                        if (getView() != null) {
                            getView().getDoorDetailFinish();
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        AppCacheUtils.getInstance().setDoorData(result);
                        parseDoorDetail(result);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Falls back to the cached detail on error; the no-network view appears
                        // only when no cache exists.
                        String result = AppCacheUtils.getInstance().getDoorData();
                        if (!TextUtils.isEmpty(result)) {
                            parseDoorDetail(result);
                        } else {
                            if (getView() != null) {
                                getView().showNoNetworkView(errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        if (getView() != null) {
                            // Code 2 empties the cache, so the next getDoorDetail finds no cache
                            // and goes to the network; any other code keeps the cache and shows
                            // the error view.
                            if (code == 2) {
                                AppCacheUtils.getInstance().setDoorData("");
                                getView().showEmptyView(errorMsg);
                            } else {
                                getView().showErrorView(errorMsg);
                            }
                        }
                    }
                });
            } else {
                parseDoorDetail(result);
                if (getView() != null) {
                    getView().getDoorDetailFinish();
                }
            }
        }
    }

    /**
     * 从云端获取门禁详情并更新本地缓存
     */
    @Override
    public void getDoorDetailByCloud(String phone) {
        // No loading or finish callbacks are sent here, and onError and failure codes other than 2
        // leave the view untouched; the view changes only through parseDoorDetail or the empty
        // view.
        entranceGuardModel.doGetDoorDetail(phone, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String result) {
                AppCacheUtils.getInstance().setDoorData(result);
                parseDoorDetail(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (code == 2) {
                    AppCacheUtils.getInstance().setDoorData("");
                    if (getView() != null) {
                        getView().showEmptyView(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 生命周期销毁
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every pending request but keeps the container usable.
            disposables.clear();
        }
    }

    /**
     * 解析json
     */
    public final void parseDoorDetail(String result) {
        try {
            // Only JSONException is caught; on such a failure the view receives neither
            // showContentView nor a DoorBean.
            String decrypt = aesUtils.decrypt(result);
            JSONObject jsonObject = new JSONObject(decrypt);
            DoorBean doorBean = new DoorBean();
            // The opt calls return 0 or an empty string for missing keys, so absent fields do not
            // throw.
            doorBean.setEmpId(jsonObject.optInt("empId"));
            doorBean.setQrCode(jsonObject.optString("qrCode"));
            doorBean.setFloor(jsonObject.optString("floor"));
            doorBean.setBlueKey(jsonObject.optString("blueKey"));
            // Without a devices array, setDoorDeviceBeanList is never called and the bean keeps
            // whatever default DoorBean has.
            JSONArray devicesArray = jsonObject.optJSONArray("devices");
            if (devicesArray != null) {
                List<DoorDeviceBean> doorDeviceBeans = new ArrayList<>();
                DoorDeviceBean bean;
                // 遍历 jsonArray 数组，把每一个对象转成 json 对象
                for (int i = 0; i < devicesArray.length(); i++) {
                    JSONObject eachJob = devicesArray.optJSONObject(i);
                    bean = new DoorDeviceBean();
                    bean.setCommunityId(eachJob.optInt("communityId"));
                    bean.setDevName(eachJob.optString("devName"));
                    bean.setDeviceId(eachJob.optInt("deviceId"));
                    bean.setDevSn(eachJob.optString("devSn"));
                    bean.setDevMac(eachJob.optString("devMac"));
                    bean.setDeviceModelValue(eachJob.optInt("deviceModelValue"));
                    // The JSON keys differ from the setters here: appEkey feeds setAppKey and
                    // miniEkey feeds setMiniKey.
                    bean.setAppKey(eachJob.optString("appEkey"));
                    bean.setMiniKey(eachJob.optString("miniEkey"));
                    bean.setConnectionStatus(eachJob.optInt("connectionStatus"));
                    doorDeviceBeans.add(bean);
                }
                doorBean.setDoorDeviceBeanList(doorDeviceBeans);
            }
            if (getView() != null) {
                // showContentView runs first so the content replaces any empty, error or
                // no-network view before the data arrives.
                getView().showContentView();
                getView().getDoorDetailSuccess(doorBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 远程开门
     */
    @Override
    public void remoteOpenDoor(String devSn, String phone, String floor) {
        // The loading dialog opens in startRequest and closes in endRequest, and the outcome is
        // reported only as a short toast.
        entranceGuardModel.doRemoteOpenDoor(devSn, phone, floor, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.opening_the_door));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.operator_success));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }
        });


    }
}
