/*
 * Sends a control command string to a wifi air conditioner through AirModel and reports the
 * outcome to the attached view. airSetCmdElectric passes the command to the model with a
 * BaseObserver whose callbacks each handle one request outcome. Error and failure messages become
 * short toasts, while success shows the localized success toast and then calls
 * airSetCmdElectricResult. Each request's Disposable is collected in one CompositeDisposable,
 * which onDestroy clears so pending requests stop delivering results.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.total_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:空调wifi总控
 */
public class AirConditionTotalControlPresenter extends BasePresenter<AirConditionTotalControlContract.View> implements AirConditionTotalControlContract.Presenter {

    private final AirModel airModel;//模型层

    private final AESUtils aesUtils;//加解密

    private final CompositeDisposable disposables;

    public AirConditionTotalControlPresenter() {
        airModel = new AirModel();

        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

        disposables = new CompositeDisposable();
    }

    /**
     * 空调wifi控制
     *
     * @param mqttCommandInstruction 控制指令
     */
    @Override
    public void airSetCmdElectric(String mqttCommandInstruction) {
        // The command is handed to the model as given; no command is built or checked here.
        airModel.doAirSetCmdElectric(mqttCommandInstruction, new BaseObserver<String>() {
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

            // Registering each subscription here is what lets onDestroy cancel it; without this a
            // result could still arrive after teardown.
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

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
     * clear() disposes every collected request but, unlike dispose(), leaves the container usable;
     * super.onDestroy runs before it.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            disposables.clear();
        }
    }

}
