/*
 * Holds a validity window of start and end dates and start and end times, all as strings, plus an
 * Integer-to-String map of effective dates, and can be sent through an Android Parcel. Fields are
 * written and read in one fixed order: takeEffectDate, invalidDate, takeEffectTime, invalidTime,
 * then the map. Parcel reads are positional, so changing only one side would shift values into the
 * wrong fields.
 */
package com.calletor.solaiot.event.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TTLockUnlockValidityEvent implements Parcelable {

    /**
     * 生效日期
     */
    public String takeEffectDate;

    /**
     * 失效日期
     */
    public String invalidDate;

    /**
     * 生效时间
     */
    public String takeEffectTime;

    /**
     * 失效时间
     */
    public String invalidTime;

    /**
     * 生效日期
     */
    public HashMap<Integer, String> effectiveDate;

    /**
     * Leaves all four strings and the map null until the setters fill them.
     */
    public TTLockUnlockValidityEvent() {
    }

    public HashMap<Integer, String> getEffectiveDate() {
        return effectiveDate;
    }

    public String getInvalidDate() {
        return invalidDate;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getTakeEffectDate() {
        return takeEffectDate;
    }

    public String getTakeEffectTime() {
        return takeEffectTime;
    }

    public void setEffectiveDate(HashMap<Integer, String> effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setInvalidDate(String invalidDate) {
        this.invalidDate = invalidDate;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setTakeEffectDate(String takeEffectDate) {
        this.takeEffectDate = takeEffectDate;
    }

    public void setTakeEffectTime(String takeEffectTime) {
        this.takeEffectTime = takeEffectTime;
    }

    /**
     * Android finds this static factory by name to rebuild instances, and each one is built by the
     * Parcel constructor below.
     */
    public static final Creator<TTLockUnlockValidityEvent> CREATOR = new Creator<TTLockUnlockValidityEvent>() {
        @Override
        public TTLockUnlockValidityEvent createFromParcel(Parcel source) {
            return new TTLockUnlockValidityEvent(source);
        }

        @Override
        public TTLockUnlockValidityEvent[] newArray(int size) {
            return new TTLockUnlockValidityEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString and readString carry null across, so a date or time that was never set comes
        // back null rather than empty.
        dest.writeString(takeEffectDate);
        dest.writeString(invalidDate);
        dest.writeString(takeEffectTime);
        dest.writeString(invalidTime);
        dest.writeMap(effectiveDate);
    }

    public TTLockUnlockValidityEvent(Parcel in) {
        this.takeEffectDate = in.readString();
        this.invalidDate = in.readString();
        this.takeEffectTime = in.readString();
        this.invalidTime = in.readString();
        // readMap fills the map it is given, so the map must be created first; entries come back
        // as the Integer keys and String values written above.
        this.effectiveDate = new HashMap();
        in.readMap(this.effectiveDate, HashMap.class.getClassLoader());
    }

}
