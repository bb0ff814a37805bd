/*
 * Holds one ElectricBean reference, reachable through the public field or through the getter and
 * setter; it is null until set.
 */
package com.calletor.solaiot.event.ttlock_gateway;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * 删除锁网关
 */
public class DeleteTTLockGatewayEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
