/*
 * Carries two string ids, infraredId and remoteId, each open as a public field and through its own
 * getter and setter; both are null until set.
 */
package com.calletor.solaiot.event.wifi_controller;

/**
 * 删除红外遥控器
 */
public class DeleteWifiControllerRemoteEvent {

    public String infraredId;
    public String remoteId;

    public String getInfraredId() {
        return infraredId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setInfraredId(String infraredId) {
        this.infraredId = infraredId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
