/*
 * Pairs the password-retrieval screen with its presenter, which requests an SMS code for a phone
 * number and reports success through the view.
 */
package com.calletor.solaiot.module.account.retrieve;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface RetrieveContract {
    interface View extends IBaseView {
        void getVerificationCodeSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getVerificationCode(String phoneNumber);
    }
}
