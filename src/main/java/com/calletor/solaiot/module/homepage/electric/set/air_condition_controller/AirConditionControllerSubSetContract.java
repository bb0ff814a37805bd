/*
 * Pairs the sub-unit settings screen with its presenter: the presenter exposes the delete, rename
 * and detail requests, and the view receives one success callback for each of them. Loading, toast
 * and status views come from IBaseView.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionControllerSubSetContract {

    interface Presenter extends IBasePresenter<AirConditionControllerSubSetContract.View> {

        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId);

        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String remoteId);

        void getSubAirDetail(int appFamilyId, String electricId, String remoteId);

    }

    interface View extends IBaseView {

        void deleteAirElectricSuccess();

        void modifyAirElectricSuccess(String newName);

        void getSubAirDetailSuccess(String controllerId);
    }
}
