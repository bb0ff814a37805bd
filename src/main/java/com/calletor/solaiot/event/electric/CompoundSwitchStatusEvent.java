/*
 * Wraps a list of CompoundSwitchStatusBean items. The list starts null, may be empty, and is
 * stored by reference, so readers must handle the null and empty cases.
 */
package com.calletor.solaiot.event.electric;

import com.calletor.solaiot.bean.electric.CompoundSwitchStatusBean;

import java.util.List;

public class CompoundSwitchStatusEvent {
    public List<CompoundSwitchStatusBean> compoundSwitchStatusBeanList;

    public List<CompoundSwitchStatusBean> getCompoundSwitchStatusBeanList() {
        return compoundSwitchStatusBeanList;
    }

    public void setCompoundSwitchStatusBeanList(List<CompoundSwitchStatusBean> compoundSwitchStatusBeanList) {
        this.compoundSwitchStatusBeanList = compoundSwitchStatusBeanList;
    }
}
