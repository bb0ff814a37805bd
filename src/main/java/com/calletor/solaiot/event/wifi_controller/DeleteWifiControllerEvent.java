/*
 * Carries a single infraredId string, open as a public field and through accessors; it is null
 * until set.
 */
package com.calletor.solaiot.event.wifi_controller;

/**
 * 删除WiFi控制
 */
public class DeleteWifiControllerEvent {

    public String infraredId;

    public String getInfraredId() {
        return infraredId;
    }

    public void setInfraredId(String infraredId) {
        this.infraredId = infraredId;
    }
}
