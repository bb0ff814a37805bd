/*
 * A voice panel control scope made of one floor and one room, each a display name plus an id, so a
 * chosen scope can be passed between Android components. Fields go out and come back as string,
 * int, string, int, so the write and read orders must match.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：语音面板控制范围
 */
public class VoicePanelControlScopeBean implements Parcelable {
    private String floorName;
    private int appFloorId;
    private String roomName;
    private int appRoomId;

    /**
     * Ids start at 0 and names at null until set.
     */
    public VoicePanelControlScopeBean() {
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each name is followed by its id; the constructor below relies on this interleaving.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.floorName);
        dest.writeInt(this.appFloorId);
        dest.writeString(this.roomName);
        dest.writeInt(this.appRoomId);
    }

    /**
     * Reads string, int, string, int. Swapping a name and an id read would misinterpret the bytes
     * of both.
     */
    public VoicePanelControlScopeBean(Parcel in) {
        this.floorName = in.readString();
        this.appFloorId = in.readInt();
        this.roomName = in.readString();
        this.appRoomId = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static field. newArray returns null slots.
     */
    public static final Creator<VoicePanelControlScopeBean> CREATOR = new Creator<VoicePanelControlScopeBean>() {
        @Override
        public VoicePanelControlScopeBean createFromParcel(Parcel source) {
            return new VoicePanelControlScopeBean(source);
        }

        @Override
        public VoicePanelControlScopeBean[] newArray(int size) {
            return new VoicePanelControlScopeBean[size];
        }
    };
}
