package com.calletor.solaiot.event.door_lock;

/**
 * EventBus 当前住户 添加智能锁 临时密码 EventBean对象
 */
public class AddDoorLockTempPasswordEvent {
}
