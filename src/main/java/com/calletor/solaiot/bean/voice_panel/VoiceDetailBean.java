/*
 * Carries the detail of one voice panel library entry (ids, library name, command count, template
 * id and a user name) between Android components as a Parcel. writeToParcel sends three ints, a
 * string, an int and a string, and the Parcel constructor reads them back in that same order.
 * Getters and setters do no checking, so countLib is whatever the caller stored.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明：语音面板详情
 */
public class VoiceDetailBean implements Parcelable {
    private int appElectricId;
    //命令个数
    private int countLib;
    private int electricLibraryId;
    //语音库名称
    private String libName;
    //离线语音库模板id
    private int libraryId;
    private String userName;

    /**
     * Ints default to 0 and strings to null until the setters run.
     */
    public VoiceDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position,
     * or every read after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.appElectricId);
        dest.writeInt(this.countLib);
        dest.writeInt(this.electricLibraryId);
        dest.writeString(this.libName);
        dest.writeInt(this.libraryId);
        dest.writeString(this.userName);
    }

    /**
     * Reads in write order. libName and userName come back null if they were unset when written.
     */
    public VoiceDetailBean(Parcel in) {
        this.appElectricId = in.readInt();
        this.countLib = in.readInt();
        this.electricLibraryId = in.readInt();
        this.libName = in.readString();
        this.libraryId = in.readInt();
        this.userName = in.readString();
    }

    /**
     * Android rebuilds instances through this public static field. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<VoiceDetailBean> CREATOR = new Creator<VoiceDetailBean>() {
        @Override
        public VoiceDetailBean createFromParcel(Parcel source) {
            return new VoiceDetailBean(source);
        }

        @Override
        public VoiceDetailBean[] newArray(int size) {
            return new VoiceDetailBean[size];
        }
    };

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getCountLib() {
        return countLib;
    }

    public int getElectricLibraryId() {
        return electricLibraryId;
    }

    public String getLibName() {
        return libName;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setCountLib(int countLib) {
        this.countLib = countLib;
    }

    public void setElectricLibraryId(int electricLibraryId) {
        this.electricLibraryId = electricLibraryId;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
