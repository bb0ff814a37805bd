package com.calletor.solaiot.event.air_condition_controller;

/**
 * 刷新空调控制器
 */
public class RefreshAirConditionControllerEvent {
}
