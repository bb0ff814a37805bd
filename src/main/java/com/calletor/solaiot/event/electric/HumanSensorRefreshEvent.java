/*
 * Wraps one HumanSensorBean. The only constructor takes the bean, so no no-argument form exists. A
 * null bean is accepted, and the setter can replace the bean later.
 */
package com.calletor.solaiot.event.electric;

import com.calletor.solaiot.bean.electric.HumanSensorBean;

/**
 * EventBus 更新当前住户 人体传感器 EventBean对象
 */
public class HumanSensorRefreshEvent {
    public HumanSensorBean humanSensorBean;

    public HumanSensorRefreshEvent(HumanSensorBean humanSensorBean) {
        this.humanSensorBean = humanSensorBean;
    }

    public HumanSensorBean getHumanSensorBean() {
        return humanSensorBean;
    }

    public void setHumanSensorBean(HumanSensorBean humanSensorBean) {
        this.humanSensorBean = humanSensorBean;
    }
}
