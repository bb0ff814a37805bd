/*
 * Parcelable holder for a list of RoomBean, so the whole homepage room list can go into a Bundle
 * or Intent as one object. The list is its only field, written and read as a typed list through
 * RoomBean.CREATOR.
 */
package com.calletor.solaiot.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.room.RoomBean;

import java.util.List;

public class HomepageBean implements Parcelable {
    private List<RoomBean> roomBeanList;

    public HomepageBean() {
    }

    public HomepageBean(Parcel in) {
        // Must read in the same order writeToParcel writes. A null list written out reads back as
        // null.
        roomBeanList = in.createTypedArrayList(RoomBean.CREATOR);
    }

    public static final Creator<HomepageBean> CREATOR = new Creator<HomepageBean>() {
        @Override
        public HomepageBean createFromParcel(Parcel in) {
            return new HomepageBean(in);
        }

        @Override
        public HomepageBean[] newArray(int size) {
            return new HomepageBean[size];
        }
    };

    public List<RoomBean> getRoomBeanList() {
        return roomBeanList;
    }

    public void setRoomBeanList(List<RoomBean> roomBeanList) {
        this.roomBeanList = roomBeanList;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(roomBeanList);
    }
}
