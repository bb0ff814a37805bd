/*
 * Names the family whose unread message count changed; the id is 0 when unset.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 未读消息数量变化事件
 */
public class MessageUnreadChangesEvent {

    public int appFamilyId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }
}
