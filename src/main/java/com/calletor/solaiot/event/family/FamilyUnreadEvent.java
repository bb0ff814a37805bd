/*
 * Carries an unread count for one family; both ints start at 0, so an unset event reads as zero
 * unread for family 0.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭未读消息事件
 */
public class FamilyUnreadEvent {

    public int unReadNum;

    public int appFamilyId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
