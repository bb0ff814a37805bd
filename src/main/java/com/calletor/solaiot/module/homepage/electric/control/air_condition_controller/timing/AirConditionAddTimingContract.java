/*
 * Pairs the add-timer screen with its presenter: the presenter takes the timer JSON and calls back
 * addAirTimerSuccess when the server accepts it.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionAddTimingContract {
	
	interface View extends IBaseView {
		void addAirTimerSuccess();
	}
	
	interface Presenter extends IBasePresenter<AirConditionAddTimingContract.View> {
		void addAirTimer(String airTimer);
	}
}
