/*
 * Defines the view and presenter pair for binding a phone number to a WeChat login. The presenter
 * requests an SMS code, then submits the WeChat identity fields together with the phone and code,
 * and the view gets one success callback for each step.
 */
package com.calletor.solaiot.module.account.login.wechat;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

public interface WeChatBindPhoneContract {
    interface View extends IBaseView {
        void getVerificationCodeSuccess();

        void weChatBindSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getVerificationCode(@NotNull String phoneNumber);

        void weChatBind(@NotNull String unionId, @NotNull String openId, @NotNull String nickName, @NotNull String headImgUrl, @NotNull String phone, @NotNull String code);
    }
}
