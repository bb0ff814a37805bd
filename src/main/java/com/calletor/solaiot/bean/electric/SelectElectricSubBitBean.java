/*
 * Holds one selectable bit entry, with its ids, name, icon string, port, status and a string named
 * json, and flattens it into an Android Parcel. It is the element type of the list in
 * SelectElectricSubBean, which writes and reads these entries through writeToParcel and CREATOR.
 * writeToParcel and the Parcel constructor share one fixed order of thirteen values, so the two
 * must be changed together. The ISelect selection flag is part of that order, written between the
 * string fields and hideFlag.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * 智能硬件开关功能(选择面板子配置电器位)
 */
public class SelectElectricSubBitBean implements  Parcelable, ISelect{
    private int appElectricId;
    private int appElectricStatusId;
    private int appElectricSubBitId;
    private int electricId;
    private String bitElectricName;
    private String electricIcon;
    private int bitPort;
    private int status;
    private int bindOperate;
    private String interfaceSwitch;
    private String json;
    /**
     * Starts unselected; changed only through setSelected or by reading a parcel.
     */
    private boolean isSelect=false;
    /**
     * Declared after the selection flag and parcelled in that same position, last of all.
     */
    private int hideFlag;

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getAppElectricStatusId() {
        return appElectricStatusId;
    }

    public int getAppElectricSubBitId() {
        return appElectricSubBitId;
    }

    public int getBindOperate() {
        return bindOperate;
    }

    public String getBitElectricName() {
        return bitElectricName;
    }

    public int getBitPort() {
        return bitPort;
    }

    public String getElectricIcon() {
        return electricIcon;
    }

    public int getElectricId() {
        return electricId;
    }

    public int getHideFlag() {
        return hideFlag;
    }

    public String getInterfaceSwitch() {
        return interfaceSwitch;
    }

    public String getJson() {
        return json;
    }

    public int getStatus() {
        return status;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppElectricStatusId(int appElectricStatusId) {
        this.appElectricStatusId = appElectricStatusId;
    }

    public void setAppElectricSubBitId(int appElectricSubBitId) {
        this.appElectricSubBitId = appElectricSubBitId;
    }

    public void setBindOperate(int bindOperate) {
        this.bindOperate = bindOperate;
    }

    public void setBitElectricName(String bitElectricName) {
        this.bitElectricName = bitElectricName;
    }

    public void setBitPort(int bitPort) {
        this.bitPort = bitPort;
    }

    public void setElectricIcon(String electricIcon) {
        this.electricIcon = electricIcon;
    }

    public void setElectricId(int electricId) {
        this.electricId = electricId;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setInterfaceSwitch(String interfaceSwitch) {
        this.interfaceSwitch = interfaceSwitch;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setStatus(int status) {
        this.status = status;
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four ints come first, in this order: appElectricId, appElectricStatusId,
        // appElectricSubBitId, electricId; the constructor reads them back in the identical order.
        dest.writeInt(this.appElectricId);
        dest.writeInt(this.appElectricStatusId);
        dest.writeInt(this.appElectricSubBitId);
        dest.writeInt(this.electricId);
        dest.writeString(this.bitElectricName);
        dest.writeString(this.electricIcon);
        dest.writeInt(this.bitPort);
        dest.writeInt(this.status);
        dest.writeInt(this.bindOperate);
        dest.writeString(this.interfaceSwitch);
        dest.writeString(this.json);
        // hideFlag follows this byte rather than the other ints, so the reader must take the flag
        // before it; for example a selected entry with hideFlag 2 goes out as the byte 1 and then
        // the int 2, and must be read as a byte first and then an int.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hideFlag);
    }

    /**
     * Leaves ints at 0, strings null and the entry unselected until setters fill it.
     */
    public SelectElectricSubBitBean() {
    }

    /**
     * Reads the thirteen values in the exact order writeToParcel wrote them; CREATOR builds every
     * parcelled instance through this constructor.
     */
    public SelectElectricSubBitBean(Parcel in) {
        this.appElectricId = in.readInt();
        this.appElectricStatusId = in.readInt();
        this.appElectricSubBitId = in.readInt();
        this.electricId = in.readInt();
        this.bitElectricName = in.readString();
        this.electricIcon = in.readString();
        this.bitPort = in.readInt();
        this.status = in.readInt();
        this.bindOperate = in.readInt();
        this.interfaceSwitch = in.readString();
        this.json = in.readString();
        // Any nonzero byte means selected, matching the 1 written for true.
        this.isSelect = in.readByte() != 0;
        this.hideFlag = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; SelectElectricSubBean passes it to
     * createTypedArrayList to rebuild each list element.
     */
    public static final Creator<SelectElectricSubBitBean> CREATOR = new Creator<SelectElectricSubBitBean>() {
        @Override
        public SelectElectricSubBitBean createFromParcel(Parcel source) {
            return new SelectElectricSubBitBean(source);
        }

        @Override
        public SelectElectricSubBitBean[] newArray(int size) {
            return new SelectElectricSubBitBean[size];
        }
    };
}
