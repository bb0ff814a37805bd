/*
 * Declares the door lock settings contract: the presenter sends rename and delete requests, and
 * the view receives one success callback for each.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 门锁设置界面契约层
 */

public interface DoorLockSetContract {
    interface View extends IBaseView {
        /**
         * Receives the new name to store and display.
         */
        void updateDoorLockSuccess(String electricName);

        void deleteDoorLockSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void updateDoorLock(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName);

        void deleteDoorLock(int appElectricId);
    }
}
