/*
 * Pairs the add-door-lock screen with its presenter: the view submits family, floor and room ids
 * with a serial number and gets back the new device id.
 */
package com.calletor.solaiot.module.homepage.electric.add.door_lock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AddDoorLockContract {

    interface Presenter extends IBasePresenter<View>{
        void addDoorLock(int familyId, int floorId, int roomId, String serialNumber);
    }

    interface View extends IBaseView{
        void addDoorLockSuccess(String deviceId);
    }
}
