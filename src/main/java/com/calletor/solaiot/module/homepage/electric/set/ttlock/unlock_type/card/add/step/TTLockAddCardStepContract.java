/*
 * MVP contract for the card-add screen: the presenter sends the lock-issued card number and its
 * validity fields to the server, and the view learns of acceptance.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.step;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.json.JSONArray;

public interface TTLockAddCardStepContract {

    interface View extends IBaseView {

        void addCardSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void addCard(int appFamilyId, String electricId, String cardName, int detailTypeId, int addType, String cardNumber, String startTime, String endTime, JSONArray cyclicConfigs);

    }

}
