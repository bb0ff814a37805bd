/*
 * Carries the family, floor and room IDs where a camera is being added; there is no constructor,
 * so each ID stays 0 until its setter is called.
 */
package com.calletor.solaiot.event.camera;

/**
 * 添加摄像头，带所在的家庭、楼层和房间ID
 */
public class AddCameraEvent {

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
