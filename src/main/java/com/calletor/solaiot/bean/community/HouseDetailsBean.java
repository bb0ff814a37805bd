/*
 * Holds the details for a single house: a room number, the property expiry time and one
 * free-period value for each utility. All of the time values are plain strings and are not parsed
 * here. Values arrive through the setters and are carried between Android components as a
 * Parcelable, written by writeToParcel and read back by the Parcel constructor that CREATOR calls.
 */
package com.calletor.solaiot.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseDetailsBean implements Parcelable {
    //房号
    private int roomNumber;
    //物业到期时间
    private String propertyTime;
    //电费免费时间
    private String electricityFree;
    //冷水费免费时间
    private String coldWaterFree;
    //热水费免费时间
    private String hotWaterFree;
    //气费免费时间
    private String gasFree;

    /**
     * Leaves roomNumber at 0 and every string null until the setters fill them in.
     */
    public HouseDetailsBean() {
    }

    public String getColdWaterFree() {
        return coldWaterFree;
    }

    public String getElectricityFree() {
        return electricityFree;
    }

    public String getGasFree() {
        return gasFree;
    }

    public String getHotWaterFree() {
        return hotWaterFree;
    }

    public String getPropertyTime() {
        return propertyTime;
    }

    public int getRoomNumber() {
        return roomNumber;
    }

    public void setColdWaterFree(String coldWaterFree) {
        this.coldWaterFree = coldWaterFree;
    }

    public void setElectricityFree(String electricityFree) {
        this.electricityFree = electricityFree;
    }

    public void setGasFree(String gasFree) {
        this.gasFree = gasFree;
    }

    public void setHotWaterFree(String hotWaterFree) {
        this.hotWaterFree = hotWaterFree;
    }

    public void setPropertyTime(String propertyTime) {
        this.propertyTime = propertyTime;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roomNumber);
        // All five strings share one type, so the Parcel constructor must read them in exactly
        // this sequence; reading them in another order raises no error but assigns each value to
        // the wrong field.
        dest.writeString(this.propertyTime);
        dest.writeString(this.electricityFree);
        dest.writeString(this.coldWaterFree);
        dest.writeString(this.hotWaterFree);
        dest.writeString(this.gasFree);
    }

    public HouseDetailsBean(Parcel in) {
        // A null string written by writeToParcel comes back as null from readString, so unset time
        // fields survive the round trip unchanged.
        this.roomNumber = in.readInt();
        this.propertyTime = in.readString();
        this.electricityFree = in.readString();
        this.coldWaterFree = in.readString();
        this.hotWaterFree = in.readString();
        this.gasFree = in.readString();
    }

    public static final Creator<HouseDetailsBean> CREATOR = new Creator<HouseDetailsBean>() {
        @Override
        public HouseDetailsBean createFromParcel(Parcel source) {
            return new HouseDetailsBean(source);
        }

        @Override
        public HouseDetailsBean[] newArray(int size) {
            return new HouseDetailsBean[size];
        }
    };
}
