/*
 * Connects the add-timer screen and its presenter: the presenter receives the request JSON through
 * addAirTimer and reports a completed save through addAirTimerSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniAddTimingContract {
    interface View extends IBaseView {
        void addAirTimerSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void addAirTimer(String json);
    }
}
