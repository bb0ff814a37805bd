package com.calletor.solaiot.event.air_condition_companion;

/**
 * 空调伴侣定时列表刷新
 */
public class AirConditionCompanionRemoteTimingRefreshEvent {
}
