/*
 * Contract for the dual-control binding flow. The view loads a family floor's rooms, then the
 * electric devices in a chosen room, and finally binds a master device port to a slave device
 * port.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 双控_选择关联房间&Mac地址
 */
public interface DualControlSelectBindDeviceContract {
    interface Presenter extends IBasePresenter<View> {

        /**
         * slaveAppElectricId and slavePort pick the partner device. Success echoes the family, the
         * partner and the two ports, but not masterAppElectricId.
         */
        void wifiDualCtl( int appFamilyId , int masterAppElectricId , int slaveAppElectricId , int masterPort , int slavePort );

        void getRoomList( int familyId , int floorId );

        /**
         * Takes the current ElectricBean along with the room ids, so the result can be related to
         * that device.
         */
        void getRoomListElectric( int familyId , int floorId , int roomId , @NotNull ElectricBean electricBean );
    }

    interface View extends IBaseView {

        /**
         * Parameter order differs from wifiDualCtl: slavePort comes before masterPort here.
         * Implementations must pass them in this order.
         */
        void wifiDualCtlSuccess( int appFamilyId , int slaveAppElectricId , int slavePort , int masterPort );

        void getRoomListResult( @NotNull List<RoomBean> roomList );

        /**
         * The list may be null, so the view has to handle a missing result as well as an empty
         * one.
         */
        void getRoomListElectricSuccess( @Nullable List<ElectricBean> electricList );

        /**
         * Separate from the success callback, so the view has a point to finish up that does not
         * depend on a list arriving.
         */
        void getRoomListElectricFinish();
    }
}
