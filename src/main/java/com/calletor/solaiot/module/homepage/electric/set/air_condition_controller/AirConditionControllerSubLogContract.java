/*
 * Links the sub-device log screen to its presenter. The view asks for one page of a device's log
 * over a date range. The presenter replies through three view callbacks: one when the request
 * ends, one when there is no data, and one carrying the page's rows.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;

import java.util.List;

/**
 * 子设备日志
 */
public interface AirConditionControllerSubLogContract {

    interface Presenter extends IBasePresenter<View> {
        /**
         * 单个空调内机日志
         *
         * @param familyId  家庭id
         * @param inputId   设备id
         * @param pageIndex 翻页index
         * @param dateBor   开始时间
         * @param dateEnd   结束时间
         */
        void getAirConditionControllerSubLog(int familyId, String inputId, int pageIndex, String dateBor, String dateEnd);
    }

    interface View extends IBaseView {

        /**
         * Called from the presenter's endRequest, for refresh and load-more alike.
         */
        void getAirConditionControllerSubLogFinish();

        void getAirConditionControllerSubLogEmpty();

        /**
         * isNextPages tells whether a further page can be requested; the list holds only this
         * page's rows.
         */
        void getAirConditionControllerSubLogResult(boolean isNextPages, List<AirConditionControllerLogBean> airConditionControllerSubLogBeans);
    }
}
