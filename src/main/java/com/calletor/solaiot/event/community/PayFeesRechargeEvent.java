package com.calletor.solaiot.event.community;

/**
 * 缴费充值 事件
 */
public class PayFeesRechargeEvent {
}
