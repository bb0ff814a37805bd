/*
 * Gives the place a gateway is added as family, floor and room ids. Each is an int that reads 0
 * until set, and nothing here checks that the three fit together.
 */
package com.calletor.solaiot.event.gateway;

/**
 * @name 添加网关事件
 */
public class AddGatewayEvent {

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
