/*
 * Pairs a family user id with that user's new nickname; both fields are public and mirrored by
 * plain accessors.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭用户名称修改事件
 */
public class FamilyUserModifyNickNameEvent {

    public int familyUserId;

    /**
     * Null until set; the setter stores any string as given.
     */
    public String familyNickName;

    public String getFamilyNickName() {
        return familyNickName;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public void setFamilyNickName(String familyNickName) {
        this.familyNickName = familyNickName;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }
}
