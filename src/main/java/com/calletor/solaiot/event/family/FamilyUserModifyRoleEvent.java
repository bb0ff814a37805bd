/*
 * Pairs a family user id with a new role type; the role is a bare int, so nothing here checks its
 * range.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭用户修改权限事件
 */
public class FamilyUserModifyRoleEvent {

    public int familyUserId;

    public int roleType;

    public int getFamilyUserId() {
        return familyUserId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }
}
