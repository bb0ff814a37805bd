package com.calletor.solaiot.event.door_lock;

/**
 * EventBus 当前住户 智能锁开锁类型 EventBean对象
 */
public class AddOpenDoorLockTypeEvent {
}
