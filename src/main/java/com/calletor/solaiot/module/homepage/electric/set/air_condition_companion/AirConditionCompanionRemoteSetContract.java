package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 *  wifi控制器遥控器设置预定义协议
 */
public interface AirConditionCompanionRemoteSetContract {

    /**
     * Callbacks made on the view only after the server accepts a request; failures reach the user
     * through the base view's toasts instead.
     */
    interface View extends IBaseView {

        /**
         * 修改遥控器名称成功
         * @param remoteName 遥控器名称
         */
        void modifyWifiControllerRemoteNameSuccess(String remoteName);

        /**
         * 删除遥控器成功
         */
        void deleteWifiControllerRemoteSuccess();
    }

    /**
     * Every id is passed as a decimal string. These requests act on one remote, identified by its
     * electric id within family, floor and room.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 更新遥控器名称
         * @param appFamilyId 家庭id
         * @param appFloorId 楼层id
         * @param appRoomId 房间id
         * @param appElectricId 电器id
         * @param electricName 电器名称
         * 无需返回
         */
        void modifyWifiControllerRemoteName(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricName);

        /**
         * 删除遥控器
         * @param appFamilyId 家庭id
         * @param appFloorId 楼层id
         * @param appRoomId 房间id
         * @param appElectricId 电器id
         * 无需返回
         */
        void deleteWifiControllerRemote(String appFamilyId, String appFloorId, String appRoomId, String appElectricId);
    }
}
