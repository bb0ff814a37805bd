/*
 * Holds one fingerprint credential record for a lock, with an optional list of weekly time
 * windows, and carries it across Android component boundaries as a Parcelable. Serialization is
 * positional: writeToParcel emits the fields in one fixed order, and the Parcel constructor must
 * consume them in that same order with matching int, long and String reads. CREATOR connects the
 * framework to that constructor, and the nested CyclicConfig elements are parceled inline through
 * their own writeToParcel and CREATOR.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TTLockFingerprintBean implements Parcelable {

    private int lockId;
    private String fingerprintName;
    private String fingerprintNumber;
    private int fingerprintId;
    private int fingerprintType;
    private long startDate;
    private long endDate;
    private long createDate;
    /**
     * A null list is kept as null across parceling, because writeTypedList writes -1 for it and
     * createTypedArrayList returns null on a negative count. Readers must check for null, not only
     * for an empty list.
     */
    private List<CyclicConfig> cyclicConfigList;

    public TTLockFingerprintBean() {
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Hands out the field's own reference, so a caller that edits the list edits this bean.
     */
    public List<CyclicConfig> getCyclicConfigList() {
        return cyclicConfigList;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getFingerprintId() {
        return fingerprintId;
    }

    public String getFingerprintName() {
        return fingerprintName;
    }

    public String getFingerprintNumber() {
        return fingerprintNumber;
    }

    public int getFingerprintType() {
        return fingerprintType;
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

    public void setFingerprintId(int fingerprintId) {
        this.fingerprintId = fingerprintId;
    }

    public void setFingerprintName(String fingerprintName) {
        this.fingerprintName = fingerprintName;
    }

    public void setFingerprintNumber(String fingerprintNumber) {
        this.fingerprintNumber = fingerprintNumber;
    }

    public void setFingerprintType(int fingerprintType) {
        this.fingerprintType = fingerprintType;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, which matches fields that are only
        // numbers, Strings and a typed list.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract with the constructor. For example, swapping
        // fingerprintId and fingerprintType in only one of the two methods still parcels without
        // error, but the two values come back exchanged.
        dest.writeInt(this.lockId);
        dest.writeString(this.fingerprintName);
        dest.writeString(this.fingerprintNumber);
        dest.writeInt(this.fingerprintId);
        dest.writeInt(this.fingerprintType);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.createDate);
        // Each element is written after the count through CyclicConfig.writeToParcel, so the
        // nested class's three ints become part of this record's layout.
        dest.writeTypedList(this.cyclicConfigList);
    }

    public TTLockFingerprintBean(Parcel in) {
        this.lockId = in.readInt();
        this.fingerprintName = in.readString();
        this.fingerprintNumber = in.readString();
        this.fingerprintId = in.readInt();
        this.fingerprintType = in.readInt();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.createDate = in.readLong();
        // Uses this file's own CyclicConfig.CREATOR to match the writer, and always yields an
        // ArrayList or null, whatever List implementation was set.
        this.cyclicConfigList = in.createTypedArrayList(CyclicConfig.CREATOR);
    }

    /**
     * The framework looks up this field by its exact name, so it must remain public static final
     * CREATOR.
     */
    public static final Creator<TTLockFingerprintBean> CREATOR = new Creator<TTLockFingerprintBean>() {
        @Override
        public TTLockFingerprintBean createFromParcel(Parcel source) {
            return new TTLockFingerprintBean(source);
        }

        @Override
        public TTLockFingerprintBean[] newArray(int size) {
            // Returns an array of null slots of the requested size, which the Parcel code that
            // asked for it then fills.
            return new TTLockFingerprintBean[size];
        }
    };

    /**
     * A distinct type from the CyclicConfig classes nested in the face and palm vein beans, so the
     * types can't be mixed, despite identical fields.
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
            dest.writeInt(this.weekDay);
            dest.writeInt(this.startTime);
            dest.writeInt(this.endTime);
        }

        /**
         * Reads the three ints in the order writeToParcel wrote them; a reordering in either
         * method silently swaps the values.
         */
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
