/*
 * Contract for loading a Wi-Fi switch's device details. The presenter takes the electric id and
 * two strings, and the view receives the device's fields one by one.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_info;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiSwitchDeviceInfoContract {

    interface Presenter extends IBasePresenter<View> {

        void getDeviceInfo(int appElectricId, @NotNull String deviceIoT, @NotNull String bothway_1address);
    }

    interface View extends IBaseView {
        /**
         * The two status values arrive as ints and every other field as a non-null String.
         */
        void getDeviceInfoSuccess(@NotNull String IoTDeviceID, @NotNull String deviceNickname, @NotNull String deviceICO, @NotNull String deviceMAC, int appRemoteStatus, int appAfterStatus, @NotNull String firmwareVersion);
    }

}
