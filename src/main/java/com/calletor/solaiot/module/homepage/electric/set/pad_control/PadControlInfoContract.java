/*
 * Pairs the device info view, which receives the details as a JSON string, with a presenter that
 * fetches them by family and device id.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface PadControlInfoContract {

    interface View extends IBaseView {

        void padControlInfoSuccess(String jsonData);
    }

    interface Presenter extends IBasePresenter<View> {

        void padControlInfo(int appFamilyId, int appElectricId);
    }
}
