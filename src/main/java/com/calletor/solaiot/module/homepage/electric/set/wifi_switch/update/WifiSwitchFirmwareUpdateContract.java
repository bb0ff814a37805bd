/*
 * Contract for a firmware update screen: the view's getDeviceInfoSuccess supplies the name,
 * version, id and type that pushWifiOta takes, and the view is told when the push succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiSwitchFirmwareUpdateContract {

    interface Presenter extends IBasePresenter<View> {
        void getDeviceInfo(int deviceId, @NotNull String deviceName, @NotNull String userToken);
        void pushWifiOta(int deviceType, @NotNull String deviceName, @NotNull String version, int deviceId);
    }

    interface View extends IBaseView {
        void pushWifiOtaSuccess();
        void getDeviceInfoSuccess(@NotNull String deviceName, @NotNull String version, int deviceId, int deviceType);
    }
}
