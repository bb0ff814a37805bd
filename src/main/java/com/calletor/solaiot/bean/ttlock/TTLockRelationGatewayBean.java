/*
 * Holds one gateway's identity, names and rssi reading, and passes it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor share one fixed order of six values,
 * and CREATOR rebuilds the bean from that order.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

public class TTLockRelationGatewayBean implements Parcelable {

    private int gatewayId;
    private String gatewayMac;
    private String gatewayName;
    /**
     * A plain int with no range check, parceled unchanged.
     */
    private int rssi;
    private long rssiUpdateDate;
    /**
     * Declared last and parceled last, after rssiUpdateDate rather than next to gatewayName, so
     * the constructor must read it last as well.
     */
    private String gatewayNameBoke;

    public TTLockRelationGatewayBean() {
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayMac() {
        return gatewayMac;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public String getGatewayNameBoke() {
        return gatewayNameBoke;
    }

    public int getRssi() {
        return rssi;
    }

    public long getRssiUpdateDate() {
        return rssiUpdateDate;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGatewayMac(String gatewayMac) {
        this.gatewayMac = gatewayMac;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public void setGatewayNameBoke(String gatewayNameBoke) {
        this.gatewayNameBoke = gatewayNameBoke;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setRssiUpdateDate(long rssiUpdateDate) {
        this.rssiUpdateDate = rssiUpdateDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gatewayId);
        dest.writeString(this.gatewayMac);
        dest.writeString(this.gatewayName);
        dest.writeInt(this.rssi);
        dest.writeLong(this.rssiUpdateDate);
        // Strings may be null, because writeString records null and readString returns it as null.
        dest.writeString(this.gatewayNameBoke);
    }

    public TTLockRelationGatewayBean(Parcel in) {
        this.gatewayId = in.readInt();
        this.gatewayMac = in.readString();
        this.gatewayName = in.readString();
        this.rssi = in.readInt();
        this.rssiUpdateDate = in.readLong();
        // The sequence of int, String, String, int, long and String reads must mirror
        // writeToParcel exactly. A single mismatch shifts every later value.
        this.gatewayNameBoke = in.readString();
    }

    /**
     * The framework looks up this field by name, so it must keep the name CREATOR and stay public,
     * static and final.
     */
    public static final Creator<TTLockRelationGatewayBean> CREATOR = new Creator<TTLockRelationGatewayBean>() {
        @Override
        public TTLockRelationGatewayBean createFromParcel(Parcel source) {
            return new TTLockRelationGatewayBean(source);
        }

        @Override
        public TTLockRelationGatewayBean[] newArray(int size) {
            return new TTLockRelationGatewayBean[size];
        }
    };
}
