/*
 * Holds one family's summary (name, id, device, floor and room counts, unread counts, default and
 * switch flags), its member record and its floors, and lets it cross Android component boundaries
 * as a Parcelable. writeToParcel and the Parcel constructor walk the same field sequence. The
 * member record is nested through its own Parcelable path, and the floor list goes through
 * FloorBean.CREATOR. The ISelect selection flag is kept in the object and carried through the
 * parcel too, so a selected family stays selected after it is passed on.
 */
package com.calletor.solaiot.bean.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;
import com.calletor.solaiot.bean.floor.FloorBean;

import java.util.List;

public class FamilyBean implements Parcelable, ISelect {
    private int appFamilyId;
    private String commonName;
    private int electricNum;
    private int floorNum;
    private int roomNum;

    private int isDefault;
    private int tag;
    private int switchFamily;
    private int unReadMsgBoxNum;
    private int unReadAnnmNum;
    private FamilyUserBean familyUserBean;
    /**
     * Floors of this family. The list may be null, and writeTypedList and createTypedArrayList
     * carry that through as null rather than as an empty list.
     */
    private List<FloorBean> floorListBeanList;
    //是否选中
    private boolean selected = false;




    public FamilyBean() {
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public int getElectricNum() {
        return electricNum;
    }

    public void setElectricNum(int electricNum) {
        this.electricNum = electricNum;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getSwitchFamily() {
        return switchFamily;
    }

    public void setSwitchFamily(int switchFamily) {
        this.switchFamily = switchFamily;
    }

    public int getUnReadMsgBoxNum() {
        return unReadMsgBoxNum;
    }

    public void setUnReadMsgBoxNum(int unReadMsgBoxNum) {
        this.unReadMsgBoxNum = unReadMsgBoxNum;
    }

    public int getUnReadAnnmNum() {
        return unReadAnnmNum;
    }

    public void setUnReadAnnmNum(int unReadAnnmNum) {
        this.unReadAnnmNum = unReadAnnmNum;
    }

    public FamilyUserBean getFamilyUserBean() {
        return familyUserBean;
    }

    public void setFamilyUserBean(FamilyUserBean familyUserBean) {
        this.familyUserBean = familyUserBean;
    }

    public List<FloorBean> getFloorListBeanList() {
        return floorListBeanList;
    }

    public void setFloorListBeanList(List<FloorBean> floorListBeanList) {
        this.floorListBeanList = floorListBeanList;
    }



    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    /**
     * Rebuilds a family from a parcel written by writeToParcel. Every read must match that
     * method's order and type, and isDefault comes before roomNum on both sides. A new field must
     * go in at the same position on both sides, or every later value shifts.
     */
    public FamilyBean(Parcel in) {
        this.appFamilyId = in.readInt();
        this.commonName = in.readString();
        this.electricNum = in.readInt();
        this.floorNum = in.readInt();
        this.isDefault = in.readInt();
        this.roomNum = in.readInt();
        this.tag = in.readInt();
        this.switchFamily = in.readInt();
        this.unReadMsgBoxNum = in.readInt();
        this.unReadAnnmNum = in.readInt();
        // The class loader lets the nested member record be found by name. A null member written
        // by writeParcelable comes back as null.
        this.familyUserBean = in.readParcelable(FamilyUserBean.class.getClassLoader());
        this.floorListBeanList = in.createTypedArrayList(FloorBean.CREATOR);
        // The flag travels as one byte, 1 for selected and 0 otherwise, so any nonzero byte reads
        // as true.
        this.selected = in.readByte() != 0;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(appFamilyId);
        out.writeString(commonName);
        out.writeInt(electricNum);
        out.writeInt(floorNum);
        out.writeInt(isDefault);
        out.writeInt(roomNum);
        out.writeInt(tag);
        out.writeInt(switchFamily);
        out.writeInt(unReadMsgBoxNum);
        out.writeInt(unReadAnnmNum);
        // Passes the flags argument on, so the nested member record is written under the same
        // parcel flags.
        out.writeParcelable(familyUserBean,i);
        out.writeTypedList(floorListBeanList);
        out.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<FamilyBean> CREATOR = new Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel in) {
            return new FamilyBean(in);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            return new FamilyBean[size];
        }
    };

}
