/*
 * Wraps one suggested group-control name with a selection flag, so a list of suggested names can
 * be shown with entries marked as chosen through ISelect, and can be parceled between components
 * with the flag intact.
 */
package com.calletor.solaiot.bean.group_control;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * @Description: 修改满群控名称bean
 */
public class GroupControlRecommendNameBean implements ISelect,Parcelable {

    private String groupControlRecommendName;

    /**
     * Starts unselected for beans built from a string; the Parcel constructor instead restores the
     * flag that was written.
     */
    private boolean isSelected = false;

    /**
     * The only constructor apart from the parcel one, so a name is required at creation, though a
     * null is stored as given.
     */
    public GroupControlRecommendNameBean(String groupControlRecommendName){
        this.groupControlRecommendName = groupControlRecommendName;
    }

    public String getGroupControlRecommendName() {
        return groupControlRecommendName;
    }

    public void setGroupControlRecommendName(String groupControlRecommendName) {
        this.groupControlRecommendName = groupControlRecommendName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupControlRecommendName);
        // Selection follows the name as one byte, 1 for true and 0 for false, read back with a
        // non-zero test.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public GroupControlRecommendNameBean(Parcel in) {
        this.groupControlRecommendName = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<GroupControlRecommendNameBean> CREATOR = new Creator<GroupControlRecommendNameBean>() {
        @Override
        public GroupControlRecommendNameBean createFromParcel(Parcel source) {
            return new GroupControlRecommendNameBean(source);
        }

        @Override
        public GroupControlRecommendNameBean[] newArray(int size) {
            return new GroupControlRecommendNameBean[size];
        }
    };
}
