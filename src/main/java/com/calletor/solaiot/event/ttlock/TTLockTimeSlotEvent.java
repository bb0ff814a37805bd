/*
 * Holds a time slot made of an all-day flag, start and end time strings, and an Integer-to-String
 * map of effective dates, and can be sent through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: allDay, startTime, endTime, then
 * effectiveDate.
 */
package com.calletor.solaiot.event.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TTLockTimeSlotEvent implements Parcelable {

    /**
     * 是否全天有效
     */
    public boolean allDay;

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 生效日期
     */
    public HashMap<Integer, String> effectiveDate;

    /**
     * Leaves allDay false and every other field null.
     */
    public TTLockTimeSlotEvent() {
    }

    public HashMap<Integer, String> getEffectiveDate() {
        return effectiveDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setEffectiveDate(HashMap<Integer, String> effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Android looks up this static factory by name to rebuild instances; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<TTLockTimeSlotEvent> CREATOR = new Creator<TTLockTimeSlotEvent>() {
        @Override
        public TTLockTimeSlotEvent createFromParcel(Parcel source) {
            return new TTLockTimeSlotEvent(source);
        }

        @Override
        public TTLockTimeSlotEvent[] newArray(int size) {
            return new TTLockTimeSlotEvent[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the contents include no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is sent as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (allDay ? 1 : 0));
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeMap(effectiveDate);
    }

    public TTLockTimeSlotEvent(Parcel in) {
        this.allDay = in.readByte() != 0;
        this.startTime = in.readString();
        this.endTime = in.readString();
        // readMap adds entries to the map passed in, so that map must exist before the call.
        this.effectiveDate = new HashMap();
        in.readMap(this.effectiveDate, HashMap.class.getClassLoader());
    }
}
