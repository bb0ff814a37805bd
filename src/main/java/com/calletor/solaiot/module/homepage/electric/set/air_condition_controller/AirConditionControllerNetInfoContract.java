/*
 * Defines how the network info screen and its presenter talk to each other: the presenter fetches
 * a device's network details, and the view receives the RSSI and the address fields in a single
 * call.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * @Description: 契约类
 */
public interface AirConditionControllerNetInfoContract {

    interface View extends IBaseView {

        void airInfoSuccess(int rssi, String network, String ip, String gateway, String subnetMask);
    }

    interface Presenter extends IBasePresenter<AirConditionControllerNetInfoContract.View> {

        /**
         * Callers pass true for the initial load and retry, and false for retest.
         */
        void airInfo(int appFamilyId, String electricId, boolean showLoading);
    }
}
