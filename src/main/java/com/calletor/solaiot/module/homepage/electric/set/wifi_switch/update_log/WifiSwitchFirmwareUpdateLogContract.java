/*
 * Contract for the firmware update log screen: the presenter requests one page of log entries by
 * device, version and search index, and the view receives that page with a next-page flag, or a
 * finish or empty signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update_log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WifiSwitchFirmwareUpdateLogContract {

    interface Presenter extends IBasePresenter<View> {
        void getLog(int deviceId, int version, int searchIndex);
    }

    interface View extends IBaseView {
        void getLogResult(boolean hasNextPage, @NotNull List<? extends AirConditionControllerUpdateLogBean> list);
        void getLogFinish();
        void getLogEmpty();
    }
}
