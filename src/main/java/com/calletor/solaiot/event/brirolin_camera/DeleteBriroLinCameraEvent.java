/*
 * Carries one ElectricBean reference, null until set; the setter keeps the caller's object itself,
 * so both sides share it.
 */
package com.calletor.solaiot.event.brirolin_camera;

import com.calletor.solaiot.bean.electric.ElectricBean;

public class DeleteBriroLinCameraEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
