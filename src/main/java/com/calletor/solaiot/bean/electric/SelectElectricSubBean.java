/*
 * Holds one selectable sub-configuration entry together with its list of bit entries, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor use one fixed field order, and CREATOR rebuilds instances through that constructor.
 * The nested list is handed to SelectElectricSubBitBean, whose own writeToParcel and CREATOR
 * handle each element. The ISelect selection flag is parcelled too, so a selected entry is still
 * selected after transfer.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

import java.util.List;

/**
 * 智能硬件开关功能(选择面板子配置电器)
 */
public class SelectElectricSubBean implements  Parcelable, ISelect{
    private int port;
    private String interfaceSwitch;
    private String subElectricName;
    private int bindOperate;
    private int hideFlag;
    private int compFlag;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list back as null rather
     * than as an empty list.
     */
    private List<SelectElectricSubBitBean> selectElectricSubBitBeanList;
    private boolean isSelect=false;

    public int getBindOperate() {
        return bindOperate;
    }

    public int getCompFlag() {
        return compFlag;
    }

    public int getHideFlag() {
        return hideFlag;
    }

    public String getInterfaceSwitch() {
        return interfaceSwitch;
    }

    public int getPort() {
        return port;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this bean.
     */
    public List<SelectElectricSubBitBean> getSelectElectricSubBitBeanList() {
        return selectElectricSubBitBeanList;
    }

    public String getSubElectricName() {
        return subElectricName;
    }

    public void setBindOperate(int bindOperate) {
        this.bindOperate = bindOperate;
    }

    public void setCompFlag(int compFlag) {
        this.compFlag = compFlag;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setInterfaceSwitch(String interfaceSwitch) {
        this.interfaceSwitch = interfaceSwitch;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setSelectElectricSubBitBeanList(List<SelectElectricSubBitBean> selectElectricSubBitBeanList) {
        this.selectElectricSubBitBeanList = selectElectricSubBitBeanList;
    }

    public void setSubElectricName(String subElectricName) {
        this.subElectricName = subElectricName;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean select) {
        isSelect=select;
    }



    //以下为Parcelalbe序列化实现
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; the Parcel constructor must read the same types
        // in the same order, or every later field is read from the wrong values.
        dest.writeInt(this.port);
        dest.writeString(this.interfaceSwitch);
        dest.writeString(this.subElectricName);
        dest.writeInt(this.bindOperate);
        dest.writeInt(this.hideFlag);
        dest.writeInt(this.compFlag);
        dest.writeTypedList(this.selectElectricSubBitBeanList);
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields stay at Java defaults: 0 for ints, null for the strings and the list, false for the
     * flag.
     */
    public SelectElectricSubBean() {
    }

    public SelectElectricSubBean(Parcel in) {
        this.port = in.readInt();
        this.interfaceSwitch = in.readString();
        this.subElectricName = in.readString();
        this.bindOperate = in.readInt();
        this.hideFlag = in.readInt();
        this.compFlag = in.readInt();
        this.selectElectricSubBitBeanList = in.createTypedArrayList(SelectElectricSubBitBean.CREATOR);
        // Any nonzero byte is read as selected, matching the 1 written for true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the bean and to size arrays of it.
     */
    public static final Creator<SelectElectricSubBean> CREATOR = new Creator<SelectElectricSubBean>() {
        @Override
        public SelectElectricSubBean createFromParcel(Parcel source) {
            return new SelectElectricSubBean(source);
        }

        @Override
        public SelectElectricSubBean[] newArray(int size) {
            return new SelectElectricSubBean[size];
        }
    };
}
