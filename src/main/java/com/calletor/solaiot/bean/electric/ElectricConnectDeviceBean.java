/*
 * A Parcelable record of one device in a device link: app and electric ids, device id, name and
 * type, floor and room names, ZigBee port and a removal flag. Values go in only through setters or
 * the Parcel constructor and come out through getters or writeToParcel. The two Parcel methods
 * process all nine fields in declaration order.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

public class ElectricConnectDeviceBean implements Parcelable {

    /**
     * App电器Id
     */
    private int appElectricId;

    /**
     * 是否移除设备
     */
    private int deviceRemoveFlag;

    /**
     * 设备ID
     */
    private String devid;

    /**
     * 电器Id
     */
    private String electricId;

    /**
     * 电器名称
     */
    private String electricName;

    /**
     * 电器类型
     */
    private String electricType;

    /**
     * 楼层名称
     */
    private String floorName;

    /**
     * 房间名称
     */
    private String roomName;

    /**
     * ZigBee设备端口
     */
    private int zigBeePort;

    /**
     * Leaves the ints at 0 and the Strings null until the setters fill them in.
     */
    public ElectricConnectDeviceBean() {
    }

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getDeviceRemoveFlag() {
        return deviceRemoveFlag;
    }

    public String getDevid() {
        return devid;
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

    public String getFloorName() {
        return floorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getZigBeePort() {
        return zigBeePort;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    /**
     * Stored as given; nothing here limits the flag to 0 or 1.
     */
    public void setDeviceRemoveFlag(int deviceRemoveFlag) {
        this.deviceRemoveFlag = deviceRemoveFlag;
    }

    public void setDevid(String devid) {
        this.devid = devid;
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

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setZigBeePort(int zigBeePort) {
        this.zigBeePort = zigBeePort;
    }

    /**
     * Writes nine values in declaration order: two ints, six Strings, then one int. The
     * constructor must read the same types in the same sequence; for example, reading zigBeePort
     * third would take the bytes of the devid String as an int and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appElectricId);
        dest.writeInt(this.deviceRemoveFlag);
        dest.writeString(this.devid);
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeString(this.floorName);
        dest.writeString(this.roomName);
        dest.writeInt(this.zigBeePort);
    }

    /**
     * Mirrors writeToParcel exactly. A new field needs a write and a read at the same position in
     * both methods.
     */
    public ElectricConnectDeviceBean(Parcel in) {
        this.appElectricId = in.readInt();
        this.deviceRemoveFlag = in.readInt();
        this.devid = in.readString();
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.floorName = in.readString();
        this.roomName = in.readString();
        this.zigBeePort = in.readInt();
    }

    /**
     * Android uses this to rebuild the bean from a Parcel, and newArray to create typed arrays.
     */
    public static final Creator<ElectricConnectDeviceBean> CREATOR = new Creator<ElectricConnectDeviceBean>() {
        @Override
        public ElectricConnectDeviceBean createFromParcel(Parcel source) {
            return new ElectricConnectDeviceBean(source);
        }

        @Override
        public ElectricConnectDeviceBean[] newArray(int size) {
            return new ElectricConnectDeviceBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
