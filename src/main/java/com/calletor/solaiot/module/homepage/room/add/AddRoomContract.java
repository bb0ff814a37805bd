/*
 * Pairs the add-room screen with its presenter: the presenter uploads a room's name and image for
 * a family and floor and reports success back through addRoomSuccess.
 */
package com.calletor.solaiot.module.homepage.room.add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import java.io.File;

public interface AddRoomContract {
    interface View extends IBaseView {
        void addRoomSuccess();
    }
    interface Presenter extends IBasePresenter<View> {
        void addRoom(String appFamilyId,String appFloorId,String roomName,File roomImage);
    }
}
