/*
 * Declares the two roles for phone-and-password login: the presenter runs the login and reports
 * success back through passwordLoginSuccess on the view.
 */
package com.calletor.solaiot.module.account.login.password;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface PasswordLoginContract {

    interface View extends IBaseView {
        void passwordLoginSuccess();

    }

    interface Presenter extends IBasePresenter<PasswordLoginContract.View> {

        void passwordLogin(String phoneNumber, String password);
    }
}
