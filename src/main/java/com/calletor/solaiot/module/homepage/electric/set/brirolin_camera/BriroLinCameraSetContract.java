/*
 * Defines the contract between the camera settings page and its presenter: the presenter runs the
 * rename and delete requests and reports success back through the two View callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * BriroLin Camera Setting Page Contract
 */
public interface BriroLinCameraSetContract {

    interface View extends IBaseView {

        void modifyNameSuccess(String electricName);

        void deleteDeviceSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void modifyName(int appFamilyId, String electricId, int appElectricId, String electricName, String electricType);

        /**
         * The activity fills these from its launch beans: family and floor ids from the account
         * bean, the room id from the room bean, and the rest from the device bean.
         */
        void deleteDevice(int appFamilyId, int appFloorId, int appRoomId, String electricId, int appElectricId, String electricType);

    }
}
