package com.calletor.solaiot.event.notice;

/**
 * @name 公告未读消息数改变
 */
public class NoticeUnreadChangesEvent {
}
