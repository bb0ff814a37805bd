package com.calletor.solaiot.module.homepage.electric.set.camera.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.camera.CameraLogBean;

import java.util.List;

/**
 * Pairs the camera log presenter, which fetches one page of log entries for a family, a device and
 * a date range, with the view that appends results, stops the loading indicators and shows an
 * empty state.
 */
public interface CameraLogContract {

    interface Presenter extends IBasePresenter<View> {
        void getCameraLog(String familyId, String electricId, int pageIndex, String startTime, String endTime);
    }

    interface View extends IBaseView {
        void getCameraLogResult(boolean hasNextPage, List<CameraLogBean> listBean);

        void getCameraLogFinish();

        void getCameraLogEmpty();
    }

}
