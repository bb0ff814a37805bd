/*
 * Declares the empty view and presenter roles that tie the card details screen to the base MVP
 * types.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.details;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockCardDetailsContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<TTLockCardDetailsContract.View>{

    }
}
