/*
 * Defines the contract for the auto-close screen: the presenter saves an auto-lock time for a
 * device to the server, and the view is told the time that was saved.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 门锁自动关锁
 */
public interface TTLockAutoCloseLockContract {

    interface Presenter extends IBasePresenter<View> {
        void setAutoLockTime(int appFamilyId, String electricId, int target, int autoLockTime);
    }

    interface View extends IBaseView {
        void setAutoLockTimeSuccess(int time);

    }

}
