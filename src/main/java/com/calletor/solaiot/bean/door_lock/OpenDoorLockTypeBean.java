/*
 * Holds the fields of one open-door type record and moves it between Android components as a
 * Parcelable: device id, int auth mode, lock user id, key code, and an int status for that auth
 * mode. writeToParcel and the Parcel constructor, called by CREATOR, must stay in the same mixed
 * string and int order.
 */
package com.calletor.solaiot.bean.door_lock;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开门类型实体类
 */

public class OpenDoorLockTypeBean implements Parcelable {


    /**
     * 设备id
     */
    private String deviceId;
    /**
     * 开门类型
     */
    private int authMode;
    /**
     * 卡片id
     */
    private String lockUserId;
    /**
     * 开锁密码
     */
    private String keyCode;
    /**
     * 授权开锁类型有效状态
     */
    private int authModeStatus;

    public OpenDoorLockTypeBean() {
    }

    public int getAuthMode() {
        return authMode;
    }

    public int getAuthModeStatus() {
        return authModeStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getLockUserId() {
        return lockUserId;
    }

    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public void setAuthModeStatus(int authModeStatus) {
        this.authModeStatus = authModeStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setLockUserId(String lockUserId) {
        this.lockUserId = lockUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is deviceId, authMode, lockUserId, keyCode, authModeStatus, mixing strings and
        // ints. The Parcel constructor reads the same sequence, and any mismatch misreads every
        // later value.
        dest.writeString(this.deviceId);
        dest.writeInt(this.authMode);
        dest.writeString(this.lockUserId);
        dest.writeString(this.keyCode);
        dest.writeInt(this.authModeStatus);
    }

    /**
     * Strings that were null when written, such as an unset keyCode, come back as null. The ints
     * take exactly the values that were written, including 0 if they were never set.
     */
    public OpenDoorLockTypeBean(Parcel in) {
        this.deviceId = in.readString();
        this.authMode = in.readInt();
        this.lockUserId = in.readString();
        this.keyCode = in.readString();
        this.authModeStatus = in.readInt();
    }

    public static final Creator<OpenDoorLockTypeBean> CREATOR = new Creator<OpenDoorLockTypeBean>() {
        @Override
        public OpenDoorLockTypeBean createFromParcel(Parcel source) {
            return new OpenDoorLockTypeBean(source);
        }

        @Override
        public OpenDoorLockTypeBean[] newArray(int size) {
            return new OpenDoorLockTypeBean[size];
        }
    };
}
