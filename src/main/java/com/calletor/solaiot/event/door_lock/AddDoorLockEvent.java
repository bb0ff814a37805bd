/*
 * Carries the family, floor and room ids for one location as ints. Each defaults to zero and is
 * stored without any check that the ids exist or belong together.
 */
package com.calletor.solaiot.event.door_lock;

public class AddDoorLockEvent {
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
