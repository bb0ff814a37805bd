/*
 * One gateway that a voice panel is connected to: the panel's device id, the gateway's name and
 * device id, floor and room names, an index, and online and enable flags. deviceId and devid
 * differ only in letter case but hold different ids, the panel's and the gateway's. The bean moves
 * between Android components as a Parcel of five strings followed by three ints, which the Parcel
 * constructor reads back in the same order.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：语音面板连接的网关列表
 */
public class VoicePanelConnectGatewayBean implements Parcelable {
    //面板devid
    private String deviceId;
    private String floorName;
    private String roomName;
    //网关名称
    private String gwname;
    //网关devid
    private String devid;
    //Copro网关设备索引
    private int voiceConnectGatewayId;
    //=1在线 
    private int online;
    //1启用，0禁用
    private int disableState;

    /**
     * Strings start null and ints start 0, so a fresh instance reads as not online and, per the
     * disableState comment, disabled.
     */
    public VoicePanelConnectGatewayBean() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDevid() {
        return devid;
    }

    public int getDisableState() {
        return disableState;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getGwname() {
        return gwname;
    }

    public int getOnline() {
        return online;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getVoiceConnectGatewayId() {
        return voiceConnectGatewayId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setDisableState(int disableState) {
        this.disableState = disableState;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setVoiceConnectGatewayId(int voiceConnectGatewayId) {
        this.voiceConnectGatewayId = voiceConnectGatewayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be inserted at the same spot in the Parcel constructor, since a mismatch
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeString(this.floorName);
        dest.writeString(this.roomName);
        dest.writeString(this.gwname);
        dest.writeString(this.devid);
        dest.writeInt(this.voiceConnectGatewayId);
        dest.writeInt(this.online);
        dest.writeInt(this.disableState);
    }

    /**
     * Reads in write order. online and disableState are plain ints, so values other than the
     * documented ones pass through unchanged.
     */
    public VoicePanelConnectGatewayBean(Parcel in) {
        this.deviceId = in.readString();
        this.floorName = in.readString();
        this.roomName = in.readString();
        this.gwname = in.readString();
        this.devid = in.readString();
        this.voiceConnectGatewayId = in.readInt();
        this.online = in.readInt();
        this.disableState = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static field. newArray returns null slots.
     */
    public static final Creator<VoicePanelConnectGatewayBean> CREATOR = new Creator<VoicePanelConnectGatewayBean>() {
        @Override
        public VoicePanelConnectGatewayBean createFromParcel(Parcel source) {
            return new VoicePanelConnectGatewayBean(source);
        }

        @Override
        public VoicePanelConnectGatewayBean[] newArray(int size) {
            return new VoicePanelConnectGatewayBean[size];
        }
    };
}
