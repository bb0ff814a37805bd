/*
 * Pairs the edit-timer screen with its presenter: the view passes the JSON body to updateAirTimer,
 * and the presenter calls updateAirTimerSuccess once the request succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionEditTimingContract {
    interface View extends IBaseView {

        void updateAirTimerSuccess();

    }

    interface Presenter extends IBasePresenter<AirConditionEditTimingContract.View> {

        void updateAirTimer(String updateAirTimer);

    }
}
