/*
 * Pairs the add-timer screen with its presenter: the view hands a JSON request string to
 * addAirTimer, and the presenter calls addAirTimerSuccess when the request succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionAddTimingContract {

    interface View extends IBaseView {

        /**
         * @function 增加空调定时器成功
         */
        void addAirTimerSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * @param param 参数
         * @function 增加空调定时器
         */
        void addAirTimer(String param);
    }
}
