/*
 * Carries a list of floor beans by reference, so later changes to the caller's list show through
 * the getter.
 */
package com.calletor.solaiot.event.floor;

import com.calletor.solaiot.bean.floor.FloorBean;

import java.util.List;

/**
 * @name 楼层添加事件
 */
public class FloorAddEvent {

    /**
     * Null until set.
     */
    public List<FloorBean> floorBeanList;

    public List<FloorBean> getFloorBeanList() {
        return floorBeanList;
    }

    public void setFloorBeanList(List<FloorBean> floorBeanList) {
        this.floorBeanList = floorBeanList;
    }
}
