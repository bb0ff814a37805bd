/*
 * Holds one palm vein credential record for a lock, with an optional list of weekly time windows,
 * and passes it between Android components as a Parcelable. The fields have generic names, such as
 * id, name, number and type, but they are parceled exactly like the face and fingerprint beans.
 * writeToParcel fixes the order, the Parcel constructor reads in that order, and CREATOR lets the
 * framework call that constructor. The nested CyclicConfig list is written inline through the
 * nested type's own methods.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TTLockPalmVeinBean implements Parcelable {

    private int lockId;
    private String name;
    private String number;
    private int id;
    private int type;
    private long startDate;
    private long endDate;
    private long createDate;
    /**
     * Can be null. A null list is written as a count of -1 and comes back as null, not as an empty
     * list.
     */
    private List<CyclicConfig> cyclicConfigList;

    public TTLockPalmVeinBean() {
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * No copy is made, so changes to the returned list are changes to this bean.
     */
    public List<CyclicConfig> getCyclicConfigList() {
        return cyclicConfigList;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public int getLockId() {
        return lockId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the order the constructor must follow. For example, writing id before number here
        // but reading number first there would try to read an int slot as a String.
        dest.writeInt(this.lockId);
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.createDate);
        // Writes the element count and then each element's three ints through
        // CyclicConfig.writeToParcel.
        dest.writeTypedList(this.cyclicConfigList);
    }

    public TTLockPalmVeinBean(Parcel in) {
        this.lockId = in.readInt();
        this.name = in.readString();
        this.number = in.readString();
        this.id = in.readInt();
        this.type = in.readInt();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.createDate = in.readLong();
        // Pairs with writeTypedList above and must use this file's own CyclicConfig.CREATOR. The
        // list comes back as an ArrayList, or null if null was written.
        this.cyclicConfigList = in.createTypedArrayList(CyclicConfig.CREATOR);
    }

    /**
     * Must stay public, static, final and named CREATOR, because the framework locates it by that
     * name.
     */
    public static final Creator<TTLockPalmVeinBean> CREATOR = new Creator<TTLockPalmVeinBean>() {
        @Override
        public TTLockPalmVeinBean createFromParcel(Parcel source) {
            return new TTLockPalmVeinBean(source);
        }

        @Override
        public TTLockPalmVeinBean[] newArray(int size) {
            // Gives the framework a typed array with null slots, used when an array of these beans
            // is unparceled.
            return new TTLockPalmVeinBean[size];
        }
    };

    /**
     * Not the same type as the CyclicConfig nested in the other lock beans, even though the layout
     * matches, so instances can't be passed from one bean to another.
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
            // Three ints in a fixed order, mirrored by the constructor below, which reads weekDay,
            // startTime and endTime in turn.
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
