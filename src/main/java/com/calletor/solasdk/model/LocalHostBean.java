/*
 * Mutable holder for one host found by a local network search, passed as a list to
 * OnLocalSearchHostListener.searchResult. Every field is kept as a String, including port. It
 * implements Parcelable so instances can travel in a Bundle or Intent. writeToParcel writes the
 * thirteen fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR is the entry point Android uses to rebuild an instance.
 */
package com.calletor.solasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 局域网搜索到的服务端信息
 */
public class LocalHostBean implements Parcelable {

    private String ip;
    /**
     * Kept as text, whereas NetHelper.initSocket takes an int port, so the value must be converted
     * to a number before connecting with it.
     */
    private String port;
    private String name;
    private String devId;
    private String homeId;
    private String hostModel;
    private String version;
    private String p;
    private String gid;
    private String groupName;
    private String groupDevId;
    private String syncData;
    private String bindUser;

    public String getBindUser() {
        return bindUser;
    }

    public String getDevId() {
        return devId;
    }

    public String getGid() {
        return gid;
    }

    public String getGroupDevId() {
        return groupDevId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getHostModel() {
        return hostModel;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getP() {
        return p;
    }

    public String getPort() {
        return port;
    }

    public String getSyncData() {
        return syncData;
    }

    public String getVersion() {
        return version;
    }

    public void setBindUser(String bindUser) {
        this.bindUser = bindUser;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGroupDevId(String groupDevId) {
        this.groupDevId = groupDevId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setHostModel(String hostModel) {
        this.hostModel = hostModel;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setSyncData(String syncData) {
        this.syncData = syncData;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Leaves every field null; the setters fill the fields afterwards.
     */
    public LocalHostBean() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor: homeId is written before devId
        // here and read before devId there. Adding, removing or swapping a field must change both
        // places, or values land in the wrong fields. A null field is written as a null string and
        // read back as null.
        dest.writeString(this.ip);
        dest.writeString(this.port);
        dest.writeString(this.name);
        dest.writeString(this.homeId);
        dest.writeString(this.devId);
        dest.writeString(this.hostModel);
        dest.writeString(this.version);
        dest.writeString(this.p);

        dest.writeString(this.gid);
        dest.writeString(this.groupName);
        dest.writeString(this.groupDevId);
        dest.writeString(this.syncData);
        dest.writeString(this.bindUser);
    }

    /**
     * Reads the thirteen strings in exactly writeToParcel's order. CREATOR calls this constructor
     * to rebuild an instance.
     */
    public LocalHostBean(Parcel in) {
        this.ip = in.readString();
        this.port = in.readString();
        this.name = in.readString();
        this.homeId = in.readString();
        this.devId = in.readString();
        this.hostModel = in.readString();
        this.version = in.readString();
        this.p = in.readString();
        this.gid = in.readString();
        this.groupName = in.readString();
        this.groupDevId = in.readString();
        this.syncData = in.readString();
        this.bindUser = in.readString();
    }

    /**
     * Required by Parcelable. newArray only allocates an array of the given size filled with
     * nulls.
     */
    public static final Creator<LocalHostBean> CREATOR = new Creator<LocalHostBean>() {
        public LocalHostBean createFromParcel(Parcel source) {
            return new LocalHostBean(source);
        }

        public LocalHostBean[] newArray(int size) {
            return new LocalHostBean[size];
        }
    };
}
