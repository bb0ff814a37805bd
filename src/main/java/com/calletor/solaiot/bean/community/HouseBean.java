/*
 * Describes one house by pairing its community id with a structure id and the full directory
 * string, along with a selection flag exposed through ISelect. It travels between Android
 * components as a Parcelable. writeToParcel emits the flag, the two ids and the directory in a
 * fixed order that the Parcel constructor reads back one for one, and CREATOR wraps that
 * constructor.
 */
package com.calletor.solaiot.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.calletor.solaiot.bean.ISelect;

public class HouseBean implements Parcelable, ISelect {
    /**
     * Left at Java's default false until setSelected changes it.
     */
    private boolean isSelected;
    //小区id
    private int communityId;
    //房间id
    private int structureId;
    //完整目录
    private String completeDirectory;

    public HouseBean() {
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCompleteDirectory() {
        return completeDirectory;
    }

    public int getStructureId() {
        return structureId;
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

    public void setStructureId(int structureId) {
        this.structureId = structureId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.communityId);
        // communityId and structureId are both ints, so swapping these two writes, or the matching
        // reads, would not fail but would silently exchange the ids on the receiving side.
        dest.writeInt(this.structureId);
        dest.writeString(this.completeDirectory);
    }

    public HouseBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.communityId = in.readInt();
        this.structureId = in.readInt();
        this.completeDirectory = in.readString();
    }

    public static final Creator<HouseBean> CREATOR = new Creator<HouseBean>() {
        @Override
        public HouseBean createFromParcel(Parcel source) {
            return new HouseBean(source);
        }

        @Override
        public HouseBean[] newArray(int size) {
            return new HouseBean[size];
        }
    };
}
