/*
 * Pairs the settings view, which is told when a delete succeeds, with a presenter that deletes a
 * pad control by family, floor, room and device id.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface PadControlSetContract {

    interface View extends IBaseView {

        void deletePadControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * category is passed through as given; the settings screen sends 1.
         */
        void deletePadControl(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category);
    }
}
