/*
 * Carries the whole ElectricBean of the camera to delete rather than just its ID; it is null until
 * setElectricBean is called.
 */
package com.calletor.solaiot.event.camera;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * 删除摄像头
 */
public class DeleteCameraEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
