/*
 * Holds one entry tied to a parent device. It stores the parent's two ids, the family, floor and
 * room ids, two int status values, and the entry's own ids, name and type. It only keeps values
 * through getters and setters and flattens all eleven fields to a Parcel and back. writeToParcel
 * and the Parcel constructor share one fixed field order, so a change to one must be mirrored in
 * the other.
 */
package com.calletor.solaiot.bean.wifi_controller;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteControlBean implements Parcelable {

    //父设备的appElectricId
    private int parentAppElectricId;
    //父设备的electricId
    private String parentElectricId;

    /**
     * These are plain int ids with no range checks; any that is never set stays 0.
     */
    private int appFamilyId;
    private int appFloorId;
    private int appRoomId;
    /**
     * isFailed and deviceIsValid are ints rather than booleans and go through writeInt; nothing
     * here limits them to 0 or 1.
     */
    private int isFailed;
    private int deviceIsValid;
    //指令的id
    private int appElectricId;
    /**
     * electricId is a string while appElectricId is an int, like the parent pair above. The two
     * are set independently, and nothing here keeps them consistent.
     */
    private String electricId;
    //指令的名称：开、关、
    private String electricName;
    private String electricType;

    public RemoteControlBean() {
    }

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

    public int getDeviceIsValid() {
        return deviceIsValid;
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

    public int getIsFailed() {
        return isFailed;
    }

    public int getParentAppElectricId() {
        return parentAppElectricId;
    }

    public String getParentElectricId() {
        return parentElectricId;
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

    public void setDeviceIsValid(int deviceIsValid) {
        this.deviceIsValid = deviceIsValid;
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

    public void setIsFailed(int isFailed) {
        this.isFailed = isFailed;
    }

    public void setParentAppElectricId(int parentAppElectricId) {
        this.parentAppElectricId = parentAppElectricId;
    }

    public void setParentElectricId(String parentElectricId) {
        this.parentElectricId = parentElectricId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is parent int id, parent string id, three location ints, two status ints,
     * own int id, then three strings.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.parentAppElectricId);
        parcel.writeString(this.parentElectricId);
        parcel.writeInt(this.appFamilyId);
        parcel.writeInt(this.appFloorId);
        parcel.writeInt(this.appRoomId);
        parcel.writeInt(this.isFailed);
        parcel.writeInt(this.deviceIsValid);
        parcel.writeInt(this.appElectricId);
        parcel.writeString(this.electricId);
        parcel.writeString(this.electricName);
        parcel.writeString(this.electricType);
    }

    /**
     * Reads the fields in the same sequence. Reading an int where a string was written would shift
     * every later value.
     */
    public RemoteControlBean(Parcel parcel) {
        this.parentAppElectricId = parcel.readInt();
        this.parentElectricId = parcel.readString();
        this.appFamilyId = parcel.readInt();
        this.appFloorId = parcel.readInt();
        this.appRoomId = parcel.readInt();
        this.isFailed = parcel.readInt();
        this.deviceIsValid = parcel.readInt();
        this.appElectricId = parcel.readInt();
        this.electricId = parcel.readString();
        this.electricName = parcel.readString();
        this.electricType = parcel.readString();
    }

    /**
     * The framework calls this Creator to rebuild an instance or to allocate a typed array of a
     * given length.
     */
    public static final Creator<RemoteControlBean> CREATOR = new Creator<RemoteControlBean>() {
        @Override
        public RemoteControlBean createFromParcel(Parcel parcel) {
            return new RemoteControlBean(parcel);
        }

        @Override
        public RemoteControlBean[] newArray(int i) {
            return new RemoteControlBean[i];
        }
    };
}
