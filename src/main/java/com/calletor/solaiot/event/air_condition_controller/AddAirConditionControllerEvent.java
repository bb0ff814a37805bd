/*
 * Carries the family, floor and room IDs where an air-conditioner controller is being added; there
 * is no constructor, so each ID is set through its setter and stays 0 if that setter is not
 * called.
 */
package com.calletor.solaiot.event.air_condition_controller;

/**
 * 添加空调控制器，带所在的家庭、楼层和房间ID
 */
public class AddAirConditionControllerEvent {

    public int appFamilyId;
    public int appFloorId;
    public int appRoomId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }
}
