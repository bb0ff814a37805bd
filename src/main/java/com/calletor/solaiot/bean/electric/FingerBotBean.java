/*
 * Holds ten settings for a finger-bot style device. Every setting is kept as a String, and no
 * field is parsed or range-checked here, so callers do any numeric conversion. The bean crosses
 * Android component boundaries as a Parcelable: writeToParcel writes all ten Strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.calletor.solaiot.bean.electric;

import android.os.Parcel;
import android.os.Parcelable;

public class FingerBotBean implements Parcelable {

    private String status;
    private String mode;
    private String touch;
    private String rise;
    private String drop;
    private String duration;
    private String reverse;
    private String drag;
    private String ratio;
    private String am;

    /**
     * Leaves every field null. Parcel.writeString accepts null and readString returns null for it,
     * so unset fields stay null after a parcel round trip.
     */
    public FingerBotBean() {}

    public String getAm() {
        return am;
    }

    public String getDrag() {
        return drag;
    }

    public String getDrop() {
        return drop;
    }

    public String getDuration() {
        return duration;
    }

    public String getMode() {
        return mode;
    }

    public String getRatio() {
        return ratio;
    }

    public String getReverse() {
        return reverse;
    }

    public String getRise() {
        return rise;
    }

    public String getStatus() {
        return status;
    }

    public String getTouch() {
        return touch;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public void setDrag(String drag) {
        this.drag = drag;
    }

    public void setDrop(String drop) {
        this.drop = drop;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setRise(String rise) {
        this.rise = rise;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTouch(String touch) {
        this.touch = touch;
    }


    /**
     * Returns 0 because the bean holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the parcel format. Because every field is a String, a reordering would raise
     * no error; values would just land silently in the wrong fields, for example mode being read
     * into status.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.status);
        parcel.writeString(this.mode);
        parcel.writeString(this.touch);
        parcel.writeString(this.rise);
        parcel.writeString(this.drop);
        parcel.writeString(this.duration);
        parcel.writeString(this.reverse);
        parcel.writeString(this.drag);
        parcel.writeString(this.ratio);
        parcel.writeString(this.am);
    }

    /**
     * Android finds this static CREATOR field by its name to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<FingerBotBean> CREATOR = new Parcelable.Creator<FingerBotBean>() {
        public FingerBotBean createFromParcel(Parcel parcel) {
            return new FingerBotBean(parcel);
        }

        public FingerBotBean[] newArray(int size) {
            return new FingerBotBean[size];
        }
    };

    /**
     * Reads the ten Strings in exactly the order writeToParcel writes them, starting with status
     * and ending with am.
     */
    public FingerBotBean(Parcel parcel) {
        status = parcel.readString();
        mode = parcel.readString();
        touch = parcel.readString();
        rise = parcel.readString();
        drop = parcel.readString();
        duration = parcel.readString();
        reverse = parcel.readString();
        drag = parcel.readString();
        ratio = parcel.readString();
        am = parcel.readString();
    }
}
