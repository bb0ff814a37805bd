/*
 * Holds one finger robot timer as a time string and an action type string, and can be flattened
 * into and rebuilt from an Android Parcel.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手指机器人定时
 */
public class FingerBotTimerBean implements Parcelable {

    /**
     * 定时时间
     */
    private String time;

    /**
     * 动作类型
     */
    private String type;

    public FingerBotTimerBean() {
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The time-then-type write order must match the read order in the Parcel constructor, or
        // the two values arrive swapped.
        dest.writeString(this.time);
        dest.writeString(this.type);
    }

    public FingerBotTimerBean(Parcel in) {
        this.time = in.readString();
        this.type = in.readString();
    }

    /**
     * The framework uses this to rebuild single timers and arrays of them.
     */
    public static final Creator<FingerBotTimerBean> CREATOR = new Creator<FingerBotTimerBean>() {
        @Override
        public FingerBotTimerBean createFromParcel(Parcel source) {
            return new FingerBotTimerBean(source);
        }

        @Override
        public FingerBotTimerBean[] newArray(int size) {
            return new FingerBotTimerBean[size];
        }
    };
}
