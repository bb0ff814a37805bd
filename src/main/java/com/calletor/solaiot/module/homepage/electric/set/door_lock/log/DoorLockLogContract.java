/*
 * Declares the unlock-log contract: the presenter loads one page of records for a device, and the
 * view receives the rows with a more-pages flag, an empty notice or a finish signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockLogBean;

import java.util.List;

/**
 * 门锁开锁日志契约层
 */

public interface DoorLockLogContract {
    interface View extends IBaseView {
        /**
         * isNext tells the view whether a later page can be requested.
         */
        void getDoorLockOpenLockLogResult(boolean isNext, List<OpenDoorLockLogBean> openDoorLockLogBeanList);

        void getDoorLockOpenLockLogEmpty();

        /**
         * Sent from the request's endRequest to stop the refresh and load-more indicators.
         */
        void getDoorLockOpenLockLogFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getDoorLockOpenLockLog(int page, String appElectricId);
    }
}
