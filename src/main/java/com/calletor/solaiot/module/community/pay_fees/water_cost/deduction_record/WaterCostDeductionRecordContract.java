/*
 * Defines the view and presenter pair for the paged deduction record list. billRecord asks for one
 * page, and the view is told of a page of rows, an error message, an empty result, or that the
 * request has ended.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.deduction_record;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.community.PayFeesRecordBean;

import java.util.List;

public interface WaterCostDeductionRecordContract {

    interface View extends IBaseView {

        /**
         * canRefresh is the same flag that was passed to billRecord, so the view can tell a first
         * page from a further page.
         */
        void billRecordSuccess(boolean hasNext, List<PayFeesRecordBean> itemList, boolean canRefresh);

        void billRecordError(String msg);

        void billRecordEmpty();

        void billRecordFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void billRecord(int communityId, int structureId, int recordCate, int type, int page, boolean canRefresh);
    }
}
