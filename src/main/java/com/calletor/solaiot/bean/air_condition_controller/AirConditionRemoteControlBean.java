/*
 * Describes one remote control entry and can travel through a Parcel. The entry holds family,
 * floor and room ids, a room name, two unit ids, a name, a type, two address strings, a removal
 * flag and a selected flag. It implements ISelect through isSelected and setSelected, so selection
 * state lives on the object itself. It is the element type of the list that
 * AirConditionControllerTimingBean parcels and reads back through CREATOR. Its writeToParcel and
 * Parcel constructor therefore define the layout that the timing bean's list depends on.
 */
package com.calletor.solaiot.bean.air_condition_controller;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.calletor.solaiot.bean.ISelect;

public class AirConditionRemoteControlBean implements ISelect, Parcelable {


    /**
     * appFamilyId :
     * appFloorId :
     * appRoomId :
     * roomName :
     * appElectricId :
     * electricId : 1540021145226
     * electricName :
     * electricType :
     * outAddress :
     * innerAddress :
     * deviceRemoveFlag :
     */

    private boolean selected;
    private int appFamilyId;
    private int appFloorId;
    private int appRoomId;
    private String roomName;
    private int appElectricId;
    /**
     * electricId is a String while appElectricId is an int; the sample electricId values have 13
     * digits, more than an int can hold.
     */
    private String electricId;
    private String electricName;
    private String electricType;
    private String outAddress;
    private String innerAddress;
    private int deviceRemoveFlag;

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public int getDeviceRemoveFlag() {
        return deviceRemoveFlag;
    }

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public String getElectricType() {
        return electricType;
    }

    public String getInnerAddress() {
        return innerAddress;
    }

    public String getOutAddress() {
        return outAddress;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Part of the ISelect contract. The flag is mutable state seen by every holder of this
     * instance, and it is also parcelled, so a copy made through a Parcel keeps the selection it
     * had when written.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setDeviceRemoveFlag(int deviceRemoveFlag) {
        this.deviceRemoveFlag = deviceRemoveFlag;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setInnerAddress(String innerAddress) {
        this.innerAddress = innerAddress;
    }

    public void setOutAddress(String outAddress) {
        this.outAddress = outAddress;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. It is written first, so the
        // Parcel constructor must read it first.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.appFloorId);
        dest.writeInt(this.appRoomId);
        dest.writeString(this.roomName);
        dest.writeInt(this.appElectricId);
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeString(this.outAddress);
        dest.writeString(this.innerAddress);
        dest.writeInt(this.deviceRemoveFlag);
    }

    public AirConditionRemoteControlBean() {
    }

    /**
     * Reads the same twelve values in the same order and types as writeToParcel: one byte first,
     * then ints and Strings in exactly the order written.
     */
    public AirConditionRemoteControlBean(Parcel in) {
        // Any non-zero byte reads back as true, so a written 1 becomes true and a written 0
        // becomes false.
        this.selected = in.readByte() != 0;
        this.appFamilyId = in.readInt();
        this.appFloorId = in.readInt();
        this.appRoomId = in.readInt();
        this.roomName = in.readString();
        this.appElectricId = in.readInt();
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.outAddress = in.readString();
        this.innerAddress = in.readString();
        this.deviceRemoveFlag = in.readInt();
    }

    /**
     * AirConditionControllerTimingBean passes this CREATOR to createTypedArrayList, so changes to
     * it affect how that class unparcels too.
     */
    public static final Parcelable.Creator<AirConditionRemoteControlBean> CREATOR = new Parcelable.Creator<AirConditionRemoteControlBean>() {
        @Override
        public AirConditionRemoteControlBean createFromParcel(Parcel source) {
            return new AirConditionRemoteControlBean(source);
        }

        @Override
        public AirConditionRemoteControlBean[] newArray(int size) {
            return new AirConditionRemoteControlBean[size];
        }
    };
}
