/*
 * Declares the view and presenter pair for moving an electric item between rooms. The presenter
 * loads candidate rooms and performs the move. The view receives the room list, the end of each
 * room-list request and the move result.
 */
package com.calletor.solaiot.module.homepage.electric.move;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.ArrayList;

/**
 * 电器转移
 */
public interface ElectricMoveContract {

    interface View extends IBaseView {

        void getRoomListResult(ArrayList<RoomBean> roomList);

        void getRoomListFinishFinish();

        void electricMoveSuccess(int fromAppRoomId, int toAppRoomId);
    }

    interface Presenter extends IBasePresenter<View> {

        void getRoomList(String appFamilyId, String appFloorId, RoomBean roomBean);

        void electricMove(String appFamilyId, String appFloorId, String appOldRoomId, String appNewRoomId, String appElectricId);
    }
}
