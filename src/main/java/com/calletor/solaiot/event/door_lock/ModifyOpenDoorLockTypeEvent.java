/*
 * Wraps one OpenDoorLockTypeBean reference, null until set. The setter stores the caller's object
 * itself, so any later changes to that object stay visible through the getter.
 */
package com.calletor.solaiot.event.door_lock;

import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;

/**
 * EventBus 当前住户 修改智能锁开锁类型 EventBean对象
 */
public class ModifyOpenDoorLockTypeEvent {
    public OpenDoorLockTypeBean openDoorLockTypeBean;

    public OpenDoorLockTypeBean getOpenDoorLockTypeBean() {
        return openDoorLockTypeBean;
    }

    public void setOpenDoorLockTypeBean(OpenDoorLockTypeBean openDoorLockTypeBean) {
        this.openDoorLockTypeBean = openDoorLockTypeBean;
    }
}
