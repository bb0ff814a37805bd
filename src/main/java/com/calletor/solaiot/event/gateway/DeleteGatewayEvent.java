/*
 * Names the gateway device to delete by its string id, which is null until set.
 */
package com.calletor.solaiot.event.gateway;

/**
 * @name 删除网关事件
 */
public class DeleteGatewayEvent {

    public String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
