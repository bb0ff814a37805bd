/*
 * Holds one appliance as listed after a group controller is chosen: family, floor and room
 * placement, group controller name and group ids, device and appliance ids, name, type, interface
 * switch, parent icon and id, a raw json String, and a list of SelectElectricSubBean children.
 * Accessors only store and return values. The bean is a Parcelable: writeToParcel writes every
 * field in a fixed order ending with the child list, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Describe：获取用户的家电(选定组控器后)
 */
public class SelectElectricBean implements Parcelable {

    private int appFamilyId;

    private int appFloorId;

    private String floorName;

    private int appRoomId;

    private String roomName;

    private String groupControllerName;

    private int hostGroupId;

    private int groupId;

    private int deviceRemoveFlag;

    /**
     * devId and electricId are Strings, while appElectricId is an int, so each id field keeps its
     * own type through the parcel.
     */
    private String devId;

    private String electricId;

    private int appElectricId;

    private String electricName;

    private String electricType;

    private String interfaceSwitch;

    private String parentElectricIcon;

    /**
     * Kept as an unparsed String. This class never reads its contents, so whatever uses it must
     * parse it and handle null.
     */
    private String json;

    private String parentElectricId;

    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list through the parcel as
     * null, not as an empty list.
     */
    private List<SelectElectricSubBean> selectElectricSubBeanList;

    /**
     * Leaves the ints at 0 and the Strings and list at null until a setter or the Parcel
     * constructor fills them.
     */
    public SelectElectricBean() {}

    public int getAppElectricId() {
        return this.appElectricId;
    }

    public int getAppFamilyId() {
        return this.appFamilyId;
    }

    public int getAppFloorId() {
        return this.appFloorId;
    }

    public int getAppRoomId() {
        return this.appRoomId;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getDeviceRemoveFlag() {
        return this.deviceRemoveFlag;
    }

    public String getElectricId() {
        return this.electricId;
    }

    public String getElectricName() {
        return this.electricName;
    }

    public String getElectricType() {
        return this.electricType;
    }

    public String getFloorName() {
        return this.floorName;
    }

    public String getGroupControllerName() {
        return this.groupControllerName;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public int getHostGroupId() {
        return this.hostGroupId;
    }

    public String getInterfaceSwitch() {
        return this.interfaceSwitch;
    }

    public String getJson() {
        return this.json;
    }

    public String getParentElectricIcon() {
        return this.parentElectricIcon;
    }

    public String getParentElectricId() {
        return this.parentElectricId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    /**
     * Returns the stored list reference, so changes made to it alter this bean's contents
     * directly.
     */
    public List<SelectElectricSubBean> getSelectElectricSubBeanList() {
        return this.selectElectricSubBeanList;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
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

    public void setDeviceRemoveFlag(int deviceRemoveFlag) {
        this.deviceRemoveFlag = deviceRemoveFlag;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setGroupControllerName(String groupControllerName) {
        this.groupControllerName = groupControllerName;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setHostGroupId(int hostGroupId) {
        this.hostGroupId = hostGroupId;
    }

    public void setInterfaceSwitch(String interfaceSwitch) {
        this.interfaceSwitch = interfaceSwitch;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setParentElectricIcon(String parentElectricIcon) {
        this.parentElectricIcon = parentElectricIcon;
    }

    public void setParentElectricId(String parentElectricId) {
        this.parentElectricId = parentElectricId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /**
     * Keeps the caller's list by reference, without copying it.
     */
    public void setSelectElectricSubBeanList(List<SelectElectricSubBean> selectElectricSubBeanList) {
        this.selectElectricSubBeanList = selectElectricSubBeanList;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format shared with the Parcel constructor. Ints and Strings
     * alternate irregularly, so a one-sided change shifts later reads onto the wrong fields and
     * can make them read the wrong type.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.appFamilyId);
        parcel.writeInt(this.appFloorId);
        parcel.writeString(this.floorName);
        parcel.writeInt(this.appRoomId);
        parcel.writeString(this.roomName);
        parcel.writeString(this.groupControllerName);
        parcel.writeInt(this.hostGroupId);
        parcel.writeInt(this.groupId);
        parcel.writeInt(this.deviceRemoveFlag);
        parcel.writeString(this.devId);
        parcel.writeString(this.electricId);
        parcel.writeInt(this.appElectricId);
        parcel.writeString(this.electricName);
        parcel.writeString(this.electricType);
        parcel.writeString(this.interfaceSwitch);
        parcel.writeString(this.parentElectricIcon);
        parcel.writeString(this.json);
        parcel.writeString(this.parentElectricId);
        // The child list is written last, each element through SelectElectricSubBean's own
        // writeToParcel, so that class's layout is part of this parcel too.
        parcel.writeTypedList(this.selectElectricSubBeanList);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<SelectElectricBean> CREATOR = new Parcelable.Creator<SelectElectricBean>() {
        public SelectElectricBean createFromParcel(Parcel parcel) {
            return new SelectElectricBean(parcel);
        }

        public SelectElectricBean[] newArray(int size) {
            return new SelectElectricBean[size];
        }
    };

    /**
     * Reads every field in the same sequence writeToParcel wrote it. For example, appFamilyId
     * comes first and groupControllerName sixth, matching the writes.
     */
    public SelectElectricBean(Parcel parcel) {
        appFamilyId = parcel.readInt();
        appFloorId = parcel.readInt();
        floorName = parcel.readString();
        appRoomId = parcel.readInt();
        roomName = parcel.readString();
        groupControllerName = parcel.readString();
        hostGroupId = parcel.readInt();
        groupId = parcel.readInt();
        deviceRemoveFlag = parcel.readInt();
        devId = parcel.readString();
        electricId = parcel.readString();
        appElectricId = parcel.readInt();
        electricName = parcel.readString();
        electricType = parcel.readString();
        interfaceSwitch = parcel.readString();
        parentElectricIcon = parcel.readString();
        json = parcel.readString();
        parentElectricId = parcel.readString();
        // Rebuilds the child list with SelectElectricSubBean.CREATOR, giving a new list, or null
        // when a null list was written. It must stay the final read to match writeToParcel.
        selectElectricSubBeanList = parcel.createTypedArrayList(SelectElectricSubBean.CREATOR);
    }
}
