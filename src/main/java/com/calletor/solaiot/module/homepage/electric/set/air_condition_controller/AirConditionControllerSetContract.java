/*
 * MVP contract for the controller settings screen: the Presenter sends rename, delete and refresh
 * requests by app ids, and reports each success through the matching View method.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionControllerSetContract {

    interface View extends IBaseView {

        /**
         * 获取数据成功
         */
        void airRefreshSubSuccess();

        /**
         * 删除设备返回
         */
        void deleteAirElectricSuccess();

        void modifyAirElectricSuccess(String content);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 找回空调
         */
        void airRefreshSub(int appFamilyId, String electricId, int appElectricId);

        /**
         * The activity passes the electric id as deviceId.
         */
        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String deviceId);

        /**
         * content is the new name, echoed back in modifyAirElectricSuccess.
         */
        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String content, String deviceId);
    }

}
