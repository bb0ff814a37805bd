/*
 * Declares the linked-locks screen's single request and its three view callbacks: a list result,
 * an empty result, and the finish hook that stops the refresh indicator.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayRelationLockBean;

import java.util.List;

/**
 * Description: 网关关联锁
 */
public interface TTLockGatewayRelationLockContract {

    interface View extends IBaseView {
        void getListGatewayLockSuccess(List<TTLockGatewayRelationLockBean> dataList);
        void getListGatewayLockEmpty();
        void getListGatewayLockFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        void getListGatewayLock(int appFamilyId, String electricId);
    }
}
