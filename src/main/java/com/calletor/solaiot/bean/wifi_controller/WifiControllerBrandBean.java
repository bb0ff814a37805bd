/*
 * Holds three strings for one brand entry: an initial-letters value, a name and an id. It flattens
 * them to a Parcel and back in a fixed order. Because every field is a string, an id with leading
 * zeros or letters passes through unchanged.
 */
package com.calletor.solaiot.bean.wifi_controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * wifi控制器--品牌
 */
public class WifiControllerBrandBean implements Parcelable {

    //品牌首字母
    private String letters;
    //品牌名称
    private String brandName;
    //品牌id
    private String brandId;

    public WifiControllerBrandBean() {
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getLetters() {
        return letters;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes letters, brandName and brandId in that order; the strings carry no field names, so
     * the reader must use the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.letters);
        parcel.writeString(this.brandName);
        parcel.writeString(this.brandId);
    }

    /**
     * Reads the three strings back in write order; a null written for any field comes back as
     * null.
     */
    public WifiControllerBrandBean(Parcel parcel) {
        this.letters = parcel.readString();
        this.brandName = parcel.readString();
        this.brandId = parcel.readString();
    }

    /**
     * The framework uses this Creator to rebuild instances and arrays.
     */
    public static final Creator<WifiControllerBrandBean> CREATOR = new Creator<WifiControllerBrandBean>() {
        @Override
        public WifiControllerBrandBean createFromParcel(Parcel parcel) {
            return new WifiControllerBrandBean(parcel);
        }

        @Override
        public WifiControllerBrandBean[] newArray(int i) {
            return new WifiControllerBrandBean[i];
        }
    };
}
