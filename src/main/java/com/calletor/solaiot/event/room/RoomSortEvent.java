/*
 * Holds a family id and a floor id, both 0 until set; no room order or room list travels with it.
 */
package com.calletor.solaiot.event.room;

public class RoomSortEvent {

    public int appFamilyId;
    public int appFloorId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

}
