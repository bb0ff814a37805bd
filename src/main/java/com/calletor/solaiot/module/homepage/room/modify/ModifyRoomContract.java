/*
 * Pairs the modify-room view and presenter: the presenter takes the IDs, new name and optional
 * picture file, and on success hands that name back to the view.
 */
package com.calletor.solaiot.module.homepage.room.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import java.io.File;

public interface ModifyRoomContract {

    interface View extends IBaseView {
        void modifyRoomResult(String roomName);

    }

    interface Presenter extends IBasePresenter<View> {
        void modifyRoom(String appFamilyId, String appFloorId, String appRoomId, String roomName, File compressedFile);
    }

}
