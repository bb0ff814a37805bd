/*
 * Describes one metered device for fee payment: when and where it was last read, how much remains
 * and in what unit, its id and sn, its type, whether it is online, and its switch value. Apart
 * from the int id and the boolean onLine, every field is held as a string. Callers fill it through
 * the setters and pass it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the nine fields in one shared order, and CREATOR calls that constructor.
 */
package com.calletor.solaiot.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

public class PayFeesDeviceBean implements Parcelable {
    //上次抄表时间
    private String meterTime;
    //地址
    private String address;
    //计量剩余
    private String meter;
    //id
    private int id;
    //sn
    private String sn;
    //类型
    private String type;
    //是否在线
    private boolean onLine;
    //阀门开关
    private String deviceSwitch;
    //单位
    private String unit;

    /**
     * Leaves id at 0, onLine false and every string null.
     */
    public PayFeesDeviceBean() {
    }

    //抄表时间
    public void setMeterTime(String meterTime) {
        this.meterTime = meterTime;
    }

    public String getMeterTime() {
        return meterTime;
    }

    public String getAddress() {
        return address;
    }

    //计量剩余
    public String getMeter() {
        return meter;
    }

    //id
    public int getId() {
        return id;
    }

    //sn
    public String getSn() {
        return sn;
    }

    //类型
    public String getType() {
        return type;
    }

    //在线
    public boolean isOnLine() {
        return onLine;
    }

    //开关
    public String getDeviceSwitch() {
        return deviceSwitch;
    }

    //单位
    public String getUnit() {
        return unit;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Unlike onLine, the switch state is held as a string and passed through unchanged.
     */
    public void setDeviceSwitch(String devicetSwitch) {
        this.deviceSwitch = devicetSwitch;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meterTime);
        dest.writeString(this.address);
        dest.writeString(this.meter);
        dest.writeInt(this.id);
        dest.writeString(this.sn);
        dest.writeString(this.type);
        // onLine is the only boolean and goes out as one byte, 1 or 0; the constructor reads it at
        // the same position and maps any non-zero byte back to true.
        dest.writeByte(this.onLine ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceSwitch);
        dest.writeString(this.unit);
    }

    public PayFeesDeviceBean(Parcel in) {
        this.meterTime = in.readString();
        this.address = in.readString();
        this.meter = in.readString();
        // This read must stay fourth to match writeToParcel; reading the int at another position
        // would misalign every field after it.
        this.id = in.readInt();
        this.sn = in.readString();
        this.type = in.readString();
        this.onLine = in.readByte() != 0;
        this.deviceSwitch = in.readString();
        this.unit = in.readString();
    }

    public static final Creator<PayFeesDeviceBean> CREATOR = new Creator<PayFeesDeviceBean>() {
        @Override
        public PayFeesDeviceBean createFromParcel(Parcel source) {
            return new PayFeesDeviceBean(source);
        }

        @Override
        public PayFeesDeviceBean[] newArray(int size) {
            return new PayFeesDeviceBean[size];
        }
    };
}
