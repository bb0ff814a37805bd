/*
 * Defines the presenter and view pair for a device's paged log screen: the presenter takes a page
 * index, a time range and a type, and the view receives a page with a next-page flag, a finish
 * signal or an empty signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WifiSwitchLogContract {

    interface Presenter extends IBasePresenter<View> {
        void wifiLog(int version, @NotNull String deviceId, int searchIndex, @NotNull String startTime, @NotNull String endTime, @NotNull String type);
    }

    interface View extends IBaseView {
        void wifiLogResult(boolean hasNextPage, @NotNull List<? extends AirConditionControllerLogBean> list);

        void wifiLogFinish();

        void wifiLogEmpty();
    }
}
