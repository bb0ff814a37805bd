/*
 * Carries the unread notice count, set at construction and changeable later; nothing here rejects
 * a negative count.
 */
package com.calletor.solaiot.event.notice;

/**
 * @name 公告未读消息数
 */
public class NoticeUnreadEvent {

    public int unReadNum;

    public NoticeUnreadEvent(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
