/*
 * Defines the view and presenter pair for sharing device data: the presenter's shareTiv sends the
 * request, and the view receives shareTivSuccess or shareTivFail with a message.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface BriroLinCameraContract {

    interface View extends IBaseView {
        void shareTivSuccess();

        void shareTivFail(String msg);
    }


    interface Presenter extends IBasePresenter<View> {
        void shareTiv(int electricId, String businessCode, int code, String data, int isWriteFail);
    }

}
