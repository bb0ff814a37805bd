/*
 * Describes one group-control entry in a list: the family and user it belongs to, its name, group
 * ids, an associated device id and a device count. It is Parcelable so an entry can be passed
 * between Android components, with writeToParcel and the Parcel constructor sharing one field
 * order.
 */
package com.calletor.solaiot.bean.group_control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 群控列表
 */
public class GroupControlListBean implements Parcelable {


    public GroupControlListBean(){

    }

    private int appFamilyId;

    private int countDevice;

    private String deviceId;

    private String groupControllerName;

    private int groupId;

    private int hostGroupId;

    private int appUserId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getCountDevice() {
        return countDevice;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getGroupControllerName() {
        return groupControllerName;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHostGroupId() {
        return hostGroupId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setCountDevice(int countDevice) {
        this.countDevice = countDevice;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    /**
     * These accessors sit after the others in the source, and appUserId is also parceled last,
     * after hostGroupId, in both directions.
     */
    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is family id, count, device id, name, group id, host group id, user id; the
        // Parcel constructor reads the same seven values in the same order, so a change to one
        // method must be made in the other.
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.countDevice);
        dest.writeString(this.deviceId);
        dest.writeString(this.groupControllerName);
        dest.writeInt(this.groupId);
        dest.writeInt(this.hostGroupId);
        dest.writeInt(this.appUserId);
    }

    public GroupControlListBean(Parcel in) {
        this.appFamilyId = in.readInt();
        this.countDevice = in.readInt();
        this.deviceId = in.readString();
        this.groupControllerName = in.readString();
        this.groupId = in.readInt();
        this.hostGroupId = in.readInt();
        this.appUserId = in.readInt();
    }

    public static final Creator<GroupControlListBean> CREATOR = new Creator<GroupControlListBean>() {
        @Override
        public GroupControlListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so a parceled entry, or each element of a
            // parceled list, comes back as a new object.
            return new GroupControlListBean(source);
        }

        @Override
        public GroupControlListBean[] newArray(int size) {
            // Returns a new array of the requested length with every slot null, as Android needs
            // when unparceling arrays.
            return new GroupControlListBean[size];
        }
    };
}
