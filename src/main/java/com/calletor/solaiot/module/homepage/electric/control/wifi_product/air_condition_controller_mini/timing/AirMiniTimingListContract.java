/*
 * Defines the two sides of the timer list screen. The presenter sends the list, switch and delete
 * requests, and the view receives paged results, empty and finish signals, and per-row outcomes.
 * Row positions go in with each request and come back unchanged, so the view can update the row
 * that started the call.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;

import java.util.List;

public interface AirMiniTimingListContract {

    interface View extends IBaseView {

        void airTimerSwitchSuccess(int position, int status);

        void airTimerSwitchFail(int position);

        /**
         * isNext tells the view whether another page exists; the list holds only this page.
         */
        void getListAirTimerResult(boolean isNext, List<AirConditionControllerTimingBean> airConditionControllerTimingBeandList);

        void getListAirTimerFinish();

        void getListAirTimerEmpty();

        void delAirTimerSuccess(int position);

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Status 1 enables the timer and 2 disables it; the presenter acts on no other value.
         */
        void airTimerSwitch(int appFamilyId, String electricId, int taskTimerId, int status, int position);

        void getListAirTimer(String electricId, int appFamilyId, int page);

        void delAirTimer(int appFamilyId, String electricId, int taskTimerId, int position);
    }

}
