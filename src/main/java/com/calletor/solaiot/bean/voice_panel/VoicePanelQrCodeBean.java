/*
 * Holds eight values (five strings, two ints and one long) with a getter and setter for each. It
 * copies them into an Android Parcel and back so an instance can be passed between components, for
 * example as an Intent extra. writeToParcel and the Parcel constructor must keep the same field
 * order. The CREATOR field is what the framework uses to rebuild instances.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

public class VoicePanelQrCodeBean implements Parcelable {

    private String devType;
    private String id;
    private int netType;
    private String ip;
    private int signalInt;
    private String account;
    private String psw;
    /**
     * Kept as a long, so it is written with writeLong and read with readLong; changing its type on
     * one side only would shift every later read.
     */
    private long homeId;

    public VoicePanelQrCodeBean() {
    }

    public String getAccount() {
        return account;
    }

    public String getDevType() {
        return devType;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public int getNetType() {
        return netType;
    }

    public String getPsw() {
        return psw;
    }

    public int getSignalInt() {
        return signalInt;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public void setSignalInt(int signalInt) {
        this.signalInt = signalInt;
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order with no names or tags, and ignores the flags argument.
     * Any field added here must be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.devType);
        parcel.writeString(this.id);
        parcel.writeInt(this.netType);
        parcel.writeString(this.ip);
        parcel.writeInt(this.signalInt);
        parcel.writeString(this.account);
        parcel.writeString(this.psw);
        parcel.writeLong(this.homeId);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a string written as null
     * comes back as null.
     */
    public VoicePanelQrCodeBean(Parcel parcel) {
        this.devType = parcel.readString();
        this.id = parcel.readString();
        this.netType = parcel.readInt();
        this.ip = parcel.readString();
        this.signalInt = parcel.readInt();
        this.account = parcel.readString();
        this.psw = parcel.readString();
        this.homeId = parcel.readLong();
    }

    /**
     * Parcelable needs this field: the framework calls createFromParcel to rebuild one instance
     * and newArray to allocate a typed array of the requested length.
     */
    public static final Creator<VoicePanelQrCodeBean> CREATOR = new Creator<VoicePanelQrCodeBean>() {
        @Override
        public VoicePanelQrCodeBean createFromParcel(Parcel parcel) {
            return new VoicePanelQrCodeBean(parcel);
        }

        @Override
        public VoicePanelQrCodeBean[] newArray(int i) {
            return new VoicePanelQrCodeBean[i];
        }
    };
}
