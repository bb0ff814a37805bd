// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.entity;

/** What AP-mode set-up sends to a camera: home Wi-Fi, the camera's hotspot and password, its id. */
public class APDeviceConfig {

    private final String wifiSSID;
    private final String wifiPassword;
    private final String apName;
    private final String devicePassword;
    private String deviceID;

    public APDeviceConfig(String wifiSSID, String wifiPassword, String apName, String devicePassword) {
        this.wifiSSID = wifiSSID;
        this.wifiPassword = wifiPassword;
        this.apName = apName;
        this.devicePassword = devicePassword;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceID() {
        return deviceID;
    }
}
