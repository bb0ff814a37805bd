package com.calletor.solaiot.event.gateway;

/**
 * @name 修改网关通道事件
 */
public class ModifyGatewayChannelEvent {
}
