/*
 * Declares the contract for gateway network setup: the view receives the results of the server
 * binding and the detail upload, and the presenter issues those two requests.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * TTLock网关配置入网
 */
public class TTLockGatewayNetworkContract {

    public interface View extends IBaseView {
        // 网关配网成功
        void initGatewaySuccess(String gatewayId);
        // 网关配网失败
        void initGatewaySuccessFail(String message);
        // 网关添加上传合并优化接口成功
        void gatewayAddUploadMergerSuccess();
        // 网关添加上传合并优化接口失败
        void gatewayAddUploadMergerFail(String message);
    }

    /**
     * initGateway must succeed first, since the gatewayId it yields is an argument of
     * gatewayAddUploadMerger.
     */
    public interface Presenter extends IBasePresenter<View> {
        // 网关配网成功后，调用服务器接口绑定网关
        void initGateway(int appFamilyId, String ttLockToken, String plugName);
        // 网关添加上传合并优化接口
        void gatewayAddUploadMerger(int appFamilyId, int appFloorId, int appRoomId, String ttLockToken, String gatewayId, String gatewayName, String gatewayModel, String hardwareVersion, String softwareVersion, String ssid);
    }
}
