// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public class WifiLockInfo {
    private String ssid;
    private String wifiMac;
    private int wifiRssi;

    public WifiLockInfo(String ssid, String wifiMac, int wifiRssi) {
        this.ssid = ssid;
        this.wifiMac = wifiMac;
        this.wifiRssi = wifiRssi;
    }

    public String getSSID() {
        return ssid;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public int getWifiRssi() {
        return wifiRssi;
    }
}
