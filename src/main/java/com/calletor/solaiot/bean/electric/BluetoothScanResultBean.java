/*
 * Wraps an Android Bluetooth LE ScanResult together with a binding flag and a selection flag. This
 * lets a scan result be marked selected through the ISelect methods and passed between components
 * as a Parcelable. The ScanResult is nested as its own Parcelable, followed by the two flags as
 * bytes.
 */
package com.calletor.solaiot.bean.electric;

import android.bluetooth.le.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import com.calletor.solaiot.bean.ISelect;

/**
 * 蓝牙扫描结果的bean类
 */

public class BluetoothScanResultBean implements Parcelable, ISelect {

    private ScanResult scanResult;

    private boolean isBinding;

    private boolean isSelected;


    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Builds an entry for a scan result with binding forced to false. Use the three-argument
     * constructor to set binding at creation.
     */
    public BluetoothScanResultBean(ScanResult scanResult, boolean isSelected) {
        this.scanResult = scanResult;
        this.isBinding = false;
        this.isSelected = isSelected;
    }


    public BluetoothScanResultBean() {
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }


    public BluetoothScanResultBean(ScanResult scanResult, boolean isBinding, boolean isSelected) {
        this.scanResult = scanResult;
        this.isBinding = isBinding;
        this.isSelected = isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the ScanResult's class along with its data and passes flags on.
        // A null scanResult is written as null and read back as null.
        dest.writeParcelable(this.scanResult, flags);
        dest.writeByte(this.isBinding ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public BluetoothScanResultBean(Parcel in) {
        // ScanResult's own class loader is passed so the nested parcelable's class can be resolved
        // while reading. The two flag bytes follow in the order they were written.
        this.scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        this.isBinding = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<BluetoothScanResultBean> CREATOR = new Creator<BluetoothScanResultBean>() {
        @Override
        public BluetoothScanResultBean createFromParcel(Parcel source) {
            return new BluetoothScanResultBean(source);
        }

        @Override
        public BluetoothScanResultBean[] newArray(int size) {
            return new BluetoothScanResultBean[size];
        }
    };
}
