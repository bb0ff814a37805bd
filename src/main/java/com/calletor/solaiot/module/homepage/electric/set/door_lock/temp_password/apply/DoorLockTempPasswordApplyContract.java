/*
 * Contract for the paged list of temporary password applications. The presenter loads one page per
 * call for a status, page number and device id. The view receives either a page of records with a
 * more-pages flag, an empty result or an error message, and is told when loading ended.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.apply;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;

import java.util.List;

/**
 * @描述 门锁临时密码申请记录列表页面契约类
 */
public interface DoorLockTempPasswordApplyContract {

    interface View extends IBaseView {
        //获取门锁临时密码申请记录结果集合
        void getDoorLockTempPwdResult(boolean hasMore, List<DoorLockTempPasswordBean> doorLockTempPasswordBeans);

        //获取门锁临时密码申请记录数据为空
        void getDoorLockTempPwdEmpty();

        //获取门锁临时密码申请记录错误
        void getDoorLockTempPwdError(String errorMsg);

        //获取门锁临时密码申请记录结束
        void getDoorLockTempPwdFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        //获取门锁临时密码申请记录
        void getDoorLockTempPwd(int status, int pageNum, String electricId);
    }

}
