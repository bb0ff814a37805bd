/*
 * Holds one ElectricBean reference, reachable through the public field or through the getter and
 * setter; it is null until set.
 */
package com.calletor.solaiot.event.voice_control;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * 删除语音控制
 */
public class DeleteVoiceControlEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
