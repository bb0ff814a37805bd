/*
 * Contract for editing an existing device timer: the presenter sends the same fields as when
 * adding a timer, plus an isOpen flag, and the view is told only of success.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiProductModifyTimingContract {

    interface Presenter extends IBasePresenter<View> {
        void updateWifiTimerUe(int deviceType, int deviceId, int type, int scene, @NotNull String setDate, @NotNull String repeatWeek, @NotNull String repeatMonth, int isOpen, @NotNull String userToken);
    }

    interface View extends IBaseView {
        void updateWifiTimerUeSuccess();
    }
}
