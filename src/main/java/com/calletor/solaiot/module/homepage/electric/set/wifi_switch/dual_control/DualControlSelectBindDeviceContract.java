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
         * dualItemId picks the partner device. Success echoes the four master ids but not
         * dualItemId.
         */
        void wifiDualCtl( int appFamilyId , int appFloorId , int masterAppRoomId , int masterAppElectricId , int dualItemId );

        void getRoomList( int familyId , int floorId );

        void getRoomListElectric( int familyId , int floorId , int roomId , @NotNull ElectricBean electricBean );
    }

    interface View extends IBaseView {

        void wifiDualCtlSuccess( int appFamilyId , int appFloorId , int masterAppRoomId , int masterAppElectricId );

        void getRoomListResult( @NotNull List<RoomBean> roomList );

        /**
         * electricList may be null, so the view must handle null as well as an empty list.
         * Completion is signalled separately by getRoomListElectricFinish.
         */
        void getRoomListElectricSuccess( @Nullable List<ElectricBean> electricList );

        void getRoomListElectricFinish();
    }
}
