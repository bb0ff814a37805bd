/*
 * Presenter for the card details screen; it adds no behaviour to the base presenter.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.details;

import com.calletor.solaiot.base.p.BasePresenter;

public class TTLockCardDetailsPresenter extends BasePresenter<TTLockCardDetailsContract.View> implements TTLockCardDetailsContract.Presenter {

}
