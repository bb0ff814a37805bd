/*
 * Declares empty view and presenter contracts for the password details screen, adding nothing
 * beyond the base interfaces.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.details;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockPasswordDetailsContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
