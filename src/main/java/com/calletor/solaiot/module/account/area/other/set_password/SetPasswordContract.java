package com.calletor.solaiot.module.account.area.other.set_password;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * Email registration and password change both take the same four inputs: email, code, name and
 * pwd.
 */
public interface SetPasswordContract {

    interface View extends IBaseView {
        /**
         * Each success callback hands the four values back to the view. For registration, the
         * second value is named phoneNumber.
         */
        void mailRegisterSuccess(@NotNull String email, @NotNull String phoneNumber, @NotNull String name, @NotNull String pwd);

        void mailModifyPwdSuccess(@NotNull String email, @NotNull String code, @NotNull String name, @NotNull String pwd);
    }

    interface Presenter extends IBasePresenter<View> {
        void mailRegister(@NotNull String email, @NotNull String code, @NotNull String name, @NotNull String pwd);

        void mailModifyPwd(@NotNull String email, @NotNull String code, @NotNull String name, @NotNull String pwd);
    }

}
