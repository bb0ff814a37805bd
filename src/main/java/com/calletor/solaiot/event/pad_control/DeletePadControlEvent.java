/*
 * Carries the electric bean of the pad control to delete; the field is null until set.
 */
package com.calletor.solaiot.event.pad_control;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * @name 删除面控事件
 */
public class DeletePadControlEvent {

    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
