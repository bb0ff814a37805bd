/*
 * Contract for a device's network info screen: the presenter requests device info with a report
 * flag and a user token, and the view's success callback receives the MAC and IP with the version,
 * device id and token.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.net_info;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiSwitchNetInfoContract {

    interface Presenter extends IBasePresenter<View> {
        void getDeviceInfo(int version, @NotNull String deviceId, boolean reportData, @NotNull String userToken);
    }

    interface View extends IBaseView {
        void getDeviceInfoSuccess(int version, @NotNull String deviceId, @NotNull String mac, @NotNull String ip, @NotNull String userToken);
    }
}
