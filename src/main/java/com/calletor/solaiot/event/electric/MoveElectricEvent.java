/*
 * Describes moving an ElectricBean between rooms by pairing the bean with a source room id and a
 * destination room id. Both ids are ints that default to zero. Nothing requires the two ids to
 * differ or the bean to be set.
 */
package com.calletor.solaiot.event.electric;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * 移动设备 事件
 */
public class MoveElectricEvent {
    public ElectricBean electricBean;
    public int fromAppRoomId;
    public int toAppRoomId;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public int getFromAppRoomId() {
        return fromAppRoomId;
    }

    public int getToAppRoomId() {
        return toAppRoomId;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }

    public void setFromAppRoomId(int fromAppRoomId) {
        this.fromAppRoomId = fromAppRoomId;
    }

    public void setToAppRoomId(int toAppRoomId) {
        this.toAppRoomId = toAppRoomId;
    }
}
