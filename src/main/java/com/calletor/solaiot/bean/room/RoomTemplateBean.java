/*
 * Holds a room name with a selection flag and is parcelable, so a list of them can be nested
 * inside RoomUnitTypeTemplateBean. The name is written first and the flag follows as one byte, and
 * the Parcel constructor reads them in that order.
 */
package com.calletor.solaiot.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

public class RoomTemplateBean implements Parcelable, ISelect {
    private String roomName; //房间名称

    private boolean isSelected = false;  //默认选中状态

    public RoomTemplateBean() {
    }

    public RoomTemplateBean(Parcel in) {
        roomName = in.readString();
        // A nonzero byte means selected, matching the 1 or 0 that writeToParcel writes.
        isSelected = in.readByte() != 0;
    }

    /**
     * RoomUnitTypeTemplateBean also passes this creator in when it rebuilds its list of room
     * templates.
     */
    public static final Creator<RoomTemplateBean> CREATOR = new Creator<RoomTemplateBean>() {
        @Override
        public RoomTemplateBean createFromParcel(Parcel in) {
            return new RoomTemplateBean(in);
        }

        @Override
        public RoomTemplateBean[] newArray(int size) {
            return new RoomTemplateBean[size];
        }
    };

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
