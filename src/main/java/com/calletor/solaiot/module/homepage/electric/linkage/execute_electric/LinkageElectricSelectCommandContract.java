package com.calletor.solaiot.module.homepage.electric.linkage.execute_electric;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

public interface LinkageElectricSelectCommandContract {

    /**
     * Callbacks the presenter delivers to the device-selection screen.
     */
    interface View extends IBaseView {

        /**
         * 获取家庭结构成功后的回调
         *
         * @param familyStructBeanList familyStructBeanList
         */
        void getFamilyStructSuccess(List<FamilyStructBean> familyStructBeanList);

        /**
         * 获取房间内电器列表成功后的回调
         *
         * @param electricBeanList electricBeanList
         */
        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);

        /**
         * 获取房间内电器列表结束后的回调
         */
        void getRoomListElectricFinish();
    }


    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取家庭楼层结构及其下的房间结构
         *
         * @param appFamilyId appFamilyId
         */
        void getFamilyStruct(String appFamilyId);

        /**
         * 获取房间内电器列表
         *
         * @param appFamilyId appFamilyId
         * @param appFloorId  appFloorId
         * @param appRoomId   appRoomId
         * @param deviceGroup deviceGroup
         * @param devIds      devIds
         */
        void getRoomListElectric(String appFamilyId, String appFloorId, String appRoomId, String deviceGroup, String devIds);
    }
}
