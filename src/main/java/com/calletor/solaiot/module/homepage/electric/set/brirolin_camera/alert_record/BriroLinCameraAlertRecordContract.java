/*
 * Pairs the alert record screen with its presenter. The presenter fetches one page of alarm
 * records and answers through three view callbacks: one for results, one for an empty first page,
 * and one for the end of a request.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraAlertRecordBean;

import java.util.List;

/**
 * BriroLin 摄像头告警记录契约类
 */
public interface BriroLinCameraAlertRecordContract {

    interface View extends IBaseView {

        void getAlarmRecordEmpty();

        void getAlarmRecordFinish();

        void getAlarmRecordResult(boolean isNext, List<BriroLinCameraAlertRecordBean> list, boolean isRefresh);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取告警记录
         */
        void getAlarmRecord(int appFamilyId, String elecId, String elecType,
                            int pageIndex, boolean isRefresh);
    }
}
