/*
 * Holds one gateway record (MAC, name, network details, online flag, linked-lock count and id) so
 * it can travel between Android components as a Parcel. Callers fill it through the setters, or
 * rebuild it from a Parcel through CREATOR. writeToParcel and the Parcel constructor must walk the
 * nine fields in the same order, or every field after the first mismatch is read from the wrong
 * bytes.
 */
package com.calletor.solaiot.bean.ttlock_gateway;

import android.os.Parcel;
import android.os.Parcelable;

public class TTLockGatewayBean implements Parcelable {
    private String gatewayMac;
    private int lockNum;//该网关关联的锁的数量
    private String gatewayName;
    private String networkName;
    private int isOnline;//0--离线 1--在线
    private int gatewayVersion;//0--代表没有wifi模块 1--代表有wifi模块
    private int gatewayId;
    private String networkMac;
    private String phone;


    /**
     * Ints stay 0 and strings stay null until the setters run, so a fresh instance reads as
     * offline (isOnline 0) and as having no wifi module (gatewayVersion 0).
     */
    public TTLockGatewayBean() {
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

    public int getGatewayVersion() {
        return gatewayVersion;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getLockNum() {
        return lockNum;
    }

    public String getNetworkMac() {
        return networkMac;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPhone() {
        return phone;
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

    public void setGatewayVersion(int gatewayVersion) {
        this.gatewayVersion = gatewayVersion;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public void setNetworkMac(String networkMac) {
        this.networkMac = networkMac;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes string, int, string, string, int, int, int, string, string. writeString accepts null,
     * so unset names and MACs survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gatewayMac);
        dest.writeInt(this.lockNum);
        dest.writeString(this.gatewayName);
        dest.writeString(this.networkName);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.gatewayVersion);
        dest.writeInt(this.gatewayId);
        dest.writeString(this.networkMac);
        dest.writeString(this.phone);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For example, swapping the lockNum and
     * gatewayName reads would take a string where an int sits and shift every later field.
     */
    public TTLockGatewayBean(Parcel in) {
        this.gatewayMac = in.readString();
        this.lockNum = in.readInt();
        this.gatewayName = in.readString();
        this.networkName = in.readString();
        this.isOnline = in.readInt();
        this.gatewayVersion = in.readInt();
        this.gatewayId = in.readInt();
        this.networkMac = in.readString();
        this.phone = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances, for example from an
     * Intent extra. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TTLockGatewayBean> CREATOR = new Creator<TTLockGatewayBean>() {
        @Override
        public TTLockGatewayBean createFromParcel(Parcel source) {
            return new TTLockGatewayBean(source);
        }

        // Returns an array of the requested size with every slot null; the platform fills the
        // slots itself.
        @Override
        public TTLockGatewayBean[] newArray(int size) {
            return new TTLockGatewayBean[size];
        }
    };
}
