/*
 * Links the camera-add screen to its presenter: the presenter receives the JSON add request and
 * reports back with one success callback and one failure callback.
 */
package com.calletor.solaiot.module.homepage.electric.add.camera.ap_add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface ApAddCameraConfigContract {

    interface View extends IBaseView {

        void addEyeElectricSuccess();

        void addEyeElectricFail(String msg);

    }

    interface Presenter extends IBasePresenter<View> {

        void addEyeElectric(String eyeElectricKey);

    }

}
