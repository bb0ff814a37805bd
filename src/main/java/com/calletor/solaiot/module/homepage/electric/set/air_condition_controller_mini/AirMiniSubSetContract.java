/*
 * Pairs the settings screen's success callbacks with the presenter's three requests: modify,
 * detail and delete each report success through the matching View method. Loading dialogs, toasts
 * and status views come from the base view interface.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniSubSetContract {
    interface View extends IBaseView {
        void modifyAirElectricSuccess(String electricName);

        void getSubAirDetailSuccess(String electricName);

        void deleteAirElectricSuccess();
    }

    interface Presenter extends IBasePresenter<AirMiniSubSetContract.View> {
        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId, String electricName);

        void getSubAirDetail(int appFamilyId, String masterDeviceId, String electricId);

        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId);
    }
}
