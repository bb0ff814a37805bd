/*
 * Declares both sides of the camera settings screen: the presenter takes rename and delete
 * requests with ids passed as strings, and the view is told the new name or that the deletion
 * succeeded.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface CameraSetContract {
    interface Presenter extends IBasePresenter<View> {

        void modifyEye(String appFamilyId,
                       String appElectricId,
                       String appElectricType,
                       String electricName,
                       String assetsType);

        void deleteEye(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricId);
    }

    interface View extends IBaseView {

        void modifyEyeSuccess(String electricName);

        void deleteEyeSuccess();

    }
}
