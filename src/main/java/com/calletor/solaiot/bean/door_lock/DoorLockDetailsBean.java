/*
 * Holds a door lock's power, type string, signal and electric status values and carries them
 * between Android components as a Parcelable. Values are filled in through setters, flattened by
 * writeToParcel and rebuilt by the Parcel constructor, which CREATOR calls. The write method and
 * the Parcel constructor must keep the same field order.
 */
package com.calletor.solaiot.bean.door_lock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 智能门锁详情 实体类
 */

public class DoorLockDetailsBean implements Parcelable {


    private int power;
    /**
     * 锁的品牌型号
     */
    private String type;
    /**
     * 门锁的信号强度
     */
    private int signal;
    /**
     * 电量状态
     */
    private int electricStatus;



    public DoorLockDetailsBean() {
    }

    public int getElectricStatus() {
        return electricStatus;
    }

    public int getPower() {
        return power;
    }

    public int getSignal() {
        return signal;
    }

    public String getType() {
        return type;
    }

    public void setElectricStatus(int electricStatus) {
        this.electricStatus = electricStatus;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is power, type, signal, electricStatus, and the Parcel constructor reads
        // in exactly this order. Adding or reordering a write without the matching read shifts
        // every later value.
        dest.writeInt(this.power);
        dest.writeString(this.type);
        dest.writeInt(this.signal);
        dest.writeInt(this.electricStatus);
    }

    /**
     * Reached only through CREATOR when unparcelling. A type that was null when written comes back
     * as null from readString.
     */
    public DoorLockDetailsBean(Parcel in) {
        this.power = in.readInt();
        this.type = in.readString();
        this.signal = in.readInt();
        this.electricStatus = in.readInt();
    }

    public static final Creator<DoorLockDetailsBean> CREATOR = new Creator<DoorLockDetailsBean>() {
        @Override
        public DoorLockDetailsBean createFromParcel(Parcel source) {
            return new DoorLockDetailsBean(source);
        }

        @Override
        public DoorLockDetailsBean[] newArray(int size) {
            return new DoorLockDetailsBean[size];
        }
    };
}
