/*
 * Carries a found camera's device ID, name and AP hotspot name, and can be flattened into and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must handle the three
 * strings in the same order, and the nested creator is what the framework calls to rebuild them.
 */
package com.calletor.solaiot.bean.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索到的摄像头：deviceId 为设备ID，cameraApName 为摄像头AP热点名
 */
public class CameraBean implements Parcelable {

    /**
     * 设备ID
     */
    private String deviceId;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * 摄像头AP热点名
     */
    private String cameraApName;

    public CameraBean() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCameraApName() {
        return cameraApName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setCameraApName(String cameraApName) {
        this.cameraApName = cameraApName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order deviceId, deviceName, cameraApName must match the read order in the
        // Parcel constructor; swapping two writes would put the name into the ID on the receiving
        // side.
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.cameraApName);
    }

    public CameraBean(Parcel in) {
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.cameraApName = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays.
     */
    public static final Creator<CameraBean> CREATOR = new Creator<CameraBean>() {
        @Override
        public CameraBean createFromParcel(Parcel source) {
            return new CameraBean(source);
        }

        @Override
        public CameraBean[] newArray(int size) {
            return new CameraBean[size];
        }
    };
}
