/*
 * Pairs the set-password screen with its presenter: the view calls register or modifyPassword with
 * the phone number, verification code and both password entries, and the presenter reports back
 * through registerSuccess or modifyPasswordSuccess.
 */
package com.calletor.solaiot.module.account.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface SetPasswordContract {

    interface View extends IBaseView {

        /**
         * 账户注册成功
         */
        void registerSuccess();

        /**
         * 修改密码成功
         */
        void modifyPasswordSuccess();

    }

    interface Presenter extends IBasePresenter<SetPasswordContract.View> {

        /**
         * 账户注册
         */
        void register(String phoneNumber, String verificationCode, String password, String confirmPassword);

        /**
         * 修改密码
         */
        void modifyPassword(String phoneNumber, String verificationCode, String password, String confirmPassword);

    }

}
