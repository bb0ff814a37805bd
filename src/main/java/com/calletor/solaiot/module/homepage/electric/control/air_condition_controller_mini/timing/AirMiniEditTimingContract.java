/*
 * Pairs the edit-timer screen with its presenter: the view passes a JSON body to updateAirTimer,
 * and success comes back through updateAirTimerSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniEditTimingContract {
    interface Presenter extends IBasePresenter<View> {
        void updateAirTimer(String json);
    }

    interface View extends IBaseView {
        void updateAirTimerSuccess();
    }
}
