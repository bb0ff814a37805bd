/*
 * Defines the MVP contract for the timer list screen. IPresenter lists the list, switch and delete
 * requests the activity sends. IView lists the callbacks the presenter makes when each request
 * ends. The position passed into the switch and delete requests comes back unchanged in their
 * callbacks, so the view can find the affected row.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;

import java.util.List;

public class AirConditionTimingListContract {

    public interface IView extends IBaseView {
        void getListAirTimerFinish();

        void getListAirTimerEmpty();

        void getListAirTimerResult(boolean isNext, List<AirConditionControllerTimingBean> list);

        void airTimerSwitchSuccess(int position);

        void airTimerSwitchFail(int position);

        void delAirTimerSuccess(int position);
    }

    public interface IPresenter extends IBasePresenter<IView> {

        void getListAirTimer(String eid, int appFamily, int pageIndex);

        /**
         * onOff is 1 to enable and 2 to disable, the two values the activity sends.
         */
        void airTimerSwitch(int appFamily, String eid, int appElectricTaskTimer, int onOff, int position);

        void delAirTimer(int appFamily, String eid, int appElectricTaskTimer, int position);
    }
}
