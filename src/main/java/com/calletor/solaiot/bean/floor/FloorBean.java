/*
 * Holds one floor's record and moves it between Android components as a Parcelable, while also
 * supplying its name as the text shown by a wheel picker. The Parcel constructor and CREATOR
 * rebuild an object by reading the fields in exactly the order writeToParcel writes them: id,
 * name, default flag, room count, sort, switch-floor flag.
 */
package com.calletor.solaiot.bean.floor;

import android.os.Parcel;
import android.os.Parcelable;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * @description 数据层的楼层信息
 */
public class FloorBean implements Parcelable, TextProvider {

    private int appFloorId;//楼层id

    private String floorName;//楼层名称

    private int isDefault;//是否为默认楼层 0：不是  1：是

    private int roomNumber;//楼层下房间的数量

    private int sort;//排序号

    private int switchFloor;//总开关所在楼层 ０：非总开关楼层　１：总开关楼层

    public FloorBean(){

    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public int getSort() {
        return sort;
    }

    public int getSwitchFloor() {
        return switchFloor;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSwitchFloor(int switchFloor) {
        this.switchFloor = switchFloor;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so there is no special contents flag
        // to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is a contract with the Parcel constructor below: adding, removing or
        // reordering a field in one without the other shifts every later read, so later reads land
        // on the wrong values.
        dest.writeInt(this.appFloorId);
        dest.writeString(this.floorName);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.roomNumber);
        dest.writeInt(this.sort);
        dest.writeInt(this.switchFloor);
    }

    public FloorBean(Parcel in) {
        this.appFloorId = in.readInt();
        this.floorName = in.readString();
        this.isDefault = in.readInt();
        this.roomNumber = in.readInt();
        this.sort = in.readInt();
        this.switchFloor = in.readInt();
    }

    public static final Parcelable.Creator<FloorBean> CREATOR = new Parcelable.Creator<FloorBean>() {
        @Override
        public FloorBean createFromParcel(Parcel source) {
            return new FloorBean(source);
        }

        @Override
        public FloorBean[] newArray(int size) {
            return new FloorBean[size];
        }
    };

    @Override
    public String provideText() {
        // Supplies the wheel picker's item label as the raw floorName, so it is null if the name
        // was never set or was parceled as null.
        return floorName;
    }
}
