/*
 * Pairs a label with a list of AreaCollectionBean entries and parcels both, handing each list
 * element to AreaCollectionBean's own parcel format through its CREATOR.
 */
package com.calletor.solaiot.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AreaBean implements Parcelable {

    private String label;
    private List<AreaCollectionBean> areaCollectionBeanList;

    public List<AreaCollectionBean> getAreaCollectionBeanList() {
        return areaCollectionBeanList;
    }

    public String getLabel() {
        return label;
    }

    public void setAreaCollectionBeanList(List<AreaCollectionBean> areaCollectionBeanList) {
        this.areaCollectionBeanList = areaCollectionBeanList;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.label);
        // writeTypedList records the list length and then each element; a null list is written as
        // a length of -1.
        dest.writeTypedList(this.areaCollectionBeanList);
    }

    public AreaBean() {
    }

    public AreaBean(Parcel in) {
        this.label = in.readString();
        // createTypedArrayList builds a new ArrayList through AreaCollectionBean.CREATOR and
        // returns null when the stored length is -1, so a null list comes back as null.
        this.areaCollectionBeanList = in.createTypedArrayList(AreaCollectionBean.CREATOR);
    }

    public static final Parcelable.Creator<AreaBean> CREATOR = new Parcelable.Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
