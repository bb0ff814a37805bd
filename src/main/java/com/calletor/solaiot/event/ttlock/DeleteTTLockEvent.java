/*
 * Carries one ElectricBean reference, null until set; the getter and setter pass the same object
 * through without copying.
 */
package com.calletor.solaiot.event.ttlock;

import com.calletor.solaiot.bean.electric.ElectricBean;

public class DeleteTTLockEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
