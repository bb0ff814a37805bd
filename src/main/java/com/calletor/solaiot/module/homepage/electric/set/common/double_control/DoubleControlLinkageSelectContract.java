/*
 * Defines the MVP contract for choosing a device to pair: the presenter loads a floor's rooms and
 * one room's devices, and the view gets the room list, the device list, and a finish call after
 * each device request.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.double_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.ArrayList;
import java.util.List;

public interface DoubleControlLinkageSelectContract {
    interface Presenter extends IBasePresenter<View> {
        void getRoomList(String familyId, String floorId);

        void getRoomListElectric(String familyId, String floorId, String roomId, ElectricBean electricBean);
    }

    interface View extends IBaseView {
        void getRoomListResult(ArrayList<RoomBean> roomBeans);

        void getRoomListElectricSuccess(List<ElectricBean> electricBeans);

        void getRoomListElectricFinish();
    }
}
