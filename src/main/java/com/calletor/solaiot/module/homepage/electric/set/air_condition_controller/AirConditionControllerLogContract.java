/*
 * Defines how the log screen and its presenter talk to each other. The presenter fetches one page
 * of a device's log for a date range, and the view receives either the entries with a next-page
 * flag, an empty notice, or an end-of-request signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;

import java.util.List;

/**
 * @Description: 契约类
 */
public interface AirConditionControllerLogContract {

    interface View extends IBaseView {

        /**
         * hasNext tells the view whether pageNumber plus one may be requested.
         */
        void getAirConditionControllerLogResult(boolean hasNext, List<AirConditionControllerLogBean> logBeans);

        void getAirConditionControllerLogFinish();

        void getAirConditionControllerLogEmpty();
    }

    interface Presenter extends IBasePresenter<AirConditionControllerLogContract.View> {

        void getAirConditionControllerLog(int appFamilyId, String electricId, int pageNumber, String startDate, String endDate);

    }
}
