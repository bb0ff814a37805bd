/*
 * Names, by its master device ID, the air-conditioner controller to delete; the ID stays null
 * until setMasterDeviceId is called.
 */
package com.calletor.solaiot.event.air_condition_controller;

/**
 * 删除空调控制器
 */
public class DeleteAirConditionControllerEvent {

    public String masterDeviceId;

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }
}
