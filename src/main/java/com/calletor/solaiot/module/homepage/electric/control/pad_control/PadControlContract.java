/*
 * Defines the pad control contract: the presenter takes family, floor, room and electric ids plus
 * a category type for rename and delete requests, and reports success back through the two View
 * callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.control.pad_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface PadControlContract {
    interface View extends IBaseView {
        void modifyPadControlNameSuccess(String name);
        void deletePadControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void modifyPadControlName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String buttonName, int caterdoryType);
        void deletePadControl(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int caterdoryType);
    }
}
