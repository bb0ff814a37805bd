/*
 * Carries one RoomBean reference, null until set; the setter keeps the caller's object, not a
 * copy.
 */
package com.calletor.solaiot.event.room;

import com.calletor.solaiot.bean.room.RoomBean;

public class RoomSwitchEvent {

    public RoomBean roomBean;

    public RoomBean getRoomBean() {
        return roomBean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

}
