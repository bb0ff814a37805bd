/*
 * Names the floor to delete by id, alongside a family id; both are plain ints that read 0 until
 * set.
 */
package com.calletor.solaiot.event.floor;

/**
 * @name 楼层删除事件
 */
public class FloorDeleteEvent {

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
