/*
 * Links the lock time screen to its presenter. The presenter runs the server query and update for
 * one family ID and device ID and reports back through the View callbacks. The fail callbacks
 * start the Bluetooth fallback, and the success callbacks carry the lock time in milliseconds.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.date;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockDateContract {
    interface View extends IBaseView {
        /**
         * 门锁日期查询成功
         */
        void queryLockDateSuccess(long lockTime);

        /**
         * 门锁日期查询失败
         */
        void queryLockDateFail();

        /**
         * 门锁日期更新成功
         */
        void updateLockDateSuccess(long lockTime);

        /**
         * 门锁日期更新失败
         */
        void updateLockDateFail();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 门锁日期查询
         */
        void queryLockDate(int appFamilyId, String electricId);

        /**
         * 门锁日期更新
         */
        void updateLockDate(int appFamilyId, String electricId);
    }
}
