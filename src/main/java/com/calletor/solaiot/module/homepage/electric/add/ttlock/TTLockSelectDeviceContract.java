/*
 * The activity calls addElectric with the room ids, names, lock data and token; the presenter
 * answers through addElectricSuccess once the device is added.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockSelectDeviceContract {
    interface View extends IBaseView {
        void addElectricSuccess();
    }

    interface Presenter extends IBasePresenter<TTLockSelectDeviceContract.View> {
        void addElectric(int appFamilyId, int appFloorId, int appRoomId, String appElName, String id, String recordKey, String token);
    }
}
