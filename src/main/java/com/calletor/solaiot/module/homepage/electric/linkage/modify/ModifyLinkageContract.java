/*
 * Declares the view and presenter pair for changing a linkage: the presenter sends the link data
 * and the view receives the resulting linked id.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.modify;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 修改联动MVP通信接口
 */
public interface ModifyLinkageContract {

    interface View extends IBaseView {

        void updateElectricListLinked(int linkedId);
    }

    interface Presenter extends IBasePresenter<View> {

        void updateElectricListLinked(String linkData);
    }
}
