/*
 * Defines the view and presenter pair for one house's water meter. The presenter can fetch meter
 * details, switch the tap, sync the reading and simulate an unpaid bill, and each request has a
 * matching success callback on the view.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.device;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.community.PayFeesDeviceBean;

public interface WaterCostDeviceContract {

    interface View extends IBaseView {

        void costDetailSuccess(PayFeesDeviceBean deviceBean);

        /**
         * action is the value that was sent to sendTap; the fragment treats 1 as on and 2 as off.
         */
        void sendTapSuccess(int action);

        void syncMeterSuccess();

        void unpaidBillSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void costDetail(String phoneNumber, int communityId, int structureId, int type);

        void sendTap(int communityId, int structureId, int id, int action);

        void syncMeter(int communityId, int structureId, int id);

        void unpaidBill(int communityId, int structureId, int type);
    }
}
