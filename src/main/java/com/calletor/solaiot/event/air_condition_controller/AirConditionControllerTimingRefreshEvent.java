package com.calletor.solaiot.event.air_condition_controller;

/**
 * 空调控制器定时列表刷新
 */
public class AirConditionControllerTimingRefreshEvent {
}
