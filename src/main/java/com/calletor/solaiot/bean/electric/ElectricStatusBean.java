/*
 * Holds one appliance's status record: floor and room ids and names, icon and id strings, integer
 * port, sort, status and flag values, and a list of ElectricSubBitBean children. The getters and
 * setters only read and store values, with no checks. To pass the record between Android
 * components, writeToParcel writes every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The nested list goes through the
 * same cycle by way of ElectricSubBitBean's own writeToParcel and CREATOR.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe：获取用户所有家电设备的状态和信息
 */
public class ElectricStatusBean implements Parcelable {

    private int appElectricStatusId;

    private int appFloorId;

    private String floorName;

    private int appRoomId;

    private String roomName;

    private String electricIcon;

    private String electricId;

    private int sort;

    private int status;

    private String subElectricName;

    private int zigBeePort;

    private int zwavePort;

    private int zigBeeDualController;

    private int zigBeeTape;

    private int hideFlag;

    private int compFlag;

    private int wifiDualController;

    /**
     * May be null. Parcel.writeTypedList records a null list as length -1, and
     * createTypedArrayList turns that back into null, so a null list survives the parcel round
     * trip as null rather than as an empty list.
     */
    private List<ElectricSubBitBean> electricSubBitBeanList;

    /**
     * Leaves every int field at 0 and every String and the list at null until a setter or the
     * Parcel constructor fills them, so getters on a fresh bean return those defaults.
     */
    public ElectricStatusBean() {}

    public int getAppElectricStatusId() {
        return this.appElectricStatusId;
    }

    public int getAppFloorId() {
        return this.appFloorId;
    }

    public int getAppRoomId() {
        return this.appRoomId;
    }

    public int getCompFlag() {
        return this.compFlag;
    }

    public String getElectricIcon() {
        return this.electricIcon;
    }

    public String getElectricId() {
        return this.electricId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this bean's contents.
     */
    public List<ElectricSubBitBean> getElectricSubBitBeanList() {
        return this.electricSubBitBeanList;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public int getHideFlag() {
        return this.hideFlag;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public int getSort() {
        return this.sort;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSubElectricName() {
        return this.subElectricName;
    }

    public int getWifiDualController() {
        return this.wifiDualController;
    }

    public int getZigBeeDualController() {
        return this.zigBeeDualController;
    }

    public int getZigBeePort() {
        return this.zigBeePort;
    }

    public int getZigBeeTape() {
        return this.zigBeeTape;
    }

    public int getZwavePort() {
        return this.zwavePort;
    }

    public void setAppElectricStatusId(int appElectricStatusId) {
        this.appElectricStatusId = appElectricStatusId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setCompFlag(int compFlag) {
        this.compFlag = compFlag;
    }

    public void setElectricIcon(String electricIcon) {
        this.electricIcon = electricIcon;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here and in any later writeToParcel.
     */
    public void setElectricSubBitBeanList(List<ElectricSubBitBean> electricSubBitBeanList) {
        this.electricSubBitBeanList = electricSubBitBeanList;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubElectricName(String subElectricName) {
        this.subElectricName = subElectricName;
    }

    public void setWifiDualController(int wifiDualController) {
        this.wifiDualController = wifiDualController;
    }

    public void setZigBeeDualController(int zigBeeDualController) {
        this.zigBeeDualController = zigBeeDualController;
    }

    public void setZigBeePort(int zigBeePort) {
        this.zigBeePort = zigBeePort;
    }

    public void setZigBeeTape(int zigBeeTape) {
        this.zigBeeTape = zigBeeTape;
    }

    public void setZwavePort(int zwavePort) {
        this.zwavePort = zwavePort;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor, so the parcel needs no special
     * content flags.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor exactly. Ints and
     * Strings are interleaved, so adding, removing or reordering a field on only one side shifts
     * every later read onto the wrong field.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.appElectricStatusId);
        parcel.writeInt(this.appFloorId);
        parcel.writeString(this.floorName);
        parcel.writeInt(this.appRoomId);
        parcel.writeString(this.roomName);
        parcel.writeString(this.electricIcon);
        parcel.writeString(this.electricId);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.status);
        parcel.writeString(this.subElectricName);
        parcel.writeInt(this.zigBeePort);
        parcel.writeInt(this.zwavePort);
        parcel.writeInt(this.zigBeeDualController);
        parcel.writeInt(this.zigBeeTape);
        parcel.writeInt(this.hideFlag);
        parcel.writeInt(this.compFlag);
        parcel.writeInt(this.wifiDualController);
        // Written last, so the constructor must read it last. Each element is written through its
        // own writeToParcel, which makes the layout of ElectricSubBitBean part of this record's
        // format as well.
        parcel.writeTypedList(this.electricSubBitBeanList);
    }

    /**
     * Android looks up a Parcelable's static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays of
     * the requested size for the framework.
     */
    public static final Parcelable.Creator<ElectricStatusBean> CREATOR = new Parcelable.Creator<ElectricStatusBean>() {
        public ElectricStatusBean createFromParcel(Parcel parcel) {
            return new ElectricStatusBean(parcel);
        }

        public ElectricStatusBean[] newArray(int size) {
            return new ElectricStatusBean[size];
        }
    };

    /**
     * Reads fields in the same sequence writeToParcel wrote them. For example, appElectricStatusId
     * is the first int written, so it must be the first int read here, and appFloorId follows it.
     */
    public ElectricStatusBean(Parcel parcel) {
        appElectricStatusId=parcel.readInt();
        appFloorId = parcel.readInt();
        floorName = parcel.readString();
        appRoomId = parcel.readInt();
        roomName = parcel.readString();
        electricIcon = parcel.readString();
        electricId = parcel.readString();
        sort = parcel.readInt();
        status = parcel.readInt();
        subElectricName = parcel.readString();
        zigBeePort = parcel.readInt();
        zwavePort = parcel.readInt();
        zigBeeDualController = parcel.readInt();
        zigBeeTape = parcel.readInt();
        hideFlag = parcel.readInt();
        compFlag = parcel.readInt();
        wifiDualController = parcel.readInt();
        // Rebuilds the child list by passing ElectricSubBitBean.CREATOR, which builds each element
        // with that class's Parcel constructor. The result is a new ArrayList, or null if a null
        // list was written.
        electricSubBitBeanList=parcel.createTypedArrayList(ElectricSubBitBean.CREATOR);
    }
}
