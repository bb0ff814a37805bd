/*
 * Pairs the move-room screen with its presenter: the presenter exposes the four requests
 * (templates, add floor, floor list, move room), and the view receives each result through a
 * matching callback.
 */
package com.calletor.solaiot.module.homepage.room.move;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.calletor.solaiot.bean.floor.FloorTemplateBean;

import java.util.List;

public interface MoveRoomContract {

    interface View extends IBaseView {

        void floorTemplateResult(List<FloorTemplateBean> floorTemplateList);

        void getFloorListResult(List<FloorBean> floorBeanList);

        /**
         * Called from the floor list request's endRequest, apart from the result callback.
         */
        void getFloorListFinish();

        void addFloorSuccess();

        void moveRoomSuccess();
    }

    interface Presenter extends IBasePresenter<MoveRoomContract.View> {

        void getFloorTemplate();

        void addFloor(String familyId, String floorName, int floorSort);

        void getFloorList(AccountFamilyBean familyBean);

        /**
         * appRoomIds is the string form of the room ids that the activity builds, e.g. "[42]".
         */
        void moveRoom(String appFamilyId, String appRoomIds, String appFloorId, String appToFloorId);
    }
}
