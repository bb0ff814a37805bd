/*
 * Holds one configured entry, identified by nullable Integer ids, a devid string and a name, with
 * a list of nested status entries, and flattens both levels into an Android Parcel. Each Integer
 * field is written as a presence byte, 0 for null or 1 followed by the int, so null survives the
 * round trip instead of failing on unboxing. The Parcel constructor reads the same sequence, and
 * the CREATOR at each level builds objects through it. The outer writeToParcel hands the list to
 * the nested class, whose own writeToParcel and CREATOR handle each element.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 智能硬件开关功能(已配置开关)
 */
public class SightPanelDetailBean implements  Parcelable{

    /**
     * Integer rather than int so an absent value can be kept; getters may return null, and
     * unboxing such a result into an int throws NullPointerException.
     */
    private Integer appElectricId;
    private Integer deviceCate;
    private String devid;
    private String electricName;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list back as null.
     */
    private List<AppElectricStatusListBean> appElectricStatusList;

    public Integer getAppElectricId() {
        return appElectricId;
    }

    public List<AppElectricStatusListBean> getAppElectricStatusList() {
        return appElectricStatusList;
    }

    public Integer getDeviceCate() {
        return deviceCate;
    }

    public String getDevid() {
        return devid;
    }

    public String getElectricName() {
        return electricName;
    }

    public void setAppElectricId(Integer appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppElectricStatusList(List<AppElectricStatusListBean> appElectricStatusList) {
        this.appElectricStatusList = appElectricStatusList;
    }

    public void setDeviceCate(Integer deviceCate) {
        this.deviceCate = deviceCate;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }


    //以下为Parcelalbe序列化实现
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte first: null writes only 0, otherwise 1 and then the unboxed value; writing
        // the int directly would unbox a null and throw. Example: appElectricId 12 and deviceCate
        // null produce 1, 12, then 0.
        if (this.appElectricId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.appElectricId);
        }
        if (this.deviceCate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.deviceCate);
        }
        // Strings need no marker byte because writeString already records null.
        dest.writeString(this.devid);
        dest.writeString(this.electricName);
        // Each element is flattened by AppElectricStatusListBean.writeToParcel; the constructor
        // reads it back with that class's CREATOR.
        dest.writeTypedList(this.appElectricStatusList);
    }

    public SightPanelDetailBean() {
    }

    /**
     * Reads back in write order; a 0 marker sets the field to null and consumes no int, so the
     * next read starts at the following marker or value.
     */
    public SightPanelDetailBean(Parcel in) {
        if (in.readByte() == 0) {
            this.appElectricId = null;
        } else {
            this.appElectricId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.deviceCate = null;
        } else {
            this.deviceCate = in.readInt();
        }
        this.devid = in.readString();
        this.electricName = in.readString();
        this.appElectricStatusList = in.createTypedArrayList(AppElectricStatusListBean.CREATOR);
    }

    public static final Creator<SightPanelDetailBean> CREATOR = new Creator<SightPanelDetailBean>() {
        @Override
        public SightPanelDetailBean createFromParcel(Parcel source) {
            return new SightPanelDetailBean(source);
        }

        @Override
        public SightPanelDetailBean[] newArray(int size) {
            return new SightPanelDetailBean[size];
        }
    };

    /**
     * One nested status entry holding ids, names and port numbers, each Integer nullable,
     * parcelled with the same presence-byte scheme as the outer class. Its CREATOR is what the
     * outer Parcel constructor uses to rebuild appElectricStatusList.
     */
    public static class AppElectricStatusListBean implements Parcelable{

        private Integer electricSightId;
        private Integer sightId;
        private String sightName;
        private String subElectricName;
        private Integer zigBeeBindSight;
        private Integer zigBeePort;
        private Integer zwavePort;

        public Integer getElectricSightId() {
            return electricSightId;
        }

        public Integer getSightId() {
            return sightId;
        }

        public String getSightName() {
            return sightName;
        }

        public String getSubElectricName() {
            return subElectricName;
        }

        public Integer getZigBeeBindSight() {
            return zigBeeBindSight;
        }

        public Integer getZigBeePort() {
            return zigBeePort;
        }

        public Integer getZwavePort() {
            return zwavePort;
        }

        public void setElectricSightId(Integer electricSightId) {
            this.electricSightId = electricSightId;
        }

        public void setSightId(Integer sightId) {
            this.sightId = sightId;
        }

        public void setSightName(String sightName) {
            this.sightName = sightName;
        }

        public void setSubElectricName(String subElectricName) {
            this.subElectricName = subElectricName;
        }

        public void setZigBeeBindSight(Integer zigBeeBindSight) {
            this.zigBeeBindSight = zigBeeBindSight;
        }

        public void setZigBeePort(Integer zigBeePort) {
            this.zigBeePort = zigBeePort;
        }

        public void setZwavePort(Integer zwavePort) {
            this.zwavePort = zwavePort;
        }


        //以下为Parcelalbe序列化实现
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Five Integer fields each get a marker byte; the two strings sit unmarked between
            // sightId and zigBeeBindSight in the order.
            if (this.electricSightId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.electricSightId);
            }
            if (this.sightId == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.sightId);
            }
            dest.writeString(this.sightName);
            dest.writeString(this.subElectricName);
            // These last three Integers follow the strings; the constructor reads them after its
            // two readString calls, so moving a field here requires the same move there.
            if (this.zigBeeBindSight == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.zigBeeBindSight);
            }
            if (this.zigBeePort == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.zigBeePort);
            }
            if (this.zwavePort == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeInt(this.zwavePort);
            }
        }

        public AppElectricStatusListBean() {
        }

        /**
         * Mirrors writeToParcel step for step; for example the sequence 0, 1, 7 at the start
         * yields electricSightId null and sightId 7.
         */
        public AppElectricStatusListBean(Parcel in) {
            if (in.readByte() == 0) {
                this.electricSightId = null;
            } else {
                this.electricSightId = in.readInt();
            }
            if (in.readByte() == 0) {
                this.sightId = null;
            } else {
                this.sightId = in.readInt();
            }
            // Strings are read without markers, matching writeToParcel.
            this.sightName = in.readString();
            this.subElectricName = in.readString();
            if (in.readByte() == 0) {
                this.zigBeeBindSight = null;
            } else {
                this.zigBeeBindSight = in.readInt();
            }
            if (in.readByte() == 0) {
                this.zigBeePort = null;
            } else {
                this.zigBeePort = in.readInt();
            }
            if (in.readByte() == 0) {
                this.zwavePort = null;
            } else {
                this.zwavePort = in.readInt();
            }
        }

        /**
         * Passed by the outer class to createTypedArrayList; newArray gives a null-filled array of
         * the requested size.
         */
        public static final Creator<AppElectricStatusListBean> CREATOR = new Creator<AppElectricStatusListBean>() {
            @Override
            public AppElectricStatusListBean createFromParcel(Parcel source) {
                return new AppElectricStatusListBean(source);
            }

            @Override
            public AppElectricStatusListBean[] newArray(int size) {
                return new AppElectricStatusListBean[size];
            }
        };
    }
}
