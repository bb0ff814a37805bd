/*
 * Defines the contract between a room's device-list screen and its presenter. The presenter loads
 * the room's devices and sends Wi-Fi commands, and the view receives one of three list outcomes.
 */
package com.calletor.solaiot.module.homepage.electric;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

public interface RoomElectricContract {

    interface View extends IBaseView {

        void getRoomListElectricSuccess(List<ElectricBean> list);

        void getRoomListElectricEmpty();

        void getRoomListElectricError(String message);
    }

    interface Presenter extends IBasePresenter<View> {

        void getRoomListElectric(String appFamilyId, String appFloorId, String appRoomId);

        void wifiCommand(int msgType, int type, String appElectricId, int status,String subId);
    }
}
