/*
 * Reads and sets the state of one AirMini air conditioner through AirMiniModel.
 * singleShowAirElectric requests the device's current state, decrypts the response with the shared
 * AESUtils instance and passes power status, mode, set temperature and wind speed to the view.
 * airSetCmdElectric sends a command string and confirms success with a toast and
 * airSetCmdElectricResult. Both requests register their Disposable in one CompositeDisposable that
 * onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.single_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirMiniModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:airMini单品
 */
public class AirMiniSingleControlPresenter extends BasePresenter<AirMiniSingleControlContract.View> implements AirMiniSingleControlContract.Presenter {

    private final AirMiniModel airMiniModel;//模型层

    private final AESUtils aesUtils;//加解密

    /**
     * Holds every request's Disposable for cancellation in onDestroy.
     */
    private final CompositeDisposable disposables;

    public AirMiniSingleControlPresenter() {
        airMiniModel = new AirMiniModel();

        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

        disposables = new CompositeDisposable();
    }

    /**
     * 空调wifi设备内网单点控制--获取
     *
     * @param appElectricId        id标识
     * @param electricId           设备id
     * @param outAddress           外网地址
     * @param innerAddress         内网地址
     */
    @Override
    public void singleShowAirElectric(int appElectricId, String electricId, String outAddress, String innerAddress) {
        // Fetches the current state of one device; errors show the no-network page and failures
        // the error page, replacing the controls.
        airMiniModel.doSingleShowAir(appElectricId, innerAddress, electricId, outAddress, new BaseObserver<String>() {
            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String info) {
                try {
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(info));
                    // Only the first element of the decrypted array is read; any further elements
                    // are ignored.
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    // An empty array or a non-object first element gives null here, so the view
                    // receives no callback and keeps its current state.
                    if (jsonObject != null) {
                        //模式
                        int airMode = jsonObject.optInt("airMode");
                        //设置温度
                        int configTemp = jsonObject.optInt("configTemp");
                        //开关按钮
                        int status = jsonObject.optInt("status");
                        //风速
                        int windSpeed = jsonObject.optInt("windSpeed");
                        // showContentView comes before the result so the page leaves any error or
                        // no-network state; missing keys read as 0 through optInt.
                        if (getView() != null) {
                            getView().showContentView();
                            //返回---成功
                            getView().singleShowAirElectricResult(status, airMode, configTemp, windSpeed);
                        }
                    }
                } catch (
                        JSONException e) {
                    // A parse failure is logged and replaces the page with the error view.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // No loading indicator is shown for this read, so there is nothing to end here.
            @Override
            public void endRequest() {

            }
        });

    }

    /**
     * 空调wifi设备内网单点控制--空调控制
     *
     * @param mqttCommandInstruction 控制指令
     */
    @Override
    public void airSetCmdElectric(String mqttCommandInstruction) {
        // Sends the command as given; errors and failures become short toasts and leave the
        // displayed state untouched.
        airMiniModel.doAirSetCmd(mqttCommandInstruction, new BaseObserver<String>() {
            @Override
            public void onError(int code, String errMsg) {
                if (getView() != null) {
                    getView().showToastShort(errMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            // Success shows the localized success toast first, then calls airSetCmdElectricResult,
            // with the response body unused.
            @Override
            public void onSuccess(String info) {
                if (getView() != null) {
                    //控制成功
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.control_successful));
                    //控制空调wifi--结果
                    getView().airSetCmdElectricResult();
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * clear() cancels any pending state read or command while leaving the container usable; the
     * base presenter's onDestroy runs first.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            disposables.clear();
        }
    }

}
