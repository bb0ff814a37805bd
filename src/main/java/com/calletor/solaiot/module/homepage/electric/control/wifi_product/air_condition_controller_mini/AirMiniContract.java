package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

/**
 * Description:AirMini设备
 */
public interface AirMiniContract {

    /**
     * The list callbacks come as success or empty, plus a separate finish sent from the request's
     * end hook.
     */
    interface View extends IBaseView {

        /**
         * 获取设备列表----成功
         *
         * @param listGatewayElectrics 列表
         */
        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> listGatewayElectrics);

        /**
         * 获取设备列表----为空
         */
        void getListAirElectricEmpty();

        /**
         * 获取设备列表----结束
         */
        void getListAirElectricFinish();

        /**
         * 删除设备----成功
         *
         * @param myDevicesPosition 位置
         */
        void deleteAirElectricSuccess(int myDevicesPosition);

        /**
         * 修改名称
         *
         * @param electricName          新名称
         * @param reActionElectricFlag  位置
         */
        void modifyAirElectricSuccess(String electricName,int reActionElectricFlag);

    }

    /**
     * The position arguments are never sent to the server. The presenter hands them back unchanged
     * in the success callback so the view knows which row to update.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取列表
         *
         * @param appFloorId    楼层id
         * @param appRoomId     房间id
         * @param electricType  类型
         */
        void getListAirElectric(int appFloorId, int appRoomId, String electricType);

        /**
         * 删除AirMini设备
         *
         * @param appFamilyId            家庭id
         * @param appFloorId             楼层id
         * @param appRoomId              房间id
         * @param appElectricId          设备列表的id
         * @param electricId             设备id
         * @param myDevicesPosition      位置
         */
        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, int myDevicesPosition);

        /**
         * 修改名称
         *
         * @param appFamilyId            家庭id
         * @param appFloorId             楼层id
         * @param appRoomId              房间id
         * @param appElectricId          设备列表的id
         * @param electricId             设备id
         * @param electricName           设备名称
         * @param reActionElectricFlag   位置
         */
        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, String electricName, int reActionElectricFlag);

    }

}
