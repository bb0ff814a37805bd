/*
 * Pairs a presenter that loads a family's gateways with a view that receives the list and is told
 * when the request has finished.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.gateway.GatewayBean;

import java.util.List;

public interface GroupControlSelectGatewayContract {

    interface Presenter extends IBasePresenter<View> {

        void getHostList(String familyId);

    }

    interface View extends IBaseView {

        void getHostListSuccess(List<GatewayBean> beanList);

        void getHostListFinish();

    }

}
