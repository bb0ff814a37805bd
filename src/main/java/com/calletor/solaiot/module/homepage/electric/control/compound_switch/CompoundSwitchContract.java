/*
 * Ties the screen to its presenter. A detail fetch comes in a full-load form and a refresh form,
 * and each has its own success callback.
 */
package com.calletor.solaiot.module.homepage.electric.control.compound_switch;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;

public interface CompoundSwitchContract {
    interface View extends IBaseView {
        /**
         * Called after the first load or a retry; refreshGetCompDetailSuccess is the callback for
         * the refresh form.
         */
        void getCompDetailSuccess(CompoundSwitchBean bean);
        void refreshGetCompDetailSuccess(CompoundSwitchBean bean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getCompDetail(int appFamilyId, int appFloorId, int appRoomId, int appElectricId);
        void refreshGetCompDetail(int appFamilyId, int appFloorId, int appRoomId, int appElectricId);
    }
}
