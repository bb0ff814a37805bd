package com.calletor.solaiot.module.mine.family.transfer;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 家庭转移验证契约类
 */
public interface FamilyTransferVerifyContract {

    /**
     * Each callback here is invoked only after a successful request. Failures are reported through
     * the base view's toast.
     */
    interface View extends IBaseView {

        /**
         * 获取验证码成功回调
         */
        void getVerificationCodeSuccess();

        /**
         * 家庭转移成功回调
         */
        void familyTransferSuccess();
    }

    /**
     * Requests are tracked by the presenter and cancelled when it is destroyed.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取验证码
         *
         * @param phoneNumber 手机号
         */
        void getVerificationCode(String phoneNumber);

        /**
         * 家庭转移
         *
         * @param appFamilyId 家庭Id
         * @param familyUserId 家庭成员Id
         * @param phoneNumber 手机号
         * @param verificationCode 验证码
         */
        void familyTransfer(int appFamilyId,int familyUserId,String phoneNumber,String verificationCode);
    }
}
