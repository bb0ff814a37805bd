/*
 * Holds one room record as plain fields plus a selection flag, and lets it cross Android component
 * boundaries as a Parcel. The Parcel constructor and writeToParcel work as a pair. writeToParcel
 * emits ten values followed by one byte for the flag, and the constructor must read them back in
 * exactly that order and with the same types, because a Parcel carries no field names. The flag is
 * read and set through the ISelect methods and travels inside the parcel, so a room that is
 * selected stays selected after it is passed on.
 */
package com.calletor.solaiot.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

public class RoomBean implements ISelect, Parcelable {
    private int appFamilyId;  //家id
    private int appFloorId; //楼层id
    private int appRoomId; //房间ID
    private int createType; //房间来源
    private int isDefault; //是否默认房间
    private int isSyncValid;
    private int roomId; //房间id
    private String roomName; //房间名称
    private int sort; //房间排序index
    private String urlImage; //房间图片地址

    /**
     * Starts false for new instances; only setSelected or the Parcel constructor change it.
     */
    private boolean isSelected = false;  //选中状态

    public RoomBean() {
    }

    /**
     * Reads in the order writeToParcel writes. Swapping two reads of the same type, such as roomId
     * and sort, would silently load one value into the other field rather than fail.
     */
    public RoomBean(Parcel in) {
        appFamilyId = in.readInt();
        appFloorId = in.readInt();
        appRoomId = in.readInt();
        createType = in.readInt();
        isDefault = in.readInt();
        isSyncValid = in.readInt();
        roomId = in.readInt();
        roomName = in.readString();
        sort = in.readInt();
        urlImage = in.readString();
        // The flag arrives as the byte 1 or 0, so 1 becomes true and 0 false; any other nonzero
        // byte would also read as true.
        isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, and createFromParcel hands the
     * work to the Parcel constructor.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new RoomBean[size];
        }
    };

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public int getCreateType() {
        return createType;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsSyncValid() {
        return isSyncValid;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getSort() {
        return sort;
    }

    public String getUrlImage() {
        return urlImage;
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

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsSyncValid(int isSyncValid) {
        this.isSyncValid = isSyncValid;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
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
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * A field added to the class must be written here and read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appFamilyId);
        dest.writeInt(appFloorId);
        dest.writeInt(appRoomId);
        dest.writeInt(createType);
        dest.writeInt(isDefault);
        dest.writeInt(isSyncValid);
        dest.writeInt(roomId);
        dest.writeString(roomName);
        dest.writeInt(sort);
        dest.writeString(urlImage);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
