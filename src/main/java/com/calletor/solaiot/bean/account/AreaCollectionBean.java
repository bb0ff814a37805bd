/*
 * Holds a country or region code with its name, and can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * code then name, or the values come back swapped.
 */
package com.calletor.solaiot.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 国家或地区
 */
public class AreaCollectionBean implements Parcelable {

    /**
     * 地区代码，如 CN
     */
    private String code;

    /**
     * 地区名称
     */
    private String name;

    public AreaCollectionBean() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is what the Parcel constructor reads back; adding a field means
        // changing both places in step.
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    public AreaCollectionBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses this Creator to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<AreaCollectionBean> CREATOR = new Creator<AreaCollectionBean>() {
        @Override
        public AreaCollectionBean createFromParcel(Parcel source) {
            return new AreaCollectionBean(source);
        }

        @Override
        public AreaCollectionBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; entries are filled in
            // afterwards.
            return new AreaCollectionBean[size];
        }
    };
}
