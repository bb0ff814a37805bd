/*
 * Empty MVP contract tying the water-cost view and presenter to the base interfaces.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface WaterCostContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
