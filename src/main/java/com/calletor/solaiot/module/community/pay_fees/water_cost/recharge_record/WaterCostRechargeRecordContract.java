/*
 * Defines the contract for a paged list of payment records: the presenter fetches one page for a
 * community, structure, record category and type, and answers through the view's finish, success,
 * empty or error callbacks.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge_record;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.community.PayFeesRecordBean;

import java.util.List;

public interface WaterCostRechargeRecordContract {

    interface View extends IBaseView {

        void billRecordFinish();

        /**
         * In the fragment, isNext decides whether load-more asks for another page, and isRefresh
         * clears the shown rows before the new ones are appended.
         */
        void billRecordSuccess(boolean isNext, List<PayFeesRecordBean> list, boolean isRefresh);

        void billRecordEmpty();

        void billRecordError(String error);
    }

    interface Presenter extends IBasePresenter<WaterCostRechargeRecordContract.View> {

        void billRecord(int communityId, int structureId, int recordCate, int type, int page, boolean isRefresh);

    }
}
