/*
 * Contract for adding a timer to a device: the presenter sends the type, the date, weekly and
 * monthly repeat strings, the scene and the user token, and the view is told only of success.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiProductAddTimingContract {

    interface Presenter extends IBasePresenter<View> {
        void wifiTimerUe(int deviceType, int deviceId, int type, @NotNull String setData, @NotNull String repeatWeek, @NotNull String repeatMonth, int scene, @NotNull String userToken);
    }

    interface View extends IBaseView {
        void wifiTimerUeSuccess();
    }
}
