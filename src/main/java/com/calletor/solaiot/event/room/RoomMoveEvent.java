/*
 * Holds family, floor and room ids as public ints with getters and setters; it has the same fields
 * as the room delete holder, so only the class tells them apart.
 */
package com.calletor.solaiot.event.room;

public class RoomMoveEvent {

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
