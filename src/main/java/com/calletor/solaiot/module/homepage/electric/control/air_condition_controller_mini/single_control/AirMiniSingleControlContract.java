/*
 * Defines the contract for one mini air conditioner. The presenter queries its state and sends
 * command strings. The view receives status, mode, temperature and fan speed, or a plain
 * acknowledgement after a command.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.single_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniSingleControlContract {

    interface View extends IBaseView {
        // 查询单个空调（迷你版）状态返回结果
        void singleShowAirElectricResult(int status, int mode, int temperature, int fanSpeed);

        // 空调（迷你版）控制返回结果
        void airSetCmdElectricResult();
    }

    interface Presenter extends IBasePresenter<View> {
        void airSetCmdElectric(String cmd);

        void singleShowAirElectric(int appElectricId, String outAddress, String innerAddress, String packetId);
    }

}
