/*
 * Wraps one ElectricBean reference, null until set. The setter shares the caller's bean and does
 * not copy it.
 */
package com.calletor.solaiot.event.door_lock;

import com.calletor.solaiot.bean.electric.ElectricBean;

public class DeleteDoorLockEvent {
    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
