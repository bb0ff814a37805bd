/*
 * Holds a single room name with a selection flag. It is built from the name alone, so every new
 * instance starts unselected. It crosses component boundaries as a Parcel holding the name
 * followed by the flag as one byte, which are read back in the same order.
 */
package com.calletor.solaiot.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

public class SelectRoomNameBean implements ISelect, Parcelable {
    private String roomName;  //房间名
    private boolean isSelected = false;  //选中状态

    /**
     * There is no no-argument constructor, so every instance that is not unparcelled needs its
     * name up front.
     */
    public SelectRoomNameBean(String roomName) {
        this.roomName = roomName;
    }

    public SelectRoomNameBean(Parcel in) {
        roomName = in.readString();
        // A zero byte means unselected; anything else means selected.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SelectRoomNameBean> CREATOR = new Creator<SelectRoomNameBean>() {
        @Override
        public SelectRoomNameBean createFromParcel(Parcel in) {
            return new SelectRoomNameBean(in);
        }

        @Override
        public SelectRoomNameBean[] newArray(int size) {
            return new SelectRoomNameBean[size];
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
