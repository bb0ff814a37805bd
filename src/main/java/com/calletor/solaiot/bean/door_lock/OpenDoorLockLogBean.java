/*
 * Describes one door-open log entry, an int auth mode plus a creation time string, and lets it
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor mirror
 * each other.
 */
package com.calletor.solaiot.bean.door_lock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户门锁日志
 */

public class OpenDoorLockLogBean implements Parcelable {


    /**
     * 开门日志类型
     */
    private int authMode;
    /**
     * 开门时间
     */
    private String createTime;

    public OpenDoorLockLogBean() {
    }

    public int getAuthMode() {
        return authMode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // authMode goes first as an int and createTime second as a string. The Parcel constructor
        // reads them back in this order.
        dest.writeInt(this.authMode);
        dest.writeString(this.createTime);
    }

    public OpenDoorLockLogBean(Parcel in) {
        this.authMode = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Creator<OpenDoorLockLogBean> CREATOR = new Creator<OpenDoorLockLogBean>() {
        @Override
        public OpenDoorLockLogBean createFromParcel(Parcel source) {
            return new OpenDoorLockLogBean(source);
        }

        @Override
        public OpenDoorLockLogBean[] newArray(int size) {
            return new OpenDoorLockLogBean[size];
        }
    };
}
