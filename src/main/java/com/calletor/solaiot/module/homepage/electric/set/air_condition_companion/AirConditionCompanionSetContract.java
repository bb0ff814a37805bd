package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 *  wifi控制器设置预定义协议
 */
public interface AirConditionCompanionSetContract {

    /**
     * View callbacks for the controller screen; they report success only, with failures shown
     * through the base view's toasts.
     */
    interface View extends IBaseView {

        /**
         * 修改控制器名称成功
         * @param electricName 控制器名称
         */
        void modifyWifiControllerNameSuccess(String electricName);

        /**
         * 删除控制器成功
         */
        void deleteWifiControllerSuccess();
    }

    /**
     * Every id is passed as a decimal string. These requests act on the controller itself, not on
     * a remote under it.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 更新控制器名称
         * @param appFamilyId 家庭id
         * @param appFloorId 楼层id
         * @param appRoomId 房间id
         * @param appElectricId 电器id
         * @param electricName 电器名称
         * 无需返回
         */
        void modifyWifiControllerName(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricName);

        /**
         * 删除控制器
         * @param appFamilyId 家庭id
         * @param appFloorId 楼层id
         * @param appRoomId 房间id
         * @param appElectricId 电器id
         * 无需返回
         */
        void deleteWifiController(String appFamilyId, String appFloorId, String appRoomId, String appElectricId);
    }
}
