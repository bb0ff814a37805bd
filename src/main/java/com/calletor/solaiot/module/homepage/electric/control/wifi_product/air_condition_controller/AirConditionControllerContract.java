/*
 * Declares the screen contract for the list of air-conditioner remotes: the presenter loads,
 * deletes and renames remotes through three calls, and the view receives one callback per outcome
 * plus a finish signal after loading.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

/**
 * Description: 空调控制器界面
 */
public interface AirConditionControllerContract {

    interface View extends IBaseView {
        /**
         * 查询web空调遥控成功 空集合
         */
        void getListAirElectricEmpty();

        /**
         * 查询web空调遥控成功
         *
         * @param listData
         */
        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> listData);

        /**
         * 查询空调遥控结束
         */
        void getListAirElectricFinish();

        /**
         * 删除web空调遥控成功
         */
        void deleteAirElectricSuccess(int electricId);

        /**
         * 修改web空调遥控名称成功
         */
        void modifyAirElectricSuccess(String electricName, int electricId);

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * Loads the remotes under the given family, floor, room and electric ids and type.
         */
        void getListAirElectric(int familyId, int floorId, int roomId, int electricId, String type);

        /**
         * The app ids and type identify the remote in the request; electricId is not sent and is
         * only echoed back in deleteAirElectricSuccess.
         */
        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String type, int electricId);

        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String type, String electricName, int electricId);

    }


}
