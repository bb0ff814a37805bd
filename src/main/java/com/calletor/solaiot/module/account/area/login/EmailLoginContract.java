/*
 * Pairs the email login screen with its presenter: login takes an email and a password and reports
 * success through loginSuccess on the view.
 */
package com.calletor.solaiot.module.account.area.login;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface EmailLoginContract {

    interface View extends IBaseView {
        void loginSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void login(@NotNull String email, @NotNull String pwd);
    }

}
