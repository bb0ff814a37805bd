/*
 * Splits the position screen into a presenter that fetches a family's floors and one floor's
 * rooms, and a view that receives the parsed lists plus a signal that a room request has ended.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.key;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.room.RoomBean;

import java.util.ArrayList;
import java.util.List;

public interface ElectricKeySelectPositionContract {

    interface View extends IBaseView {

        void getRoomListFinishFinish();

        void getRoomListResult(ArrayList<RoomBean> roomList);

        void getFloorListResult(List<FloorBean> floorList);

    }

    interface Presenter extends IBasePresenter<View> {

        void getRoomList(String appFamilyId, String appFloorId);

        void getFloorList(String appFamilyId);

    }

}
