/*
 * Declares the screen contract for one lock: the presenter loads the lock's details or sends a
 * remote unlock, and the view receives the loaded details and a signal when loading ends.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;

public interface TTLockContract {

    interface View extends IBaseView {

        void getLockDetailSuccess(TTLockDetailBean lockDetailBean);

        void getLockDetailFinish();

    }

    interface Presenter extends IBasePresenter<TTLockContract.View> {

        void getLockDetail(int lockId, String lockMac, String hardwareVersion);

        void remoteUnlock(int lockId, String lockMac);

    }

}
