/*
 * Pairs the view and presenter interfaces for the device settings screen. The presenter sends
 * rename and delete requests with a JSON body that the caller builds, and the view is told only
 * about success.
 */
package com.calletor.solaiot.module.homepage.electric.set.tuya_device;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public class TuyaWifiDeviceSetContract {
    public interface View extends IBaseView {
        void modifyElectricNameSuccess(String newName);
        void deleteElectricSuccess();
    }

    public interface Presenter extends IBasePresenter<View> {
        void modifyElectricName(String body, String newName);
        void deleteElectric(String body);
    }
}
