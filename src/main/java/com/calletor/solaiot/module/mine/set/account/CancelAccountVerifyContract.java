/*
 * Pairs the verification screen with its presenter: the screen passes the number and password to
 * accountOutVerify and learns of success through accountOutVerifySuccess.
 */
package com.calletor.solaiot.module.mine.set.account;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface CancelAccountVerifyContract {
    interface View extends IBaseView {
        void accountOutVerifySuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void accountOutVerify(String phoneNumber, String password);
    }
}
