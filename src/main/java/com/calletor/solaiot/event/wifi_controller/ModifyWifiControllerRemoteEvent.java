/*
 * Carries three strings, infraredId, remoteId and remoteName, each open as a public field and
 * through its own getter and setter. All three are null until set, and none is checked for
 * consistency with the others.
 */
package com.calletor.solaiot.event.wifi_controller;

/**
 * 修改遥控器
 */
public class ModifyWifiControllerRemoteEvent {

    public String infraredId;
    public String remoteId;
    public String remoteName;

    public String getInfraredId() {
        return infraredId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setInfraredId(String infraredId) {
        this.infraredId = infraredId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }
}
