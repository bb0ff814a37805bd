/*
 * Carries one keyboard password record for a lock between Android components as a Parcelable, with
 * no nested types. writeToParcel emits eleven values in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two methods must change together. CREATOR
 * is the hook the framework uses to call that constructor.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密码基本信息
 */
public class TTLockPasswordBean implements Parcelable {

    private int keyboardPwdId;
    private int lockId;
    private String keyboardPwd;
    private String keyboardPwdName;
    /**
     * Stored as an int, not a boolean, and parceled as is, so any value that is set comes back
     * unchanged.
     */
    private int isCustom;
    private int keyboardPwdType;
    /**
     * startDate and startDateTime are separate fields, as are endDate and endDateTime. No setter
     * keeps a pair in step, and each value is parceled as given.
     */
    private long startDate;
    private String startDateTime;
    private long endDate;
    private String endDateTime;
    /**
     * The only long with no String counterpart. It is written last and read last.
     */
    private long sendDate;

    public TTLockPasswordBean() {
    }

    public long getEndDate() {
        return endDate;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public String getKeyboardPwd() {
        return keyboardPwd;
    }

    public int getKeyboardPwdId() {
        return keyboardPwdId;
    }

    public String getKeyboardPwdName() {
        return keyboardPwdName;
    }

    public int getKeyboardPwdType() {
        return keyboardPwdType;
    }

    public int getLockId() {
        return lockId;
    }

    public long getSendDate() {
        return sendDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public void setKeyboardPwd(String keyboardPwd) {
        this.keyboardPwd = keyboardPwd;
    }

    public void setKeyboardPwdId(int keyboardPwdId) {
        this.keyboardPwdId = keyboardPwdId;
    }

    public void setKeyboardPwdName(String keyboardPwdName) {
        this.keyboardPwdName = keyboardPwdName;
    }

    public void setKeyboardPwdType(int keyboardPwdType) {
        this.keyboardPwdType = keyboardPwdType;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every int, String and long here has a matching read in the constructor at the same
        // position. Moving one write, for example keyboardPwdType after startDate, without moving
        // its read would garble the fields from there on.
        dest.writeInt(this.keyboardPwdId);
        dest.writeInt(this.lockId);
        dest.writeString(this.keyboardPwd);
        dest.writeString(this.keyboardPwdName);
        dest.writeInt(this.isCustom);
        dest.writeInt(this.keyboardPwdType);
        dest.writeLong(this.startDate);
        dest.writeString(this.startDateTime);
        dest.writeLong(this.endDate);
        dest.writeString(this.endDateTime);
        // Ends the record. Nothing may be written after this unless the constructor reads it at
        // the same point.
        dest.writeLong(this.sendDate);
    }

    public TTLockPasswordBean(Parcel in) {
        this.keyboardPwdId = in.readInt();
        this.lockId = in.readInt();
        this.keyboardPwd = in.readString();
        this.keyboardPwdName = in.readString();
        this.isCustom = in.readInt();
        this.keyboardPwdType = in.readInt();
        this.startDate = in.readLong();
        this.startDateTime = in.readString();
        this.endDate = in.readLong();
        this.endDateTime = in.readString();
        // Reading stops here, exactly where writing stopped, so anything parceled after this bean
        // in the same Parcel is still read from the right position.
        this.sendDate = in.readLong();
    }

    /**
     * The framework finds this creator by its exact field name, so it must remain public static
     * final CREATOR.
     */
    public static final Creator<TTLockPasswordBean> CREATOR = new Creator<TTLockPasswordBean>() {
        @Override
        public TTLockPasswordBean createFromParcel(Parcel source) {
            return new TTLockPasswordBean(source);
        }

        @Override
        public TTLockPasswordBean[] newArray(int size) {
            return new TTLockPasswordBean[size];
        }
    };
}
