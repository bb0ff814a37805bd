package com.calletor.solaiot.event.electric;

/**
 * EventBus 复联开关刷新 EventBean对象
 */
public class CompoundSwitchRefreshEvent {
}
