/*
 * Pairs the door lock screen with its presenter: the presenter takes a lock's electric id to fetch
 * its details or send the unlock command, and the view receives the parsed details or an
 * unlock-success callback.
 */
package com.calletor.solaiot.module.homepage.electric.control.door_lock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door_lock.DoorLockDetailsBean;

public interface DoorLockContract {
    public interface View extends IBaseView {
        void getDoorLockInfoResult(DoorLockDetailsBean doorLockDetailsBean);

        void doDoorLockIssuedCmdSuccess();
    }

    public interface Presenter extends IBasePresenter<View> {
        void getDoorLockInfo(String electricId);

        void doDoorLockIssuedCmd(String electricId);
    }
}
