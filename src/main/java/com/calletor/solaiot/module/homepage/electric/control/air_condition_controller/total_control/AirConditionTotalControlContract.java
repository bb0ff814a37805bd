/*
 * Pairs a view and a presenter: the presenter sends one command string to the air conditioners and
 * calls back into the view with the result.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.total_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 空调总控
 */
public interface AirConditionTotalControlContract {

    interface View extends IBaseView{

        /**
         * 控制电器的结果
         */
        void airSetCmdElectricResult();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 控制电器
         * @param cmd 要下发的指令
         */
        void airSetCmdElectric(String cmd);
    }

}
