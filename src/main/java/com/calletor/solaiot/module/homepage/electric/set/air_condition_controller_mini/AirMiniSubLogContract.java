/*
 * Declares the calls between the device log screen and its presenter: one request taking family,
 * device, page and date range, answered by result, empty and finish callbacks on the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;

import java.util.List;

public interface AirMiniSubLogContract {
    interface View extends IBaseView {
        void getAirConditionControllerSubLogResult(boolean hasNext, List<AirConditionControllerLogBean> logs);

        void getAirConditionControllerSubLogEmpty();

        /**
         * Called from the presenter's endRequest to stop the refresh indicators.
         */
        void getAirConditionControllerSubLogFinish();
    }


    interface Presenter extends IBasePresenter<View> {
        void getAirConditionControllerSubLog(int familyId, String electricId, int page, String start, String end);
    }
}
