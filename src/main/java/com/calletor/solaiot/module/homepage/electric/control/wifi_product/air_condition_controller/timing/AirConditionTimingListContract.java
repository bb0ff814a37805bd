/*
 * Declares the calls between the timer-list screen and its presenter: the screen sends list,
 * switch and delete requests, and the presenter answers with a parsed page or with the row
 * position it was given.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;

import java.util.List;

public class AirConditionTimingListContract {
    public interface TimingView extends IBaseView {

        /**
         * next reports whether the server has a further page.
         */
        void getListAirTimerResult(boolean next, List<AirConditionControllerTimingBean> airConditionControllerTimingBeanList);

        void getListAirTimerFinish();

        void getListAirTimerEmpty();

        void airTimerSwitchSuccess(int position, int status);

        void airTimerSwitchFail(int position);

        void delAirTimerSuccess(int position);
    }

    public interface Presenter extends IBasePresenter<TimingView> {

        void getListAirTimer(String electricId, int appFamilyId, int pageNum);

        /**
         * status is 1 to enable and 2 to disable. position is only echoed back to the view's
         * success or failure callback.
         */
        void airTimerSwitch(int appFamilyId, String electricId, int taskTimerId, int status, int position);

        void delAirTimer(int appFamilyId, String electricId, int taskTimerId, int position);
    }
}
