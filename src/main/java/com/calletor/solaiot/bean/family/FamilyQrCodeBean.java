/*
 * Carries the fields read from a family QR code: the source type, the family's name, ids, role and
 * timestamp, plus a second set of pad fields naming a family, device and timestamp. It is a plain
 * getter and setter holder that can also be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor walk the fields in the same fixed order.
 */
package com.calletor.solaiot.bean.family;

import android.os.Parcel;
import android.os.Parcelable;

public class FamilyQrCodeBean implements Parcelable {
    /**
     * 二维码来源平台
     */
    private int qrCodeSourceType;
    private String familyName;
    private int familyUserId;
    private int appFamilyId;
    private int roleType;
    private long timestamp;
    private int padAppFamilyId;
    private String padAppFamilyName;
    private String padDeviceId;
    private long padTimestamp;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public int getPadAppFamilyId() {
        return padAppFamilyId;
    }

    public String getPadAppFamilyName() {
        return padAppFamilyName;
    }

    public String getPadDeviceId() {
        return padDeviceId;
    }

    public long getPadTimestamp() {
        return padTimestamp;
    }

    public int getQrCodeSourceType() {
        return qrCodeSourceType;
    }

    public int getRoleType() {
        return roleType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }

    public void setPadAppFamilyId(int padAppFamilyId) {
        this.padAppFamilyId = padAppFamilyId;
    }

    public void setPadAppFamilyName(String padAppFamilyName) {
        this.padAppFamilyName = padAppFamilyName;
    }

    public void setPadDeviceId(String padDeviceId) {
        this.padDeviceId = padDeviceId;
    }

    public void setPadTimestamp(long padTimestamp) {
        this.padTimestamp = padTimestamp;
    }

    public void setQrCodeSourceType(int qrCodeSourceType) {
        this.qrCodeSourceType = qrCodeSourceType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public FamilyQrCodeBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, ints, strings and longs alike. A
     * type or order mismatch shifts every later field; for example, reading timestamp as an int
     * would misalign padAppFamilyId and everything after it.
     */
    public FamilyQrCodeBean(Parcel in) {
        this.qrCodeSourceType = in.readInt();
        this.familyName = in.readString();
        this.familyUserId = in.readInt();
        this.appFamilyId = in.readInt();
        this.roleType = in.readInt();
        // Timestamps are longs on both sides, eight bytes each in the parcel, so they must be read
        // with readLong to stay aligned.
        this.timestamp = in.readLong();
        this.padAppFamilyId = in.readInt();
        // Null strings survive the round trip as null, since writeString and readString both
        // handle null.
        this.padAppFamilyName = in.readString();
        this.padDeviceId = in.readString();
        this.padTimestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(qrCodeSourceType);
        out.writeString(familyName);
        out.writeInt(familyUserId);
        out.writeInt(appFamilyId);
        out.writeInt(roleType);
        out.writeLong(timestamp);
        out.writeInt(padAppFamilyId);
        out.writeString(padAppFamilyName);
        out.writeString(padDeviceId);
        out.writeLong(padTimestamp);
    }

    public static final Creator<FamilyQrCodeBean> CREATOR = new Creator<FamilyQrCodeBean>() {
        @Override
        public FamilyQrCodeBean createFromParcel(Parcel in) {
            return new FamilyQrCodeBean(in);
        }

        @Override
        public FamilyQrCodeBean[] newArray(int size) {
            return new FamilyQrCodeBean[size];
        }
    };
}
