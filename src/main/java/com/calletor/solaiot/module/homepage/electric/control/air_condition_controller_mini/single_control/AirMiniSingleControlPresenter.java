/*
 * Controls a single mini air conditioner through AirMiniModel. singleShowAirElectric fetches and
 * decrypts the device state and passes four integer fields to the view. airSetCmdElectric sends a
 * command string and reports the result as short toasts. Both requests register their Disposable
 * in one CompositeDisposable, which onDestroy clears. Neither request shows a loading indicator,
 * and both leave endRequest empty.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.single_control;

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

public class AirMiniSingleControlPresenter extends BasePresenter<AirMiniSingleControlContract.View> implements AirMiniSingleControlContract.Presenter {

    /**
     * Shared by the state query and the command request.
     */
    private final AirMiniModel airMiniModel = new AirMiniModel();
    private final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 查询单个空调（迷你版）状态
     *
     * @param appElectricId 电器ID
     */
    @Override
    public void singleShowAirElectric(int appElectricId, String outAddress, String innerAddress, String packetId) {
        // The model takes packetId before the two addresses, unlike this method's parameter order.
        airMiniModel.doSingleShowAir(appElectricId, packetId, outAddress, innerAddress, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    // 解密数据
                    String response = aesUtils.decrypt(data);
                    // 解析Json
                    JSONArray jsonArray = new JSONArray(response);
                    // Only the first element is used. If the array is empty or its first element
                    // is not an object, the result is null, and the view receives nothing, not
                    // even showContentView.
                    JSONObject jsonObject = jsonArray.optJSONObject(0);
                    if (jsonObject != null) {
                        // Keys map to the view's arguments as follows: airMode to mode, configTemp
                        // to temperature, status to status and windSpeed to fanSpeed. A missing
                        // key yields 0.
                        int mode = jsonObject.optInt("airMode");
                        int temperature = jsonObject.optInt("configTemp");
                        int status = jsonObject.optInt("status");
                        int fanSpeed = jsonObject.optInt("windSpeed");
                        if (getView() != null) {
                            getView().showContentView();
                            getView().singleShowAirElectricResult(status, mode, temperature, fanSpeed);
                        }
                    }
                } catch (JSONException e) {
                    // A response that decrypts to something other than a JSON array ends here and
                    // replaces the screen with the error view.
                    e.printStackTrace();
                    if (getView() != null)
                        getView().showErrorView(e.getMessage());
                }
            }

            // Unlike the list presenter, no failure code is treated as empty, so every server
            // failure shows the error view.
            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showErrorView(msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showNoNetworkView(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * 空调（迷你版）发送命令
     *
     * @param cmd 命令
     */
    @Override
    public void airSetCmdElectric(String cmd) {
        // The command string is sent unchanged, and the response body is not read.
        airMiniModel.doAirSetCmd(cmd, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.control_successful));
                    getView().airSetCmdElectricResult();
                }
            }

            // Failures only show a toast with the message and leave the current screen in place.
            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null)
                    getView().showToastShort(msg);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null)
                    getView().showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void endRequest() {

            }
        });
    }

    /**
     * Disposes any pending query or command, so no result is delivered after destruction.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

}
