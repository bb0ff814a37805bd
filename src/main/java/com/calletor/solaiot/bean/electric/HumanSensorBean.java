/*
 * Holds the parsed settings of a microwave human-presence radar sensor as fourteen Strings: hold
 * time, indicator lamp, near and far distances and sensitivities for several detection modes,
 * light, repeat and status. No value is parsed or validated here, so callers handle any
 * conversion. The bean is a Parcelable: writeToParcel writes the fourteen Strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe：微波人体雷达传感器解析实体
 */
public class HumanSensorBean implements Parcelable {

    private String keepOnTime;
    private String pilotLamp;
    private String sportFarDis;
    private String sportSensitivity;
    /**
     * Its accessors are spelled getmMFarDis and setmMFarDis, as are those of mMSensitivity, so
     * callers must use exactly those names.
     */
    private String mMFarDis;
    private String mMSensitivity;
    private String stillFarDis;
    private String stillSensitivity;
    private String sportNearDis;
    private String tagDis;
    private String light;
    private String repeat;
    private String sportMAFAD;
    private String status;

    /**
     * Leaves every field null. Null Strings survive the parcel round trip as null.
     */
    public HumanSensorBean() {}

    public String getKeepOnTime() {
        return keepOnTime;
    }

    public String getLight() {
        return light;
    }

    public String getPilotLamp() {
        return pilotLamp;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getSportFarDis() {
        return sportFarDis;
    }

    public String getSportMAFAD() {
        return sportMAFAD;
    }

    public String getSportNearDis() {
        return sportNearDis;
    }

    public String getSportSensitivity() {
        return sportSensitivity;
    }

    public String getStatus() {
        return status;
    }

    public String getStillFarDis() {
        return stillFarDis;
    }

    public String getStillSensitivity() {
        return stillSensitivity;
    }

    public String getTagDis() {
        return tagDis;
    }

    /**
     * Keeps the lowercase first letter after get; it is not the usual getMMFarDis form.
     */
    public String getmMFarDis() {
        return mMFarDis;
    }

    public String getmMSensitivity() {
        return mMSensitivity;
    }

    public void setKeepOnTime(String keepOnTime) {
        this.keepOnTime = keepOnTime;
    }

    public void setLight(String light) {
        this.light = light;
    }

    public void setPilotLamp(String pilotLamp) {
        this.pilotLamp = pilotLamp;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setSportFarDis(String sportFarDis) {
        this.sportFarDis = sportFarDis;
    }

    public void setSportMAFAD(String sportMAFAD) {
        this.sportMAFAD = sportMAFAD;
    }

    public void setSportNearDis(String sportNearDis) {
        this.sportNearDis = sportNearDis;
    }

    public void setSportSensitivity(String sportSensitivity) {
        this.sportSensitivity = sportSensitivity;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStillFarDis(String stillFarDis) {
        this.stillFarDis = stillFarDis;
    }

    public void setStillSensitivity(String stillSensitivity) {
        this.stillSensitivity = stillSensitivity;
    }

    public void setTagDis(String tagDis) {
        this.tagDis = tagDis;
    }

    public void setmMFarDis(String mMFarDis) {
        this.mMFarDis = mMFarDis;
    }

    public void setmMSensitivity(String mMSensitivity) {
        this.mMSensitivity = mMSensitivity;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel format. The order differs from the order of the getters, so any
     * new field must be added at the same position here and in the Parcel constructor, not where
     * it would fall alphabetically.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.keepOnTime);
        parcel.writeString(this.pilotLamp);
        parcel.writeString(this.sportFarDis);
        parcel.writeString(this.sportSensitivity);
        parcel.writeString(this.mMFarDis);
        parcel.writeString(this.mMSensitivity);
        parcel.writeString(this.stillFarDis);
        parcel.writeString(this.stillSensitivity);
        parcel.writeString(this.sportNearDis);
        parcel.writeString(this.tagDis);
        parcel.writeString(this.light);
        parcel.writeString(this.repeat);
        parcel.writeString(this.sportMAFAD);
        // status is written last, so it must also be the last value the constructor reads.
        parcel.writeString(this.status);
    }

    /**
     * Android locates this static CREATOR by name. createFromParcel delegates to the Parcel
     * constructor, and newArray allocates a typed array of the given size.
     */
    public static final Parcelable.Creator<HumanSensorBean> CREATOR = new Parcelable.Creator<HumanSensorBean>() {
        public HumanSensorBean createFromParcel(Parcel parcel) {
            return new HumanSensorBean(parcel);
        }

        public HumanSensorBean[] newArray(int size) {
            return new HumanSensorBean[size];
        }
    };

    /**
     * Reads the Strings back in writeToParcel's order. Since all fields share one type, a mismatch
     * would not throw an error; for example, swapping the first two reads would put the pilot lamp
     * value into keepOnTime.
     */
    public HumanSensorBean(Parcel parcel) {
        keepOnTime = parcel.readString();
        pilotLamp = parcel.readString();
        sportFarDis = parcel.readString();
        sportSensitivity = parcel.readString();
        mMFarDis = parcel.readString();
        mMSensitivity = parcel.readString();
        stillFarDis = parcel.readString();
        stillSensitivity = parcel.readString();
        sportNearDis = parcel.readString();
        tagDis = parcel.readString();
        light = parcel.readString();
        repeat = parcel.readString();
        sportMAFAD = parcel.readString();
        status = parcel.readString();
    }
}
