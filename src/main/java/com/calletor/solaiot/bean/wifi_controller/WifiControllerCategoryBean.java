/*
 * Pairs a category name with an int id. An instance is built either from both values at once or
 * empty and then filled through setters. In a Parcel it travels as one string followed by one int.
 */
package com.calletor.solaiot.bean.wifi_controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WiFi控制器分类
 */
public class WifiControllerCategoryBean implements Parcelable {

    //类型名称
    private String categoryName;
    //电器类型ID
    private int categoryId;

    /**
     * This constructor takes the name first, then the id. It does no validation, so it accepts a
     * null name and any id value.
     */
    public WifiControllerCategoryBean(String name, int id) {
        this.categoryName = name;
        this.categoryId = id;
    }

    public WifiControllerCategoryBean() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The string is written before the int, and the Parcel constructor reads them in that same
     * order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.categoryName);
        parcel.writeInt(this.categoryId);
    }

    public WifiControllerCategoryBean(Parcel parcel) {
        this.categoryName = parcel.readString();
        this.categoryId = parcel.readInt();
    }

    public static final Creator<WifiControllerCategoryBean> CREATOR = new Creator<WifiControllerCategoryBean>() {
        @Override
        public WifiControllerCategoryBean createFromParcel(Parcel parcel) {
            return new WifiControllerCategoryBean(parcel);
        }

        @Override
        public WifiControllerCategoryBean[] newArray(int i) {
            return new WifiControllerCategoryBean[i];
        }
    };
}
