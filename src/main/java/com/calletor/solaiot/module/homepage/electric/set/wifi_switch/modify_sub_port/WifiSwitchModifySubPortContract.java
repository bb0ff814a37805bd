/*
 * Pairs a presenter that asks to change a device's sub-port count with a view that is told of
 * success and gets the port number back.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.modify_sub_port;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface WifiSwitchModifySubPortContract {

    interface Presenter extends IBasePresenter<View> {
        void wifiSubPortSwitch(int version, int deviceType, int portNum);
    }

    interface View extends IBaseView {
        void wifiSubPortSwitchSuccess(int portNum);
    }
}
