// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** A lock or gateway found by a Bluetooth scan. */
public class ExtendedBluetoothDevice implements Parcelable {
    private String address;
    private String name;
    private boolean settingMode;
    private int gatewayType;

    protected ExtendedBluetoothDevice(Parcel in) {
        address = in.readString();
        name = in.readString();
        settingMode = in.readByte() != 0;
        gatewayType = in.readInt();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public boolean isSettingMode() {
        return settingMode;
    }

    public int getGatewayType() {
        return gatewayType;
    }

    /** One device per Bluetooth address. */
    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedBluetoothDevice && Objects.equals(address, ((ExtendedBluetoothDevice) o).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(address);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeByte((byte) (settingMode ? 1 : 0));
        dest.writeInt(gatewayType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            return new ExtendedBluetoothDevice(in);
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };
}
