/*
 * Defines the view and presenter sides of the lock log screen. The presenter takes four requests,
 * each keyed by family id and electric id. Detail, upload and clear each have a matching success
 * method on the view, and record requests are answered through getLockRecordResult,
 * getLockRecordEmpty and getLockRecordFinish.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.log;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.bean.ttlock.TTLockLogBean;

import java.util.List;

public interface TTLockLogContract {

    interface View extends IBaseView {

        //获取门锁设备信息成功
        void getLockDetailSuccess(TTLockDetailBean lockDetailBean);

        //上传门锁日志成功
        void uploadLockRecordSuccess();

        //清空日志
        void clearLockRecordSuccess();

        //获取操作日志
        void getLockRecordResult(boolean mHasMore, List<TTLockLogBean> list, boolean clearList);

        //空日志
        void getLockRecordEmpty();

        //刷新结束
        void getLockRecordFinish();
    }


    /**
     * The activity passes clearList true for page-1 reloads and false for load-more, and reads the
     * flag back in getLockRecordResult to replace or append.
     */
    interface Presenter extends IBasePresenter<View> {

        //获取门锁设备信息
        void getLockDetail(int appFamilyBean, String electricId, String ttLockToken);

        //上传门锁操作记录
        void uploadLockRecord(int appFamilyId, String electricId, String lockOprationLog);

        //获取门锁操作记录
        void getLockRecord(int appFamilyId, String electricId, int page, boolean clearList);

        //清除操作记录
        void clearLockRecord(int appFamilyId, String electricId);
    }
}
