/*
 * Defines the view and presenter sides of the device-selection screen. The view gets three
 * callbacks: rows loaded, nothing found, and request ended. These let the presenter drive the list
 * and the refresh spinner.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

public interface SelectAirConditionControllerContract {

    interface View extends IBaseView {

        // [获取家电下所有空调伴侣成功]
        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> beans);

        // [获取家电下所有空调伴侣结束]
        void getListAirElectricFinish();

        // [获取家电下所有空调伴侣为空]
        void getListAirElectricEmpty();

    }

    /**
     * The previously chosen beans are passed along only so the returned rows can be pre-marked as
     * selected.
     */
    interface Presenter extends IBasePresenter<View> {

                // [获取家电下所有空调伴侣]
        void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId,
                                int appElectricId, String electricId, List<AirConditionRemoteControlBean> remoteControlBeans);
    }
}
