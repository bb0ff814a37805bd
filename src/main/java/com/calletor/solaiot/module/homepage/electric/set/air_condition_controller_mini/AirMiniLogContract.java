/*
 * Pairs the log screen with its presenter: the presenter takes a family id, electric id, page and
 * date range, and answers through three view callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;

import java.util.List;

public interface AirMiniLogContract {

    interface View extends IBaseView {
        /**
         * hasMore tells the screen whether a further page may be requested.
         */
        void getAirConditionControllerLogResult(boolean hasMore, List<AirConditionControllerLogBean> list);

        void getAirConditionControllerLogFinish();

        void getAirConditionControllerLogEmpty();
    }

    interface Presenter extends IBasePresenter<View> {
        void getAirConditionControllerLog(int familyId, String electricId, int page, String startDate, String endDate);
    }
}
