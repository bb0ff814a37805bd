/*
 * Holds one sub-bit entry of an appliance: its ids, name, icon, port, status and hide flag.
 * ElectricStatusBean carries these entries in its list and parcels them through this class's
 * writeToParcel and CREATOR. Fields are written and read back in one fixed order, so both methods
 * have to change together.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

public class ElectricSubBitBean implements Parcelable {

    private int appElectricId;
    /**
     * Has the same name and type as the field in ElectricStatusBean, but nothing in this class
     * ties an entry to its parent's value.
     */
    private int appElectricStatusId;
    private int appElectricSubBitId;
    /**
     * This field is an int here, while ElectricStatusBean's electricId is a String, so moving the
     * value between the two classes needs an explicit conversion.
     */
    private int electricId;
    private String bitElectricName;
    private String electricIcon;
    private int bitPort;
    private int status;
    private int hideFlag;

    /**
     * Leaves the ints at 0 and both Strings at null until they are set.
     */
    public ElectricSubBitBean() {}

    public int getAppElectricId() {
        return this.appElectricId;
    }

    public int getAppElectricStatusId() {
        return this.appElectricStatusId;
    }

    public int getAppElectricSubBitId() {
        return this.appElectricSubBitId;
    }

    public String getBitElectricName() {
        return this.bitElectricName;
    }

    public int getBitPort() {
        return this.bitPort;
    }

    public String getElectricIcon() {
        return this.electricIcon;
    }

    public int getElectricId() {
        return this.electricId;
    }

    public int getHideFlag() {
        return this.hideFlag;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppElectricStatusId(int appElectricStatusId) {
        this.appElectricStatusId = appElectricStatusId;
    }

    public void setAppElectricSubBitId(int appElectricSubBitId) {
        this.appElectricSubBitId = appElectricSubBitId;
    }

    public void setBitElectricName(String bitElectricName) {
        this.bitElectricName = bitElectricName;
    }

    public void setBitPort(int bitPort) {
        this.bitPort = bitPort;
    }

    public void setElectricIcon(String electricIcon) {
        this.electricIcon = electricIcon;
    }

    public void setElectricId(int electricId) {
        this.electricId = electricId;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Four ints, then two Strings, then three ints. The Parcel constructor must read the same
     * types in the same order, or every value after the first mismatch is misread.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.appElectricId);
        parcel.writeInt(this.appElectricStatusId);
        parcel.writeInt(this.appElectricSubBitId);
        parcel.writeInt(this.electricId);
        parcel.writeString(this.bitElectricName);
        parcel.writeString(this.electricIcon);
        parcel.writeInt(this.bitPort);
        parcel.writeInt(this.status);
        parcel.writeInt(this.hideFlag);
    }

    /**
     * ElectricStatusBean passes this CREATOR to createTypedArrayList, so it rebuilds every entry
     * of that list.
     */
    public static final Parcelable.Creator<ElectricSubBitBean> CREATOR = new Parcelable.Creator<ElectricSubBitBean>() {
        public ElectricSubBitBean createFromParcel(Parcel parcel) {
            return new ElectricSubBitBean(parcel);
        }

        public ElectricSubBitBean[] newArray(int size) {
            return new ElectricSubBitBean[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field. Any change to one method's order or types has to be
     * made in the other as well.
     */
    public ElectricSubBitBean(Parcel parcel) {
        appElectricId = parcel.readInt();
        appElectricStatusId=parcel.readInt();
        appElectricSubBitId=parcel.readInt();
        electricId = parcel.readInt();
        bitElectricName = parcel.readString();
        electricIcon=parcel.readString();
        bitPort = parcel.readInt();
        status = parcel.readInt();
        hideFlag = parcel.readInt();
    }

}
