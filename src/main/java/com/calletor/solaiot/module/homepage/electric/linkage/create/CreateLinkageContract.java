/*
 * Declares the contract for creating a linkage: the presenter takes the request as a string, and
 * the view receives the resulting integer id.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface CreateLinkageContract {

    interface View extends IBaseView {
        void addElectricListLinked(int ret);
    }

    interface Presenter extends IBasePresenter<View> {
        void addElectricListLinked(String map);
    }
}
