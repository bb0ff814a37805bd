/*
 * Links the edit-timer screen and its presenter: the presenter takes the request body as a JSON
 * string, and the view is told when the update succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniEditTimingContract {

    interface View extends IBaseView {

        void updateAirTimerSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void updateAirTimer(String json);

    }

}
