/*
 * Defines the SMS login contract: the presenter requests a code and submits phone plus code, and
 * the view renders each outcome.
 */
package com.calletor.solaiot.module.account.login.sms;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface SmsLoginContract {

    interface Presenter extends IBasePresenter<View> {

        void getVerificationCode(String phoneNumber);

        void smsLogin(String phoneNumber, String verificationCode);
    }

    interface View extends IBaseView {

        void smsLoginSuccess();

        void getVerificationCodeSuccess();

        /**
         * Passes the entered phone and code on so the set-password screen can reuse them.
         */
        void smsLoginSuccessToSetPassword(String phoneNumber, String verificationCode);

    }
}
