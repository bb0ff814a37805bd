/*
 * Pairs the add-timer screen with its presenter: the view calls addAirTimer with a JSON body, and
 * the presenter calls addAirTimerSuccess after success.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 空调面板 - 添加定时任务 - MVP协议类
 */
public interface AirMiniAddTimingContract {

    interface View extends IBaseView {

        void addAirTimerSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void addAirTimer(String body);
    }
}
