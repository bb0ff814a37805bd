/*
 * Holds one face credential record for a lock, with an optional list of weekly time windows, and
 * moves it between Android components as a Parcelable. A Parcel stores values without names, so
 * writeToParcel and the Parcel constructor must visit the same fields in the same order and with
 * the same types. The framework rebuilds the bean through CREATOR, which calls that constructor.
 * The nested CyclicConfig list is written and read inside the outer record through its own
 * CREATOR, so both layouts together form one format.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TTLockFaceBean implements Parcelable {

    private int lockId;
    private String faceName;
    private String faceNumber;
    private int faceId;
    private int faceType;
    private long startDate;
    private long endDate;
    private long createDate;
    /**
     * May be null: writeTypedList then writes a count of -1, and createTypedArrayList reads that
     * back as null, so a null list stays null instead of turning into an empty one.
     */
    private List<CyclicConfig> cyclicConfigList;

    public TTLockFaceBean() {
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this bean and what it
     * parcels next.
     */
    public List<CyclicConfig> getCyclicConfigList() {
        return cyclicConfigList;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public String getFaceNumber() {
        return faceNumber;
    }

    public int getFaceType() {
        return faceType;
    }

    public int getLockId() {
        return lockId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCyclicConfigList(List<CyclicConfig> cyclicConfigList) {
        this.cyclicConfigList = cyclicConfigList;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setFaceNumber(String faceNumber) {
        this.faceNumber = faceNumber;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the constructor reads back. An int takes 4 bytes and a long
        // takes 8, so reading startDate with readInt would leave every later field, down to the
        // list, on the wrong bytes.
        dest.writeInt(this.lockId);
        dest.writeString(this.faceName);
        dest.writeString(this.faceNumber);
        dest.writeInt(this.faceId);
        dest.writeInt(this.faceType);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.createDate);
        // Writes the element count and then each element through CyclicConfig.writeToParcel, so
        // any change to that nested layout also changes this one.
        dest.writeTypedList(this.cyclicConfigList);
    }

    public TTLockFaceBean(Parcel in) {
        this.lockId = in.readInt();
        this.faceName = in.readString();
        this.faceNumber = in.readString();
        this.faceId = in.readInt();
        this.faceType = in.readInt();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.createDate = in.readLong();
        // Must use the CREATOR of this class's own CyclicConfig, the type that wrote the elements.
        // The result is an ArrayList, whatever List type was set before parceling.
        this.cyclicConfigList = in.createTypedArrayList(CyclicConfig.CREATOR);
    }

    /**
     * The framework finds this field by name, so it must stay public, static and final, and keep
     * the name CREATOR.
     */
    public static final Creator<TTLockFaceBean> CREATOR = new Creator<TTLockFaceBean>() {
        @Override
        public TTLockFaceBean createFromParcel(Parcel source) {
            return new TTLockFaceBean(source);
        }

        @Override
        public TTLockFaceBean[] newArray(int size) {
            return new TTLockFaceBean[size];
        }
    };

    /**
     * A separate type from the same-named classes in the other lock beans, so its lists can't be
     * handed to those beans even though the fields and layout match.
     */
    public static class CyclicConfig implements Parcelable {
        /**
         * 星期
         */
        private int weekDay;
        private int startTime;
        private int endTime;

        public CyclicConfig() {
        }

        public int getEndTime() {
            return endTime;
        }

        public int getStartTime() {
            return startTime;
        }

        public int getWeekDay() {
            return weekDay;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setWeekDay(int weekDay) {
            this.weekDay = weekDay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The constructor below must read weekDay, startTime and endTime in exactly this
            // order.
            dest.writeInt(this.weekDay);
            dest.writeInt(this.startTime);
            dest.writeInt(this.endTime);
        }

        public CyclicConfig(Parcel in) {
            this.weekDay = in.readInt();
            this.startTime = in.readInt();
            this.endTime = in.readInt();
        }

        public static final Creator<CyclicConfig> CREATOR = new Creator<CyclicConfig>() {
            @Override
            public CyclicConfig createFromParcel(Parcel source) {
                return new CyclicConfig(source);
            }

            @Override
            public CyclicConfig[] newArray(int size) {
                return new CyclicConfig[size];
            }
        };
    }
}
