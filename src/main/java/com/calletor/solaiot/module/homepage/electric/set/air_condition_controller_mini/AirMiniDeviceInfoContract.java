/*
 * Pairs the device-info screen with its presenter: airInfo starts a lookup by family id and device
 * id, and the decoded fields come back to the view through airInfoSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 空调精灵Mini设备信息
 */
public interface AirMiniDeviceInfoContract {

    interface View extends IBaseView {

        /**
         * 空调精灵Mini设备信息成功回调
         */
        void airInfoSuccess(String name, String brand, String electricId, String firmwareVersion, int appFamilyId, int connectCloud);

    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 空调精灵Mini设备信息
         */
        void airInfo(int appFamilyId, String electricId);

    }
}
