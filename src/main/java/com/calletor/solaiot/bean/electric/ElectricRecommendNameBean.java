/*
 * Pairs a suggested device name with a selection flag so that a selection UI can use it through
 * ISelect and pass it in a Parcel. The Parcel form holds the name followed by the flag as one
 * byte, so a selection made before parcelling is still there after.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * describe :电器推荐名称类
 */
public class ElectricRecommendNameBean implements ISelect, Parcelable {

    /**
     * 电器推荐名称
     */
    private String electricRecommendName;

    /**
     * 是否选中
     */
    private boolean isSelected = false;

    /**
     * New instances start unselected.
     */
    public ElectricRecommendNameBean(String electricRecommendName) {
        this.electricRecommendName = electricRecommendName;
    }

    public String getElectricRecommendName() {
        return electricRecommendName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setElectricRecommendName(String electricRecommendName) {
        this.electricRecommendName = electricRecommendName;
    }

    @Override
    public void setSelected(boolean flag) {
        isSelected = flag;
    }

    /**
     * Writes the name first and then the flag as a 1 or 0 byte; the Parcel constructor reads them
     * in the same order and treats any nonzero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.electricRecommendName);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public ElectricRecommendNameBean(Parcel in) {
        this.electricRecommendName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and newArray to create typed arrays.
     */
    public static final Creator<ElectricRecommendNameBean> CREATOR = new Creator<ElectricRecommendNameBean>() {
        @Override
        public ElectricRecommendNameBean createFromParcel(Parcel source) {
            return new ElectricRecommendNameBean(source);
        }

        @Override
        public ElectricRecommendNameBean[] newArray(int size) {
            return new ElectricRecommendNameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
