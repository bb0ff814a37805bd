/*
 * Defines the calls between the device selection screen and its presenter. The view receives the
 * room list, the candidate devices and an end-of-request signal, and the presenter fetches rooms
 * and devices by family, floor and room id.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机连接设备的设备选择界面，契约文件
 */
public interface ConnectDeviceSelectContract {
    interface View extends IBaseView {
        void getRoomListResult(ArrayList<RoomBean> roomList);

        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);

        void getRoomListElectricFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getRoomList(String familyId, String floorId);

        /**
         * electricBean is the source device, which the presenter uses to filter the returned
         * devices.
         */
        void getRoomListElectric(String familyId, String floorId, String roomId, ElectricBean electricBean);
    }
}
