/*
 * Holds one timing entry (id, status, time and loop text, time zone id and power value) and moves
 * it between components as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order, and that order is the parcel format. CREATOR lets the framework rebuild single objects
 * and arrays from it.
 */
package com.calletor.solaiot.bean.air_condition_companion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AirCompanionRemoteTimingBean implements Parcelable {

    /**
     * timingId : 1256
     * status : 1
     * time : 2018-08-28 21:00
     * loops : 周一周二周四周日
     * timezoneId : 1256
     * power : 1
     */

    private long timingId;
    private int status;
    private String time;
    private String loops;
    private String timezoneId;
    private int power;

    public String getLoops() {
        return loops;
    }

    public int getPower() {
        return power;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public long getTimingId() {
        return timingId;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setTimingId(long timingId) {
        this.timingId = timingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // timingId is a long, so it is written with writeLong and must be read with readLong;
        // reading it with readInt would shift every following field by four bytes.
        dest.writeLong(this.timingId);
        dest.writeInt(this.status);
        dest.writeString(this.time);
        dest.writeString(this.loops);
        dest.writeString(this.timezoneId);
        dest.writeInt(this.power);
    }

    public AirCompanionRemoteTimingBean() {
    }

    public AirCompanionRemoteTimingBean(Parcel in) {
        // Mirrors writeToParcel field for field; each String comes back null if it was null when
        // written.
        this.timingId = in.readLong();
        this.status = in.readInt();
        this.time = in.readString();
        this.loops = in.readString();
        this.timezoneId = in.readString();
        this.power = in.readInt();
    }

    /**
     * Found by the framework through the CREATOR name; newArray only allocates an array of the
     * given size with every slot null.
     */
    public static final Parcelable.Creator<AirCompanionRemoteTimingBean> CREATOR = new Parcelable.Creator<AirCompanionRemoteTimingBean>() {
        @Override
        public AirCompanionRemoteTimingBean createFromParcel(Parcel source) {
            return new AirCompanionRemoteTimingBean(source);
        }

        @Override
        public AirCompanionRemoteTimingBean[] newArray(int size) {
            return new AirCompanionRemoteTimingBean[size];
        }
    };
}
