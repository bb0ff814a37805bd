/*
 * Contract between the recharge screen and its presenter: the presenter submits a payment and
 * calls the view back when it succeeds.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface WaterCostRechargeContract {
    interface View extends IBaseView {
        void paySuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void pay(int communityId, int structureId, int cate, String money);
    }
}
