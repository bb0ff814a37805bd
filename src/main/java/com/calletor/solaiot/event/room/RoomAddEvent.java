/*
 * Holds a family id and a floor id as public ints, both 0 until set, with no room id.
 */
package com.calletor.solaiot.event.room;

public class RoomAddEvent {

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
