/*
 * Defines both sides of the timer-list screen: the presenter takes switch, delete and list
 * requests, and the view receives their outcomes, with the row position carried through each call.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;

import java.util.List;

public interface AirMiniTimingListContract {

    interface View extends IBaseView {

        void airTimerSwitchSuccess(int position);

        void airTimerSwitchFail(int position);

        void getListAirTimerFinish();

        /**
         * hasMore comes from the response's "isNext" flag; the list holds only the rows of one
         * page.
         */
        void getListAirTimerResult(boolean hasMore, List<AirConditionControllerTimingBean> airConditionTimingList);

        void getListAirTimerEmpty();

        void delAirTimerSuccess(int position);
    }

    interface Presenter extends IBasePresenter<View> {

        //定时开关
        void airTimerSwitch(int accountFamilyId, String electricId, int taskTimerId, int status, int position);

        //删除定时器
        void delAirTimer(int accountFamilyId, String electricId, int taskTimerId, int position);

        //定时列表
        void getListAirTimer(String electricId, int accountFamilyId, int pageNum);
    }
}
