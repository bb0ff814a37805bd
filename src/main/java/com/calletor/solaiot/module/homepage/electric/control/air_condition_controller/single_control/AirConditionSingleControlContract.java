/*
 * Pairs a view and a presenter for one air conditioner: the presenter queries its current state or
 * sends a command, and the view gets either the four decoded state values or a bare signal that a
 * command succeeded.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.single_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Function:Air-conditioning stand-alone remote control contract interface
 */

public interface AirConditionSingleControlContract {
    interface View extends IBaseView {
        void singleShowAirElectricResult(int status, int airMode, int configTemp, int windSpeed);

        void airSetCmdElectricResult();
    }

    interface Presenter extends IBasePresenter<View> {
        void singleShowAirElectric(int appElectricId, String electricId, String outAddress, String innerAddress);//Air conditioning status query

        void airSetCmdElectric(String cmd);//Air conditioning control
    }
}
