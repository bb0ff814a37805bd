/*
 * Describes one user's membership in a family: creation time, nickname inside the family, member
 * id, role type, account nickname and phone. FamilyBean nests it and writes it through
 * writeParcelable. Its own writeToParcel and Parcel constructor therefore decide how it sits
 * inside a family's parcel.
 */
package com.calletor.solaiot.bean.family;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyUserBean implements Parcelable {
    private String createTime;
    private String familyNickName;
    private int familyUserId;
    private int roleType;
    private String nickName;
    private String phone;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyNickName() {
        return familyNickName;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyNickName(String familyNickName) {
        this.familyNickName = familyNickName;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public FamilyUserBean() {
    }

    /**
     * Reads the four strings and two ints in the exact order writeToParcel writes them. Reordering
     * either side without the other would, for example, read familyUserId from the bytes of
     * familyNickName.
     */
    public FamilyUserBean(Parcel in) {
        this.createTime = in.readString();
        this.familyNickName = in.readString();
        this.familyUserId = in.readInt();
        this.roleType = in.readInt();
        this.nickName = in.readString();
        this.phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(createTime);
        out.writeString(familyNickName);
        out.writeInt(familyUserId);
        out.writeInt(roleType);
        out.writeString(nickName);
        out.writeString(phone);
    }

    public static final Creator<FamilyUserBean> CREATOR = new Creator<FamilyUserBean>() {
        @Override
        public FamilyUserBean createFromParcel(Parcel in) {
            return new FamilyUserBean(in);
        }

        @Override
        public FamilyUserBean[] newArray(int size) {
            return new FamilyUserBean[size];
        }
    };
}
