/*
 * Identifies one electric item by its family, floor and room ids plus its own app id, all plain
 * ints. An instance can be built empty and filled field by field, or built with all four ids at
 * once.
 */
package com.calletor.solaiot.event.electric;

public class CollectionElectricCancelEvent {
    public int familyId;
    public int floorId;
    public int roomId;
    public int appElectricId;

    public int getAppElectricId() {
        return appElectricId;
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getFloorId() {
        return floorId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setAppElectricId(int appElectricId) {
        this.appElectricId = appElectricId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * Leaves all four ids at zero, so every one must be assigned through a setter or a public
     * field.
     */
    public CollectionElectricCancelEvent() {

    }

    /**
     * Assigns the ids in parameter order, so new CollectionElectricCancelEvent(1, 2, 3, 7) gives
     * familyId 1, floorId 2, roomId 3 and appElectricId 7.
     */
    public CollectionElectricCancelEvent(int familyId, int floorId, int roomId, int appElectricId) {
        this.familyId = familyId;
        this.floorId = floorId;
        this.roomId = roomId;
        this.appElectricId = appElectricId;
    }
}
