/*
 * Pairs the temporary-password screen with its presenter: the presenter takes a device id, and the
 * view receives the generated password with its start and end times.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.temp_password.add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * @描述 生成门锁临时密码页面契约类
 */
public interface DoorLockAddTempPasswordContract {

    interface View extends IBaseView {
        //获取门锁临时密码结果
        void getDoorLockOfflinePwd(String password, String startTime, String endTime);
    }

    interface Presenter extends IBasePresenter<View> {
        //生成门锁临时密码
        void getDoorLockOfflinePwd(String electricId);
    }

}
