/*
 * Contract between the camera log screen and its presenter: the presenter takes a family id,
 * device id, type, page number and date range, and the view gets appended rows with a more-pages
 * flag, an empty signal and an end-of-request call.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.camera.CameraLogBean;

import java.util.List;

public interface BriroLinCameraLogContract {

    interface View extends IBaseView {

        void getCameraLogResult(boolean hasMore, List<CameraLogBean> cameraLogBeanList);

        void getCameraLogEmpty();

        void getCameraLogFinish();
    }

    interface Presenter extends IBasePresenter<BriroLinCameraLogContract.View> {

        void getCameraLog(String familyId, String electricId, String electricType, int pageIndex, String startDate, String endDate);
    }
}
