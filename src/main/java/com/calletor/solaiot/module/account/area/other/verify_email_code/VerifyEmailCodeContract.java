/*
 * Pairs a screen with its presenter for two steps: requesting a code for an email, then checking
 * that code. On a successful check, the view receives the email, code and type back.
 */
package com.calletor.solaiot.module.account.area.other.verify_email_code;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface VerifyEmailCodeContract {

    interface View extends IBaseView {
        void getVerificationCodeSuccess();

        void codeVerifySuccess(@NotNull String email, @NotNull String code, int type);
    }

    interface Presenter extends IBasePresenter<View> {

        void getVerificationCode(@NotNull String email, int type);

        void codeVerify(@NotNull String email, @NotNull String code, int type);
    }

}
