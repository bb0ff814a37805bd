/*
 * Pairs the device-info view with its presenter, which fetches by family ID and electric ID and
 * reports back through airInfoSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionControllerDeviceInfoContract {
    interface View extends IBaseView {
        void airInfoSuccess(String virtualElectricName, String electricBrand, String electricId, String heartFirmwareNumber, int familyId, int connectCloud);

    }

    interface Presenter extends IBasePresenter<View> {
        void airInfo(int familyId, String electricId);
    }
}
