/*
 * Carries a new name for one air conditioner (remote) on a controller: masterDeviceId and remoteId
 * pick the remote, and remoteName holds the new name. Each field stays null until its setter runs.
 */
package com.calletor.solaiot.event.air_condition_controller;

/**
 * 修改空调控制器的空调（遥控器）名称
 */
public class ModifyAirConditionControllerRemoteEvent {

    public String masterDeviceId;
    public String remoteId;
    public String remoteName;

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getRemoteName() {
        return remoteName;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }
}
