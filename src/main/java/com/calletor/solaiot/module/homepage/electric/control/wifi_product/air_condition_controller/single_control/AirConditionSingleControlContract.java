/*
 * Declares the single air-conditioner panel contract: the presenter queries the unit's current
 * state and sends command strings, and the view receives the state values or a command-done
 * signal.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.single_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Description: 空调面板控制界面
 */
public interface AirConditionSingleControlContract {

    interface View extends IBaseView {

        void singleShowAirElectricResult(int status, int airMode, int temp, int hspeed);

        void airSetCmdElectricResult();
    }

    interface Presenter extends IBasePresenter<View> {

        void singleShowAirElectric(int appElectricId, String outAddress, String innerAddress, String type);

        void airSetCmdElectric(String cmdStr);
    }

}
