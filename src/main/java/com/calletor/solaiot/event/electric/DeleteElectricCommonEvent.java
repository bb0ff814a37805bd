/*
 * Wraps one ElectricBean reference, null until set. The setter shares the caller's bean and does
 * not copy it.
 */
package com.calletor.solaiot.event.electric;

import com.calletor.solaiot.bean.electric.ElectricBean;

public class DeleteElectricCommonEvent {
    public ElectricBean electricBean;

    public ElectricBean getElectricBean() {
        return electricBean;
    }

    public void setElectricBean(ElectricBean electricBean) {
        this.electricBean = electricBean;
    }
}
