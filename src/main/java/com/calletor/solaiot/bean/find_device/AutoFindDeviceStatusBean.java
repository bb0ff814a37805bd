/*
 * Pairs one Bluetooth LE scan result with a mutable display flag, so a list of found devices can
 * show or hide an entry without discarding its scan result.
 */
package com.calletor.solaiot.bean.find_device;

import android.bluetooth.le.ScanResult;

/**
 * @Description: 自动发现链接状态
 */
public class AutoFindDeviceStatusBean {

    private ScanResult scanResult;//蓝牙结果
    private boolean isDisplay = false;//是否显示

    public AutoFindDeviceStatusBean(ScanResult scanResult,boolean isDisplay){
        this.scanResult = scanResult;
        this.isDisplay = isDisplay;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    /**
     * Replacing the result leaves the current display flag unchanged.
     */
    public void setScanResult(ScanResult scanResult) {
        this.scanResult = scanResult;
    }
}
