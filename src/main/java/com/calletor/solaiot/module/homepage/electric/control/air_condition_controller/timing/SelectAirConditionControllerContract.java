/*
 * Declares the two sides of the air-conditioner picker: the presenter's single list request and
 * the view callbacks it answers with.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

public interface SelectAirConditionControllerContract {
    interface View extends IBaseView {

        // 获取列表
        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> bean);
        void getListAirElectricEmpty();
        void getListAirElectricFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * remoteControlBeans is the earlier selection, matched by appElectricId to pre-flag rows;
         * null or empty flags none.
         */
        void getListAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId,
                                String electricId, List<AirConditionRemoteControlBean> remoteControlBeans);
    }
}
