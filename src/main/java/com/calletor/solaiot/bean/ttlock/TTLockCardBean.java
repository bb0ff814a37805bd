/*
 * Describes one lock card: identifiers, name and number, type, three long date values and an
 * optional list of weekly time windows in the nested CyclicConfig. Both classes are Parcelable,
 * and the outer bean writes the list as a typed list so the inner CREATOR rebuilds each entry when
 * the card is read back from a Parcel.
 */
package com.calletor.solaiot.bean.ttlock;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TTLockCardBean implements Parcelable {
    private int lockId;
    private String cardName;
    private String cardNumber;
    private int cardId;
    private int cardType;
    private long startDate;
    private long endDate;
    private long createDate;
    /**
     * May stay null; the getter and setter hand over this same list reference, so changes made
     * through either are seen by the bean.
     */
    private List<CyclicConfig> cyclicConfigList;

    public TTLockCardBean() {
    }

    public int getCardId() {
        return cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getCardType() {
        return cardType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public List<CyclicConfig> getCyclicConfigList() {
        return cyclicConfigList;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getLockId() {
        return lockId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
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

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * One recurring window: a weekDay plus startTime and endTime ints; no range or unit is checked
     * here, values pass through as set.
     */
    public static class CyclicConfig implements Parcelable {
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
            // Order must match CyclicConfig(Parcel) below, which reads weekDay, startTime, endTime
            // in that sequence.
            dest.writeInt(this.weekDay);
            dest.writeInt(this.startTime);
            dest.writeInt(this.endTime);
        }

        public CyclicConfig(Parcel in) {
            this.weekDay = in.readInt();
            this.startTime = in.readInt();
            this.endTime = in.readInt();
        }

        /**
         * Used by the outer bean's createTypedArrayList to rebuild each list entry.
         */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match TTLockCardBean(Parcel); the dates go as longs, so they must also
        // be read with readLong.
        dest.writeInt(this.lockId);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeInt(this.cardId);
        dest.writeInt(this.cardType);
        dest.writeLong(this.startDate);
        dest.writeLong(this.endDate);
        dest.writeLong(this.createDate);
        // A null list is written as a null marker, so it comes back as null rather than as an
        // empty list; a non-null list comes back as a new ArrayList of new CyclicConfig objects.
        dest.writeTypedList(this.cyclicConfigList);
    }

    public TTLockCardBean(Parcel in) {
        this.lockId = in.readInt();
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.cardId = in.readInt();
        this.cardType = in.readInt();
        this.startDate = in.readLong();
        this.endDate = in.readLong();
        this.createDate = in.readLong();
        // Must stay the last read because writeToParcel writes the list last.
        this.cyclicConfigList = in.createTypedArrayList(CyclicConfig.CREATOR);
    }

    /**
     * Static CREATOR that Android requires to unparcel this bean.
     */
    public static final Creator<TTLockCardBean> CREATOR = new Creator<TTLockCardBean>() {
        @Override
        public TTLockCardBean createFromParcel(Parcel source) {
            return new TTLockCardBean(source);
        }

        @Override
        public TTLockCardBean[] newArray(int size) {
            return new TTLockCardBean[size];
        }
    };
}
