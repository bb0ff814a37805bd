package com.calletor.solaiot.event.group_control;

/**
 * @name 群组列表刷新事件
 */
public class GroupControlListRefreshEvent {
}
