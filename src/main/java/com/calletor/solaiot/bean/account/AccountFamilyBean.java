/*
 * Holds one family entry of an account (ids, names, role, floor and two unread counters) and
 * carries it between Android components as a Parcelable. writeToParcel flattens the nine fields in
 * a fixed order, and the Parcel constructor reads them back in that same order. CREATOR is the
 * hook the framework calls to rebuild instances and arrays. The no-argument constructor and the
 * setters serve code that fills the object field by field.
 */
package com.calletor.solaiot.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AccountFamilyBean implements Parcelable {

    private int appFamilyId;
    private String commonName;
    private String familyNickName;
    private int familyUserId;
    private int roleType;
    private int appFloorId;
    private String floorName;
    private int unReadMsgBoxNum;
    private int unReadAnnmNum;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getFamilyNickName() {
        return familyNickName;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getRoleType() {
        return roleType;
    }

    public int getUnReadAnnmNum() {
        return unReadAnnmNum;
    }

    public int getUnReadMsgBoxNum() {
        return unReadMsgBoxNum;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public void setFamilyNickName(String familyNickName) {
        this.familyNickName = familyNickName;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setUnReadAnnmNum(int unReadAnnmNum) {
        this.unReadAnnmNum = unReadAnnmNum;
    }

    public void setUnReadMsgBoxNum(int unReadMsgBoxNum) {
        this.unReadMsgBoxNum = unReadMsgBoxNum;
    }

    /**
     * Builds a text form of all nine fields; string fields print inside single quotes, so a null
     * name shows as 'null'.
     */
    @NonNull
    @Override
    public String toString() {
        return "AccountFamilyBean{" +
                "appFamilyId=" + appFamilyId +
                ", commonName='" + commonName + '\'' +
                ", familyNickName='" + familyNickName + '\'' +
                ", familyUserId=" + familyUserId +
                ", roleType=" + roleType +
                ", appFloorId=" + appFloorId +
                ", floorName='" + floorName + '\'' +
                ", unReadMsgBoxNum=" + unReadMsgBoxNum +
                ", unReadAnnmNum=" + unReadAnnmNum +
                '}';
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, which is the only content flag
     * this method can report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order is the parcel format: it must match the reads in
        // AccountFamilyBean(Parcel) one for one, in position and type, or every later field is
        // read from the wrong bytes. A null String is written with a null marker and reads back as
        // null.
        dest.writeInt(this.appFamilyId);
        dest.writeString(this.commonName);
        dest.writeString(this.familyNickName);
        dest.writeInt(this.familyUserId);
        dest.writeInt(this.roleType);
        dest.writeInt(this.appFloorId);
        dest.writeString(this.floorName);
        dest.writeInt(this.unReadMsgBoxNum);
        dest.writeInt(this.unReadAnnmNum);
    }

    public AccountFamilyBean() {
    }

    public AccountFamilyBean(Parcel in) {
        // Reads fields back in exactly the order writeToParcel wrote them, so adding, removing or
        // reordering a field means changing both methods together.
        this.appFamilyId = in.readInt();
        this.commonName = in.readString();
        this.familyNickName = in.readString();
        this.familyUserId = in.readInt();
        this.roleType = in.readInt();
        this.appFloorId = in.readInt();
        this.floorName = in.readString();
        this.unReadMsgBoxNum = in.readInt();
        this.unReadAnnmNum = in.readInt();
    }

    /**
     * The framework finds this field by the name CREATOR when unparcelling, so it must keep that
     * name and stay public, static and final.
     */
    public static final Parcelable.Creator<AccountFamilyBean> CREATOR = new Parcelable.Creator<AccountFamilyBean>() {
        @Override
        public AccountFamilyBean createFromParcel(Parcel source) {
            return new AccountFamilyBean(source);
        }

        @Override
        public AccountFamilyBean[] newArray(int size) {
            return new AccountFamilyBean[size];
        }
    };
}
