/*
 * Declares the camera doorbell push screen's contract: the view gets the listed door-bell locks or
 * a list failure, and the share outcome. Remote unlock has no callback here; the presenter reports
 * it through the base view's loading and toasts.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

public class BriroLinCameraDoorbellPushContract {
    public interface View extends IBaseView {
        void listDoorBellLockSuccess(List<ElectricBean> electricBean);
        void listDoorBellLockFail();
        void shareTivSuccess();
        void shareTivFail(String msg);
    }

    public interface Presenter extends IBasePresenter<View> {
        void listDoorBellLock(int type, String electricId, String parentElectricId);
        void remoteUnlock(int electricType, String cameraId);
        void shareTiv(int type, String electricId, int mac, String controllerId, int controllerType);
    }
}
