/*
 * Holds one invitation to join a family: its id, the invitee's phone, role type and nickname, the
 * target family, and an answer state as an int. It is only a getter and setter holder. Unlike the
 * FamilyBean it wraps, it is not Parcelable, so it cannot go into an Intent or Bundle as a
 * Parcelable.
 */
package com.calletor.solaiot.bean.family;

public class InviteFamilyBean {

    private int inviteId;
    private String phone;
    private int roleType;
    private String nickName;
    private FamilyBean familyBean;
    private int isAnswer;

    public int getInviteId() {
        return inviteId;
    }

    public String getPhone() {
        return phone;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getNickName() {
        return nickName;
    }

    public FamilyBean getFamilyBean() {
        return familyBean;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setInviteId(int inviteId) {
        this.inviteId = inviteId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setFamilyBean(FamilyBean familyBean) {
        this.familyBean = familyBean;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }
}
