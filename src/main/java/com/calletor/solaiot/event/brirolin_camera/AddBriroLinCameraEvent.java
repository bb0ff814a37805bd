/*
 * Holds three int ids for family, floor and room as public fields with matching getters and
 * setters; each stays 0 until it is set.
 */
package com.calletor.solaiot.event.brirolin_camera;

public class AddBriroLinCameraEvent {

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
