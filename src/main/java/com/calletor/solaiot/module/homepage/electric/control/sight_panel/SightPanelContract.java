/*
 * Declares the sight panel detail contract. The presenter takes four identifiers for one panel and
 * starts a request, and the view receives the parsed detail, which the presenter may pass as null.
 */
package com.calletor.solaiot.module.homepage.electric.control.sight_panel;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;

public class SightPanelContract {

    public interface View extends IBaseView {
        void sightPanelDetailSuccess(SightPanelDetailBean sightPanelDetailBean);
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * Starts the detail request. The result comes back through View.sightPanelDetailSuccess.
         */
        void sightPanelDetail(String electricId, String requestDllControllerId,
                              String energyType, String nodeId);
    }
}
