/*
 * Defines the contract for the electric template screen: the presenter is asked for templates or
 * for hosts, and it answers through the view's two result callbacks with lists it has already
 * parsed.
 */
package com.calletor.solaiot.module.homepage.electric.add.template;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricTemplateBean;
import com.calletor.solaiot.bean.gateway.GatewayBean;

import java.util.List;

public interface ElectricTemplateContract {
    interface View extends IBaseView {
        void getElectricTemplateResult(List<ElectricTemplateBean> list);
        void getHostListResult(List<GatewayBean> gatewayList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getElectricTemplate();
        void getHostList(String contactToken);
    }
}
