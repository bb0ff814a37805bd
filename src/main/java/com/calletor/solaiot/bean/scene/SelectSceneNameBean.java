/*
 * Pairs a scene name with a selection flag for choosing among names; it is built from the name and
 * starts unselected. In a Parcel it holds the name and then the flag as one byte, and the Parcel
 * constructor reads them back in that order.
 */
package com.calletor.solaiot.bean.scene;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

public class SelectSceneNameBean implements ISelect, Parcelable {
    private String sceneName; //场景名

    private boolean isSelected = false;  //选中状态
    public SelectSceneNameBean(String sceneName) {
        this.sceneName = sceneName;
    }

    public SelectSceneNameBean(Parcel in) {
        sceneName = in.readString();
        // Any nonzero byte means selected, matching the 1 written for true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<SelectSceneNameBean> CREATOR = new Creator<SelectSceneNameBean>() {
        @Override
        public SelectSceneNameBean createFromParcel(Parcel in) {
            return new SelectSceneNameBean(in);
        }

        @Override
        public SelectSceneNameBean[] newArray(int size) {
            return new SelectSceneNameBean[size];
        }
    };

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this instance; nothing here clears the flag on other names.
     */
    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sceneName);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
