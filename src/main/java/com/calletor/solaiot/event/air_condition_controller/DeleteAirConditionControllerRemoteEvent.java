/*
 * Identifies one air conditioner (remote) to delete by pairing the controller's masterDeviceId
 * with the remoteId; both strings stay null until their setters run.
 */
package com.calletor.solaiot.event.air_condition_controller;

/**
 * 删除空调控制器下的空调（遥控器）
 */
public class DeleteAirConditionControllerRemoteEvent {

    public String masterDeviceId;
    public String remoteId;

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }
}
