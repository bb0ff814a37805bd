/*
 * Models a compound switch: four int app ids for family, floor, room and electric; string electric
 * id, name, type and device id; and two lists of sub-switches, NormalSwitch and SightSwitch. The
 * whole tree is Parcelable. writeToParcel writes the outer fields and then each list with
 * writeTypedList, which calls each element's own writeToParcel. The Parcel constructor reads
 * everything back in the same order and rebuilds the lists through the nested CREATOR fields, so
 * every class relies on matching write and read order.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 复合开关的实体类
 */

public class CompoundSwitchBean implements Parcelable {

    /**
     * The four app ids are ints and stay 0 when the no-arg constructor is used.
     */
    private int appFamilyId;
    private int appFloorId;
    private int appRoomId;
    private int appElectricId;
    private String electricId;
    private String electricName;
    private String electricType;
    private String devId;
    /**
     * Either list may be null. The getter and setter pass the list reference straight through, so
     * callers share and can modify the same list object.
     */
    private List<NormalSwitch> normalSwitchList;
    private List<SightSwitch> sightSwitchList;

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public String getDevId() {
        return devId;
    }

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public String getElectricType() {
        return electricType;
    }

    public List<NormalSwitch> getNormalSwitchList() {
        return normalSwitchList;
    }

    public List<SightSwitch> getSightSwitchList() {
        return sightSwitchList;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setElectricType(String electricType) {
        this.electricType = electricType;
    }

    public void setNormalSwitchList(List<NormalSwitch> normalSwitchList) {
        this.normalSwitchList = normalSwitchList;
    }

    public void setSightSwitchList(List<SightSwitch> sightSwitchList) {
        this.sightSwitchList = sightSwitchList;
    }



    /**
     * Leaves both lists null and the ints at 0, so the list getters return null until the setters
     * are called.
     */
    public CompoundSwitchBean() {
    }

    /**
     * One ordinary sub-switch of the compound switch, parcelled as an element of normalSwitchList.
     */
    public static class NormalSwitch implements Parcelable {

       private int appElectricStatusId;
       private String electricIcon;
       private String electricId;
       private int status;
       private String subElectricName;
       private int zigBeePort;

        public int getAppElectricStatusId() {
            return appElectricStatusId;
        }

        public String getElectricIcon() {
            return electricIcon;
        }

        public String getElectricId() {
            return electricId;
        }

        public int getStatus() {
            return status;
        }

        public String getSubElectricName() {
            return subElectricName;
        }

        public int getZigBeePort() {
            return zigBeePort;
        }

        public void setAppElectricStatusId(int appElectricStatusId) {
            this.appElectricStatusId = appElectricStatusId;
        }

        public void setElectricIcon(String electricIcon) {
            this.electricIcon = electricIcon;
        }

        public void setElectricId(String electricId) {
            this.electricId = electricId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubElectricName(String subElectricName) {
            this.subElectricName = subElectricName;
        }

        public void setZigBeePort(int zigBeePort) {
            this.zigBeePort = zigBeePort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes appElectricStatusId, electricIcon, electricId, subElectricName, zigBeePort,
            // and then status. status comes last here although it is declared fourth, and the
            // Parcel constructor also reads it last, so both sides must change together if it
            // moves.
            dest.writeInt(this.appElectricStatusId);
            dest.writeString(this.electricIcon);
            dest.writeString(this.electricId);
            dest.writeString(this.subElectricName);
            dest.writeInt(this.zigBeePort);
            dest.writeInt(this.status);
        }

        public NormalSwitch() {
        }

        /**
         * Called by this class's CREATOR when the outer bean rebuilds normalSwitchList through
         * createTypedArrayList.
         */
        public NormalSwitch(Parcel in) {
            this.appElectricStatusId = in.readInt();
            this.electricIcon = in.readString();
            this.electricId = in.readString();
            this.subElectricName = in.readString();
            this.zigBeePort = in.readInt();
            this.status = in.readInt();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor. It must be this public
         * static field named CREATOR for the list elements to be rebuilt.
         */
        public static final Creator<NormalSwitch> CREATOR = new Creator<NormalSwitch>() {
            @Override
            public NormalSwitch createFromParcel(Parcel source) {
                return new NormalSwitch(source);
            }

            @Override
            public NormalSwitch[] newArray(int size) {
                return new NormalSwitch[size];
            }
        };
    }

    /**
     * A sub-switch entry with NormalSwitch's fields except status, plus zigBeeBindSight, sightId
     * and sightName.
     */
    public static class SightSwitch implements Parcelable {

        private int appElectricStatusId;
        private String electricIcon;
        private String electricId;
        private String subElectricName;
        private int zigBeePort;
        private int zigBeeBindSight;
        private int sightId;
        private String sightName;

        public int getAppElectricStatusId() {
            return appElectricStatusId;
        }

        public String getElectricIcon() {
            return electricIcon;
        }

        public String getElectricId() {
            return electricId;
        }

        public int getSightId() {
            return sightId;
        }

        public String getSightName() {
            return sightName;
        }

        public String getSubElectricName() {
            return subElectricName;
        }

        public int getZigBeeBindSight() {
            return zigBeeBindSight;
        }

        public int getZigBeePort() {
            return zigBeePort;
        }

        public void setAppElectricStatusId(int appElectricStatusId) {
            this.appElectricStatusId = appElectricStatusId;
        }

        public void setElectricIcon(String electricIcon) {
            this.electricIcon = electricIcon;
        }

        public void setElectricId(String electricId) {
            this.electricId = electricId;
        }

        public void setSightId(int sightId) {
            this.sightId = sightId;
        }

        public void setSightName(String sightName) {
            this.sightName = sightName;
        }

        public void setSubElectricName(String subElectricName) {
            this.subElectricName = subElectricName;
        }

        public void setZigBeeBindSight(int zigBeeBindSight) {
            this.zigBeeBindSight = zigBeeBindSight;
        }

        public void setZigBeePort(int zigBeePort) {
            this.zigBeePort = zigBeePort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The first five values follow the same order as NormalSwitch's first five, then come
            // zigBeeBindSight, sightId and sightName. This method and the Parcel constructor below
            // must agree value for value.
            dest.writeInt(this.appElectricStatusId);
            dest.writeString(this.electricIcon);
            dest.writeString(this.electricId);
            dest.writeString(this.subElectricName);
            dest.writeInt(this.zigBeePort);
            dest.writeInt(this.zigBeeBindSight);
            dest.writeInt(this.sightId);
            dest.writeString(this.sightName);
        }

        public SightSwitch() {
        }

        /**
         * Reads the eight values in the order writeToParcel wrote them. It is called from CREATOR
         * while rebuilding sightSwitchList.
         */
        public SightSwitch(Parcel in) {
            this.appElectricStatusId = in.readInt();
            this.electricIcon = in.readString();
            this.electricId = in.readString();
            this.subElectricName = in.readString();
            this.zigBeePort = in.readInt();
            this.zigBeeBindSight = in.readInt();
            this.sightId = in.readInt();
            this.sightName = in.readString();
        }

        public static final Creator<SightSwitch> CREATOR = new Creator<SightSwitch>() {
            @Override
            public SightSwitch createFromParcel(Parcel source) {
                return new SightSwitch(source);
            }

            @Override
            public SightSwitch[] newArray(int size) {
                return new SightSwitch[size];
            }
        };
    }


    /**
     * Returns 0 because the parcel holds only ints, strings and lists of those, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the four app ids, then electricId, electricName, electricType, devId,
        // then the normal and sight switch lists. The Parcel constructor reads these values back
        // in the same order.
        dest.writeInt(this.appFamilyId);
        dest.writeInt(this.appFloorId);
        dest.writeInt(this.appRoomId);
        dest.writeInt(this.appElectricId);
        dest.writeString(this.electricId);
        dest.writeString(this.electricName);
        dest.writeString(this.electricType);
        dest.writeString(this.devId);
        // writeTypedList writes the list size and then, for each item, a presence marker and that
        // item's own fields. A null list is written as a null marker, which createTypedArrayList
        // turns back into null rather than an empty list. For example, two NormalSwitch items
        // write the count 2, then two entries of six values each.
        dest.writeTypedList(this.normalSwitchList);
        // sightSwitchList must stay after normalSwitchList, because the reader applies
        // NormalSwitch.CREATOR first and SightSwitch.CREATOR second. Swapping them would parse
        // sight entries with the normal layout.
        dest.writeTypedList(this.sightSwitchList);
    }

    /**
     * Must read exactly the values writeToParcel wrote, in that order.
     */
    public CompoundSwitchBean(Parcel in) {
        this.appFamilyId = in.readInt();
        this.appFloorId = in.readInt();
        this.appRoomId = in.readInt();
        this.appElectricId = in.readInt();
        this.electricId = in.readString();
        this.electricName = in.readString();
        this.electricType = in.readString();
        this.devId = in.readString();
        // createTypedArrayList builds a new ArrayList, so after unparcelling the bean holds its
        // own lists, separate from the sender's.
        this.normalSwitchList = in.createTypedArrayList(NormalSwitch.CREATOR);
        this.sightSwitchList = in.createTypedArrayList(SightSwitch.CREATOR);
    }

    /**
     * Android finds this public static field by the name CREATOR. It only forwards to the Parcel
     * constructor and allocates arrays.
     */
    public static final Creator<CompoundSwitchBean> CREATOR = new Creator<CompoundSwitchBean>() {
        @Override
        public CompoundSwitchBean createFromParcel(Parcel source) {
            return new CompoundSwitchBean(source);
        }

        @Override
        public CompoundSwitchBean[] newArray(int size) {
            return new CompoundSwitchBean[size];
        }
    };
}
