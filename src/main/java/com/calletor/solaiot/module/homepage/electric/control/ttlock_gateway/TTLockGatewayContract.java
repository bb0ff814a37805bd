/*
 * Declares both sides of the gateway detail screen: the presenter's detail, rename and delete
 * requests, and the view callbacks they end in. gatewayDetailFinish is the separate hook that
 * stops the pull-to-refresh indicator.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayBean;

/**
 * Description: 网关
 */
public interface TTLockGatewayContract {

    interface View extends IBaseView {
        void gatewayDetailSuccess(TTLockGatewayBean data);

        void gatewayDetailFinish();

        /**
         * Receives the name that was requested, not a value read back from the server.
         */
        void gatewayRenameSuccess(String name);

        void gatewayDeleteSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void gatewayDetail(int appFamilyId, String electricId);

        void gatewayRename(int appFamilyId, String electricId, String gatewayName);

        void gatewayDelete(int appFamilyId, int appElectricId, String electricId);
    }
}
