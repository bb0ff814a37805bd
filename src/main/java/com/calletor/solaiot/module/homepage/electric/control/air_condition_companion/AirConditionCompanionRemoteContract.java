package com.calletor.solaiot.module.homepage.electric.control.air_condition_companion;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;

import java.util.List;

/**
 * MVP pairing for the companion's remote list.
 */
public interface AirConditionCompanionRemoteContract {

    interface View extends IBaseView {
        /**
         * 获取AirConditionCompanion远程控制设备列表结果回调
         *
         * @param data 远程控制设备列表
         */
        void getIrElectricListResult(List<RemoteControlBean> data);
    }

    /**
     * The presenter loads remotes by family, floor, room and device id. It delivers them through
     * getIrElectricListResult.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 获取AirConditionCompanion远程控制设备列表
         *
         * @param appFamilyId 家庭ID
         * @param appFloorId 楼层ID
         * @param appRoomId 房间ID
         * @param appElectricId 设备ID
         */
        void getIrElectricList(int appFamilyId, int appFloorId, int appRoomId, int appElectricId);
    }
}
