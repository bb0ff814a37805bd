/*
 * Holds a double-control link: an int link type plus a list of pairings, each matching a primary
 * device (id, name, sub-name, ZigBee port) with a passive one, and carries both through Android
 * Parcels. The outer writeToParcel writes linkType and then the list, and each list entry writes
 * itself through its own writeToParcel. The Parcel constructors read the values back in the same
 * order, using the nested CREATOR to rebuild each entry. Getters and setters hand the fields over
 * directly, with no copying or checks, so the list passed in is the same list returned.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DoubleControlBean  implements Parcelable {


    /**
     * May be null: writeTypedList then records a count of -1, and createTypedArrayList turns that
     * back into null rather than an empty list.
     */
    private List<DoubleControlElectricBean> doubleControlElectricBeanList;
    private int linkType;
    public List<DoubleControlElectricBean> getDoubleControlElectricBeanList() {
        return doubleControlElectricBeanList;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setDoubleControlElectricBeanList(List<DoubleControlElectricBean> doubleControlElectricBeanList) {
        this.doubleControlElectricBeanList = doubleControlElectricBeanList;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written first and the list second, and the Parcel constructor reads them in
        // that order; changing the order on one side only would read the list count as the link
        // type.
        dest.writeInt(this.linkType);
        dest.writeTypedList(this.doubleControlElectricBeanList);
    }

    public DoubleControlBean() {
    }

    /**
     * A Parcel stores no field names, so this constructor must read exactly the sequence
     * writeToParcel wrote: one int, then a typed list.
     */
    public DoubleControlBean(Parcel in) {
        this.linkType = in.readInt();
        this.doubleControlElectricBeanList = in.createTypedArrayList(DoubleControlElectricBean.CREATOR);
    }

    /**
     * Android uses this to rebuild the bean from a Parcel; newArray supplies typed arrays when
     * several are read at once.
     */
    public static final Creator<DoubleControlBean> CREATOR = new Creator<DoubleControlBean>() {
        @Override
        public DoubleControlBean createFromParcel(Parcel source) {
            return new DoubleControlBean(source);
        }

        @Override
        public DoubleControlBean[] newArray(int size) {
            return new DoubleControlBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One primary-to-passive pairing; the primary fields and the passive fields mirror each other,
     * and tag belongs to the pairing as a whole.
     */
    public static class  DoubleControlElectricBean  implements Parcelable {
        /**
         * primary
         */
        private String electricId;
        private String electricName;
        private String subElectricName;
        /**
         * tag is declared beside the primary fields but is parcelled last, after all the passive
         * fields.
         */
        private int tag;
        private int zigBeePort;
        /**
         * passive
         */
        private String passiveElectricId;
        private String passiveElectricName;
        private String passiveSubElectricName;
        private int passiveZigBeePort;


        public String getElectricId() {
            return electricId;
        }

        public String getElectricName() {
            return electricName;
        }

        public String getPassiveElectricId() {
            return passiveElectricId;
        }

        public String getPassiveElectricName() {
            return passiveElectricName;
        }

        public String getPassiveSubElectricName() {
            return passiveSubElectricName;
        }

        public int getPassiveZigBeePort() {
            return this.passiveZigBeePort;
        }

        public String getSubElectricName() {
            return this.subElectricName;
        }

        public int getTag() {
            return this.tag;
        }

        public int getZigBeePort() {
            return zigBeePort;
        }

        public void setElectricId(String electricId) {
            this.electricId = electricId;
        }

        public void setElectricName(String electricName) {
            this.electricName = electricName;
        }

        public void setPassiveElectricId(String passiveElectricId) {
            this.passiveElectricId = passiveElectricId;
        }

        public void setPassiveElectricName(String passiveElectricName) {
            this.passiveElectricName = passiveElectricName;
        }

        public void setPassiveSubElectricName(String passiveSubElectricName) {
            this.passiveSubElectricName = passiveSubElectricName;
        }

        public void setPassiveZigBeePort(int passiveZigBeePort) {
            this.passiveZigBeePort = passiveZigBeePort;
        }

        public void setSubElectricName(String subElectricName) {
            this.subElectricName = subElectricName;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setZigBeePort(int zigBeePort) {
            this.zigBeePort = zigBeePort;
        }


        /**
         * The write order differs from the declaration order: primary id, name, port, sub-name;
         * then the passive fields in the same pattern; then tag. For example, the third value in
         * the Parcel is zigBeePort as an int, so the constructor must read an int at that
         * position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.electricId);
            dest.writeString(this.electricName);
            dest.writeInt(this.zigBeePort);
            dest.writeString(this.subElectricName);
            dest.writeString(this.passiveElectricId);
            dest.writeString(this.passiveElectricName);
            dest.writeInt(this.passiveZigBeePort);
            dest.writeString(this.passiveSubElectricName);
            dest.writeInt(this.tag);
        }

        public DoubleControlElectricBean() {
        }

        /**
         * Mirrors writeToParcel step by step; adding a field means inserting a write and a read at
         * the same position in both methods.
         */
        public DoubleControlElectricBean(Parcel in) {
            this.electricId = in.readString();
            this.electricName = in.readString();
            this.zigBeePort = in.readInt();
            this.subElectricName = in.readString();
            this.passiveElectricId = in.readString();
            this.passiveElectricName = in.readString();
            this.passiveZigBeePort = in.readInt();
            this.passiveSubElectricName = in.readString();
            this.tag = in.readInt();
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList so that each list entry
         * is rebuilt through the Parcel constructor above.
         */
        public static final Creator<DoubleControlElectricBean> CREATOR = new Creator<DoubleControlElectricBean>() {
            @Override
            public DoubleControlElectricBean createFromParcel(Parcel source) {
                return new DoubleControlElectricBean(source);
            }

            @Override
            public DoubleControlElectricBean[] newArray(int size) {
                return new DoubleControlElectricBean[size];
            }
        };

        /**
         * Returns 0 because nothing in this record is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
