/*
 * Bundles the door-access data for one user: empId, qrCode, floor, the blueKey string and the list
 * of door devices. As a Parcelable it writes the scalar fields first and the device list last,
 * handing each element to DoorDeviceBean's own parceling. The Parcel constructor reads them back
 * in that same order.
 */
package com.calletor.solaiot.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoorBean implements Parcelable {
    private int empId;
    private String qrCode;

    //用户所在楼层
    private String floor;
    //蓝牙钥匙
    private String blueKey;
    //小区下的门的集合
    private List<DoorDeviceBean> doorDeviceBeanList;

    public DoorBean() {
    }

    public String getBlueKey() {
        return blueKey;
    }

    public List<DoorDeviceBean> getDoorDeviceBeanList() {
        return doorDeviceBeanList;
    }

    public int getEmpId() {
        return empId;
    }


    public String getFloor() {
        return floor;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setBlueKey(String blueKey) {
        this.blueKey = blueKey;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setDoorDeviceBeanList(List<DoorDeviceBean> doorDeviceBeanList) {
        this.doorDeviceBeanList = doorDeviceBeanList;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }


    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.empId);
        dest.writeString(this.qrCode);
        dest.writeString(this.floor);
        dest.writeString(this.blueKey);
        // writeTypedList records the list size and then each element through
        // DoorDeviceBean.writeToParcel; a null list is written as a marker that
        // createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.doorDeviceBeanList);
    }

    public DoorBean(Parcel in) {
        this.empId = in.readInt();
        this.qrCode = in.readString();
        this.floor = in.readString();
        this.blueKey = in.readString();
        this.doorDeviceBeanList = in.createTypedArrayList(DoorDeviceBean.CREATOR);
    }

    public static final Creator<DoorBean> CREATOR = new Creator<DoorBean>() {
        @Override
        public DoorBean createFromParcel(Parcel source) {
            return new DoorBean(source);
        }

        @Override
        public DoorBean[] newArray(int size) {
            return new DoorBean[size];
        }
    };
}
