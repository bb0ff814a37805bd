/*
 * Declares the calls between the door call push screen and its presenter: the presenter reads or
 * writes a numeric message flag for one device, and the view receives the read flag or the outcome
 * of a write.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.call;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface BriroLinCameraCallContract {

    interface View extends IBaseView {
        void setDoorCallPushFail();

        void getDoorCallPushSuccess(int messageFlag);

        void setDoorCallPushSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getDoorCallPush(int appFamilyId,String electricId,String electricType);
        void setDoorCallPush(int appFamilyId, String electricId,String electricType,int messageFlag);
    }
}
