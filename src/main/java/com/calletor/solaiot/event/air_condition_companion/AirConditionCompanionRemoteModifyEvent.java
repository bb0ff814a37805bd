package com.calletor.solaiot.event.air_condition_companion;

/**
 * 空调伴侣遥控器已修改，刷新遥控器
 */
public class AirConditionCompanionRemoteModifyEvent {
}
