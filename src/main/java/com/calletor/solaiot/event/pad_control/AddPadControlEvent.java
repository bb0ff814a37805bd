/*
 * Gives the place a pad control is added as family, floor and room ids. Each is an int that reads
 * 0 until set, and nothing here checks that the three fit together.
 */
package com.calletor.solaiot.event.pad_control;

/**
 * @name 添加面控事件
 */
public class AddPadControlEvent {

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
