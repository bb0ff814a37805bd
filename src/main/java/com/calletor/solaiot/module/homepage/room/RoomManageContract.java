/*
 * Declares what the room management screen and its presenter exchange: the presenter loads rooms
 * for a family and floor, and the view receives the list and a finished signal.
 */
package com.calletor.solaiot.module.homepage.room;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.ArrayList;

/**
 * <p>描述：户型房间管理</p>
 */
public interface RoomManageContract {

    interface View extends IBaseView {

        void getRoomListResult(ArrayList<RoomBean> roomList);

        void getRoomListFinishFinish();
    }

    interface Presenter extends IBasePresenter<View> {

        void getRoomList(String appFamilyId, String appFloorId);
    }

}
