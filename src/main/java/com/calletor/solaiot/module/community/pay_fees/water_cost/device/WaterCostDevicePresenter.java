/*
 * Presenter for the water device screen that runs four requests through CommunityModel: loading
 * device details, switching the tap, syncing the meter and the unpaid bill action. Each observer
 * adds its Disposable to one shared CompositeDisposable when the request starts, and onDestroy
 * clears that set. costDetail decrypts the reply, maps its "device" object into a
 * PayFeesDeviceBean and chooses between the content, empty, error and no-network pages. The other
 * three requests open a loading dialog, close it in endRequest and report the outcome with toasts.
 * Every view call checks getView() first, so a callback that arrives while no view is attached
 * does nothing.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.device;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.community.PayFeesDeviceBean;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 缴费-用水费-设备信息P
 * </pre>
 */
public class WaterCostDevicePresenter extends BasePresenter<WaterCostDeviceContract.View> implements WaterCostDeviceContract.Presenter {
    /**
     * Entry point for the community requests; each of the four methods below calls one of its
     * methods with its own inline observer.
     */
    public final CommunityModel communityModel = new CommunityModel();
    /**
     * Used only by costDetail to decrypt its reply; the other callbacks here never read their
     * result string.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of every started request, so onDestroy can cancel any that are still
     * running; all four methods share it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void costDetail(String phoneNumber, int communityId, int structureId, int type) {
        // No loading dialog is opened for this request; its outcome is shown only as a page state:
        // content, empty, error or no network.
        communityModel.doCostDetail(phoneNumber, communityId, structureId, type, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A JSONException from the payload is printed and leads to the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    // optJSONObject returns null when "device" is absent or is not an object, and
                    // that case falls through to the empty view.
                    JSONObject deviceObj = jsonObject.optJSONObject("device");
                    // A device whose "id" is missing or JSON null also counts as no device, so the
                    // page shows empty instead of a bean with id 0.
                    if (deviceObj != null && !deviceObj.isNull("id")) {
                        PayFeesDeviceBean payFeesDeviceBean = new PayFeesDeviceBean();
                        // Missing text fields come back from optString as empty strings, and a
                        // missing "onLine" comes back as false, so these setters never receive
                        // null.
                        payFeesDeviceBean.setMeterTime(deviceObj.optString("meterTime"));
                        payFeesDeviceBean.setAddress(deviceObj.optString("address"));
                        // The meter is formatted to two decimals with a period, whatever the
                        // phone's locale: 3.456 becomes "3.46" and 7 becomes "7.00". A missing or
                        // non-numeric meter gives NaN, which prints as "NaN".
                        payFeesDeviceBean.setMeter(String.format(Locale.CANADA, "%.2f", deviceObj.optDouble("meter")));
                        payFeesDeviceBean.setId(deviceObj.optInt("id"));
                        payFeesDeviceBean.setSn(deviceObj.optString("sn"));
                        payFeesDeviceBean.setType(deviceObj.optString("type"));
                        payFeesDeviceBean.setOnLine(deviceObj.optBoolean("onLine"));
                        payFeesDeviceBean.setDeviceSwitch(deviceObj.optString("switch"));
                        payFeesDeviceBean.setUnit(deviceObj.optString("unit"));
                        if (getView() != null) {
                            getView().showContentView();
                            getView().costDetailSuccess(payFeesDeviceBean);
                        }
                    } else {
                        if (getView() != null) {
                            getView().showEmptyView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // Left empty because startRequest opened no loading dialog, so there is nothing to
            // hide.
            @Override
            public void endRequest() {

            }

            // A failed reply replaces the content with the error page and the server's message;
            // onError below shows the no-network page instead.
            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }
        });
    }

    /**
     * Runs the base teardown first; clear() then disposes every pending request and leaves the
     * container usable.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * On success the view receives the deviceSwitch value that was sent, not a value read from the
     * reply, which is ignored.
     */
    @Override
    public void sendTap(int communityId, int structureId, int id, int deviceSwitch) {
        communityModel.doSendTap(communityId, structureId, id, deviceSwitch, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // The loading dialog opens as the request is subscribed, and endRequest closes it
                // whether the request succeeds or fails.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_operation));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.operator_success));
                    getView().sendTapSuccess(deviceSwitch);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }

    /**
     * Uses the same loading and toast flow as sendTap; the view gets only a success signal and no
     * reading from the reply.
     */
    @Override
    public void syncMeter(int communityId, int structureId, int id) {
        communityModel.doSyncMeter(communityId, structureId, id, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_sync));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.synchronization_successful));
                    getView().syncMeterSuccess();
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }

    /**
     * Uses the same flow and the same loading text as sendTap; the reply is ignored and the view
     * gets only the unpaidBillSuccess callback.
     */
    @Override
    public void unpaidBill(int communityId, int structureId, int type) {
        communityModel.doUnpaidBill(communityId, structureId, type, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.in_operation));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.operator_success));
                    getView().unpaidBillSuccess();
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }
}
