/*
 * Carries the states of the appliances under a gateway as one list; the setter keeps the caller's
 * list object and the getter returns that same object.
 */
package com.calletor.solaiot.event.gateway;

import com.calletor.solaiot.bean.gateway.GatewayElectricStateBean;

import java.util.List;

/**
 * @name 网关下电器状态事件
 */
public class GatewayElectricStateEvent {

    /**
     * Null until set.
     */
    public List<GatewayElectricStateBean> gatewayElectricStateBeanList;

    public List<GatewayElectricStateBean> getGatewayElectricStateBeanList() {
        return gatewayElectricStateBeanList;
    }

    public void setGatewayElectricStateBeanList(List<GatewayElectricStateBean> gatewayElectricStateBeanList) {
        this.gatewayElectricStateBeanList = gatewayElectricStateBeanList;
    }
}
