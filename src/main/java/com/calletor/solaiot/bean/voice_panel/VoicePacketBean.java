/*
 * A voice package entry with a host version, library name and library id, plus an ISelect flag
 * that lists can toggle. isSelect is written into the Parcel, so a package selected before being
 * passed to another component arrives still selected.
 */
package com.calletor.solaiot.bean.voice_panel;

import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * 说明：语音包Bean
 */
public class VoicePacketBean implements Parcelable, ISelect {
    private String hostVersion;
    private String libName;
    private int libraryId;
    private boolean isSelect;

    public VoicePacketBean() {
    }

    public String getHostVersion() {
        return hostVersion;
    }

    public String getLibName() {
        return libName;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setHostVersion(String hostVersion) {
        this.hostVersion = hostVersion;
    }

    public void setLibName(String libName) {
        this.libName = libName;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostVersion);
        dest.writeString(this.libName);
        dest.writeInt(this.libraryId);
        // Parcel has no boolean slot here, so the flag is written as a byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public VoicePacketBean(Parcel in) {
        this.hostVersion = in.readString();
        this.libName = in.readString();
        this.libraryId = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 written above. This read must stay
        // fourth, after libraryId.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * Android uses this public static field to rebuild instances. newArray returns null slots.
     */
    public static final Creator<VoicePacketBean> CREATOR = new Creator<VoicePacketBean>() {
        @Override
        public VoicePacketBean createFromParcel(Parcel source) {
            return new VoicePacketBean(source);
        }

        @Override
        public VoicePacketBean[] newArray(int size) {
            return new VoicePacketBean[size];
        }
    };
}
