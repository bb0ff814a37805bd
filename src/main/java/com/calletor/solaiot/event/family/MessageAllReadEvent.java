package com.calletor.solaiot.event.family;

/**
 * @name 所有消息已读事件
 */
public class MessageAllReadEvent {
}
