/*
 * Carries one family user id, which stays 0 unless set through the field or the setter.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭用户删除事件
 */
public class FamilyUserDeleteEvent {

    public int familyUserId;

    public int getFamilyUserId() {
        return familyUserId;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }
}
