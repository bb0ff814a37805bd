/*
 * Pairs a screen that requests an email verification code, given an email and an int type, with
 * its presenter, which reports success through getVerificationCodeSuccess.
 */
package com.calletor.solaiot.module.account.area.other.get_email_code;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface GetEmailCodeContract {

    interface View extends IBaseView {
        void getVerificationCodeSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        void getVerificationCode(@NotNull String email, int type);
    }

}
