/*
 * Wraps a single string in a Parcelable so it can be passed in a Parcel; writeToParcel and the
 * Parcel constructor each handle only that one string.
 */
package com.calletor.solaiot.bean.wifi_controller;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteControlIndexBean implements Parcelable {

    private String remoteIndex;

    public RemoteControlIndexBean() {
    }

    public String getRemoteIndex() {
        return remoteIndex;
    }

    public void setRemoteIndex(String remoteIndex) {
        this.remoteIndex = remoteIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null remoteIndex is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.remoteIndex);
    }

    public RemoteControlIndexBean(Parcel parcel) {
        this.remoteIndex = parcel.readString();
    }

    /**
     * The framework uses this Creator to rebuild instances and arrays.
     */
    public static final Creator<RemoteControlIndexBean> CREATOR = new Creator<RemoteControlIndexBean>() {
        @Override
        public RemoteControlIndexBean createFromParcel(Parcel parcel) {
            return new RemoteControlIndexBean(parcel);
        }

        @Override
        public RemoteControlIndexBean[] newArray(int i) {
            return new RemoteControlIndexBean[i];
        }
    };
}
