/*
 * Describes one door device in a community: its ids, name, sn and mac, two key strings, a model
 * value and a connection status. It is parceled on its own and also as an element of DoorBean's
 * device list, so any change to its writeToParcel or Parcel constructor also changes how DoorBean
 * lists are carried. Both methods must keep the same field order, and CREATOR builds each element
 * through that constructor.
 */
package com.calletor.solaiot.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorDeviceBean implements Parcelable {
    //小区id
    private int communityId;
    //门名称
    private String devName;
    //门id
    private int deviceId;
    //门sn
    private String devSn;
    //门mac
    private String devMac;
    //工厂key
    private String appKey;
    //本地工能的key
    private String miniKey;
    //供应商使用
    private int deviceModelValue;
    //连接状态
    private int connectionStatus;

    /**
     * Leaves every int at 0 and every string null, so connectionStatus starts at 0 until
     * setConnectionStatus is called.
     */
    public DoorDeviceBean() {
    }

    public String getAppKey() {
        return appKey;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public String getDevMac() {
        return devMac;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevSn() {
        return devSn;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getDeviceModelValue() {
        return deviceModelValue;
    }

    public String getMiniKey() {
        return miniKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModelValue(int deviceModelValue) {
        this.deviceModelValue = deviceModelValue;
    }

    public void setMiniKey(String miniKey) {
        this.miniKey = miniKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.communityId);
        dest.writeString(this.devName);
        dest.writeInt(this.deviceId);
        dest.writeString(this.devSn);
        dest.writeString(this.devMac);
        // The parcel order differs from the declaration order: deviceModelValue is written before
        // appKey and miniKey, and the constructor mirrors this. Keep both sides in step when
        // fields are added or moved, because reordering only one side misreads every later value.
        dest.writeInt(this.deviceModelValue);
        dest.writeString(this.appKey);
        dest.writeString(this.miniKey);
        dest.writeInt(this.connectionStatus);
    }

    public DoorDeviceBean(Parcel in) {
        this.communityId = in.readInt();
        this.devName = in.readString();
        this.deviceId = in.readInt();
        this.devSn = in.readString();
        this.devMac = in.readString();
        this.deviceModelValue = in.readInt();
        this.appKey = in.readString();
        this.miniKey = in.readString();
        // connectionStatus is last on both sides, so a new field appended after it in both methods
        // leaves the earlier positions untouched.
        this.connectionStatus = in.readInt();
    }

    public static final Creator<DoorDeviceBean> CREATOR = new Creator<DoorDeviceBean>() {
        @Override
        public DoorDeviceBean createFromParcel(Parcel source) {
            return new DoorDeviceBean(source);
        }

        @Override
        public DoorDeviceBean[] newArray(int size) {
            return new DoorDeviceBean[size];
        }
    };
}
