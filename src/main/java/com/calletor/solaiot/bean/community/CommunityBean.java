/*
 * Holds a community's id and full directory string, plus a selection flag that callers toggle
 * through the ISelect methods, and carries all three between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: the selected flag byte
 * first, then the id, then the directory. CREATOR rebuilds instances through that constructor.
 */
package com.calletor.solaiot.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

public class CommunityBean implements Parcelable, ISelect {
    /**
     * Starts false, so a new or default-built bean is unselected until setSelected is called.
     */
    private boolean isSelected = false;
    //小区id
    private int communityId;
    //完整目录
    private String completeDirectory;

    public CommunityBean() {
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCompleteDirectory() {
        return completeDirectory;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCompleteDirectory(String completeDirectory) {
        this.completeDirectory = completeDirectory;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as a single byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.communityId);
        dest.writeString(this.completeDirectory);
    }

    public CommunityBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.communityId = in.readInt();
        this.completeDirectory = in.readString();
    }

    public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
        @Override
        public CommunityBean createFromParcel(Parcel source) {
            return new CommunityBean(source);
        }

        @Override
        public CommunityBean[] newArray(int size) {
            return new CommunityBean[size];
        }
    };
}
