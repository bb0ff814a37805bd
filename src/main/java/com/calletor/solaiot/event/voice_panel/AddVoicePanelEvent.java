/*
 * Plain data holder for three int ids, appFamilyId, appFloorId and appRoomId. Each is reachable
 * through its public field or through its getter and setter, and each stays 0 until set.
 */
package com.calletor.solaiot.event.voice_panel;

public class AddVoicePanelEvent {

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
