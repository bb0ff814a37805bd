/*
 * Declares the view and presenter contract for the get-password screen: the view receives a
 * generated keyboard password through getRandomPwdSuccess, and the presenter offers a
 * custom-password request and a random-password request.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 描述: 获取密码 契约类
 */
public interface TTLockGetPasswordContract {
    interface View extends IBaseView {
        void getRandomPwdSuccess(String keyboardPwd);
    }

    interface Presenter extends IBasePresenter<View> {
        void addCustomPwd(int accountId, String notes, int addShareUserId, int cycleType,
                          String endDate, String month, String remoteAuthKey, String startDate);

        void getRandomPwd(int accountId, String notes, int addShareUserId, String cycleType,
                          String endDate, String month);
    }
}
