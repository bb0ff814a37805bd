package com.calletor.solaiot.event.electric;

/**
 * EventBus FingerBot EventBean对象
 */
public class FingerBotEvent {
}
