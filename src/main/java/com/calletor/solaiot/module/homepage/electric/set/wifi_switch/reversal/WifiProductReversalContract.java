/*
 * Contract for sending a command to a device: the presenter takes the command as an int, but the
 * view's success callback receives it as a String with device id, version and token; failure
 * passes only the token.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.reversal;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WifiProductReversalContract {

    interface Presenter extends IBasePresenter<View> {
        void wifiCommand(int version, int deviceType, @NotNull String deviceId, int command, @NotNull String userToken);
    }

    interface View extends IBaseView {
        void wifiCommandSuccess(@NotNull String deviceId, int version, @NotNull String userToken, @NotNull String command);
        void wifiCommandFail(@NotNull String userToken);
    }
}
