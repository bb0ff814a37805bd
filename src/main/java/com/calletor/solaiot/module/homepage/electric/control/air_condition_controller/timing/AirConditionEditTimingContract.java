/*
 * Pairs the edit-timer screen with its presenter: the view submits the JSON body through
 * updateAirTimer and receives updateAirTimerSuccess when the update succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionEditTimingContract {



    interface View extends IBaseView {
        //修改空调定时任务
        void updateAirTimerSuccess();
    }

    interface Presenter extends IBasePresenter<AirConditionEditTimingContract.View>{
        //修改空调定时任务
        void updateAirTimer(String data);
    }
}
