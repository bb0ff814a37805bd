/*
 * Holds one element entry of a dual colour temperature light group: an isItself flag, element id
 * and name, an int status, isFailed and isValid values, and floor, room and icon strings. It is a
 * Parcelable whose writeToParcel and Parcel constructor, used by CREATOR, keep the same field
 * order so an entry survives being passed between Android components.
 */
package com.calletor.solaiot.bean.dual_tone_light_pro_group;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 双色温两灯灯光组
 */

public class DualToneLightProBean implements Parcelable {

    /**
     * 是否是自己灯光组
     */
    private boolean isItself = false;

    private String eid;
    private String eleName;
    private int status;
    //是否有这个单品
    private int isFailed;
    //是否是无效的单品
    private int isValid;
    private String floorName;
    private String roomName;
    private String icon;

    public DualToneLightProBean() {
    }

    public String getEid() {
        return eid;
    }

    public String getEleName() {
        return eleName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFailed() {
        return isFailed;
    }

    public int getIsValid() {
        return isValid;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Boolean getter for isItself. Its setter is named setItself rather than setIsItself, so
     * search for that name when tracing writes to the flag.
     */
    public boolean isItself() {
        return isItself;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEleName(String eleName) {
        this.eleName = eleName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFailed(int isFailed) {
        this.isFailed = isFailed;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setItself(boolean itself) {
        isItself = itself;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isItself is stored as one byte, 1 for true and 0 for false. The Parcel constructor turns
        // any non-zero byte back into true, so this byte must stay the first value written.
        dest.writeByte(this.isItself ? (byte) 1 : (byte) 0);
        dest.writeString(this.eid);
        dest.writeString(this.eleName);
        dest.writeInt(this.status);
        dest.writeInt(this.isFailed);
        dest.writeInt(this.isValid);
        dest.writeString(this.floorName);
        dest.writeString(this.roomName);
        dest.writeString(this.icon);
    }

    public DualToneLightProBean(Parcel in) {
        // The explicit false initializer on isItself only matters for the no-arg constructor. Here
        // it is overwritten by the first byte of the parcel, and the remaining reads follow
        // writeToParcel's order exactly.
        this.isItself = in.readByte() != 0;
        this.eid = in.readString();
        this.eleName = in.readString();
        this.status = in.readInt();
        this.isFailed = in.readInt();
        this.isValid = in.readInt();
        this.floorName = in.readString();
        this.roomName = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<DualToneLightProBean> CREATOR = new Creator<DualToneLightProBean>() {
        @Override
        public DualToneLightProBean createFromParcel(Parcel source) {
            return new DualToneLightProBean(source);
        }

        @Override
        public DualToneLightProBean[] newArray(int size) {
            return new DualToneLightProBean[size];
        }
    };
}
