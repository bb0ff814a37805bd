/*
 * Holds family, floor and room ids plus a room name. The ids default to 0 and the name to null
 * until set. The name is stored exactly as given, with no trimming, emptiness or length check.
 */
package com.calletor.solaiot.event.room;

public class RoomModifyEvent {

    public int appFamilyId;
    public int appFloorId;
    public int appRoomId;
    public String roomName;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public String getRoomName() {
        return roomName;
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

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
