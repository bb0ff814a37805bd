/*
 * Pairs the cancellation screen with its presenter: the screen calls accountOut, and the presenter
 * answers through accountOutSuccess.
 */
package com.calletor.solaiot.module.mine.set.account;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface CancelAccountContract {
    interface View extends IBaseView {
        void accountOutSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void accountOut(String phoneNumber);
    }
}
