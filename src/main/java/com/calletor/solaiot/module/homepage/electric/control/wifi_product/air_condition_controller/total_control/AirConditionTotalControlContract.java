/*
 * Declares the contract for sending a control command string to a wifi air conditioner: the
 * presenter accepts the command, and the view is called back once the command succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.total_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Description:Air condition wifi总控
 */
public interface AirConditionTotalControlContract {

    interface View extends IBaseView {

        /**
         * 空调wifi控制结果
         */
        void airSetCmdElectricResult();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 空调wifi控制
         *
         * @param mqttCommandInstruction 控制指令
         */
        void airSetCmdElectric(String mqttCommandInstruction);

    }

}
