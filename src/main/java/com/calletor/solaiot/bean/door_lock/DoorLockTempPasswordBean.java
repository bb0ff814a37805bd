/*
 * Carries a door lock temporary password record across Android components as a Parcelable: device
 * id, password, and start and end times, all held as strings. writeToParcel writes the four
 * strings in field order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.calletor.solaiot.bean.door_lock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 门锁临时密码
 */

public class DoorLockTempPasswordBean implements Parcelable {


    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 临时密码
     */
    private String password;
    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;

    public DoorLockTempPasswordBean() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPassword() {
        return password;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are strings, so a swapped read or write would not fail at runtime.
        // Instead it would silently put, for example, the password into deviceId, so keep this
        // order matched with the Parcel constructor.
        dest.writeString(this.deviceId);
        dest.writeString(this.password);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }

    /**
     * Any field written as null is restored as null by readString, so fields never set before
     * parcelling stay unset after the round trip.
     */
    public DoorLockTempPasswordBean(Parcel in) {
        this.deviceId = in.readString();
        this.password = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    public static final Creator<DoorLockTempPasswordBean> CREATOR = new Creator<DoorLockTempPasswordBean>() {
        @Override
        public DoorLockTempPasswordBean createFromParcel(Parcel source) {
            return new DoorLockTempPasswordBean(source);
        }

        @Override
        public DoorLockTempPasswordBean[] newArray(int size) {
            return new DoorLockTempPasswordBean[size];
        }
    };
}
