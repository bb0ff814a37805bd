package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Pairs the Wi-Fi controller info screen with its presenter. Each of the two requests takes the
 * remote device id, and each success reports back through its own View callback.
 */
public class WifiControllerInfoContract {

    public interface Presenter extends IBasePresenter<View> {
        void getDeviceDetails(String remoteDeviceId);
        void getDeviceFactoryVersion(String remoteDeviceId);
    }

    public interface View extends IBaseView {
        void getDeviceDetailsSuccess(String ip);
        void getDeviceFactoryVersionSuccess(String id, String mac);
    }

}
