/*
 * Carries one gateway's record, including the family, floor and room it is placed in, plus two
 * client-side flags: whether it is selected in a list and whether it is online. It implements
 * ISelect so generic selection code can toggle it, and Parcelable so the whole record, flags
 * included, can be passed between Android components. writeToParcel and the Parcel constructor
 * must list the same thirteen fields in the same order.
 */
package com.calletor.solaiot.bean.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * @description 网关数据bean
 */
public class GatewayBean implements Parcelable ,ISelect {

    private int appFamilyId;//家庭id

    private int appFloorId;//楼层id

    private String floorName;//楼层名称

    private int appRoomId;//房间id

    private String roomName;//房间名称

    private String devId;//网关的唯一标识

    private int gatewayId;//网关的ID

    private String gwname;//网关的名称

    private String homeId;

    private int sort;

    private int userId;

    /**
     * Has no initializer, so a new bean starts unselected by the Java default; the parcel keeps
     * the flag, so a copy passed to another screen arrives with the same selection.
     */
    private boolean isSelected;//当前网关是否被选中

    /**
     * Private and written only by setOnLine and the Parcel constructor; the explicit false matches
     * the Java default.
     */
    private boolean isOnLine = false;//是不是在线

    public GatewayBean(){

    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public String getDevId() {
        return devId;
    }

    public String getFloorName() {
        return floorName;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGwname() {
        return gwname;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSort() {
        return sort;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isOnLine() {
        return isOnLine;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGatewayId(int gatewayId) {
        this.gatewayId = gatewayId;
    }

    public void setGwname(String gwname) {
        this.gwname = gwname;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public void setOnLine(boolean onLine) {
        isOnLine = onLine;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, and the Parcel constructor must read them in
        // this exact sequence or every later value shifts into the wrong field.
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.appFloorId);
        dest.writeString(this.floorName);
        dest.writeInt(this.appRoomId);
        dest.writeString(this.roomName);
        dest.writeString(this.devId);
        dest.writeInt(this.gatewayId);
        dest.writeString(this.gwname);
        dest.writeString(this.homeId);
        dest.writeInt(this.sort);
        dest.writeInt(this.userId);
        // Each flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOnLine ? (byte) 1 : (byte) 0);
    }

    public GatewayBean(Parcel in) {
        this.appFamilyId = in.readInt();
        this.appFloorId = in.readInt();
        this.floorName = in.readString();
        this.appRoomId = in.readInt();
        this.roomName = in.readString();
        this.devId = in.readString();
        this.gatewayId = in.readInt();
        this.gwname = in.readString();
        this.homeId = in.readString();
        this.sort = in.readInt();
        this.userId = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.isOnLine = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GatewayBean> CREATOR = new Parcelable.Creator<GatewayBean>() {
        @Override
        public GatewayBean createFromParcel(Parcel source) {
            // Used by Android to rebuild a GatewayBean from a parcel; it delegates to the Parcel
            // constructor.
            return new GatewayBean(source);
        }

        @Override
        public GatewayBean[] newArray(int size) {
            // Gives Android a typed array of the requested size, with every entry null, for
            // unparceling arrays.
            return new GatewayBean[size];
        }
    };
}
