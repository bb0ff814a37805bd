package com.calletor.solaiot.module.account.area.other.set_password;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * Email registration and password change both take the same four inputs: email, code, pwd and
 * repeatPwd.
 */
public interface SetPasswordContract {

    interface View extends IBaseView {
        /**
         * Each success callback hands the four values back to the view.
         */
        void mailRegisterSuccess(@NotNull String email, @NotNull String code, @NotNull String pwd, @NotNull String repeatPwd);

        void mailModifyPwdSuccess(@NotNull String email, @NotNull String code, @NotNull String pwd, @NotNull String repeatPwd);
    }

    interface Presenter extends IBasePresenter<View> {
        void mailRegister(@NotNull String email, @NotNull String code, @NotNull String pwd, @NotNull String repeatPwd);

        void mailModifyPwd(@NotNull String email, @NotNull String code, @NotNull String pwd, @NotNull String repeatPwd);
    }

}
