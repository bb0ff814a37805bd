/*
 * Connects the log page with its presenter: the page requests one log page at a time with getLog,
 * and the presenter answers with a page of rows, an empty signal, or the end of the request.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;

import java.util.List;

public interface AirMiniFirmwareUpdateLogContract {
    interface View extends IBaseView {
        void getLogResult(boolean isNext, List<AirConditionControllerUpdateLogBean> logBeans);

        void getLogEmpty();

        void getLogFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getLog(int appFamilyId, int appElectricId, int pageIndex);
    }
}
