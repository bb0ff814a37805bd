/*
 * Carries a family, floor and room id together with a list of ElectricBean items. The ids default
 * to zero and the list to null. setElectricBeanList keeps the caller's list reference, so later
 * edits to that list stay visible to anyone reading it.
 */
package com.calletor.solaiot.event.electric;

import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

public class SortElectricEvent {
    public int appFamilyId;
    public int appFloorId;
    public int appRoomId;
    /**
     * Items keep the order the caller supplied, because this class never reorders or copies the
     * list.
     */
    public List<ElectricBean> electricBeanList;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public int getAppFloorId() {
        return appFloorId;
    }

    public int getAppRoomId() {
        return appRoomId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setAppFloorId(int appFloorId) {
        this.appFloorId = appFloorId;
    }

    public void setAppRoomId(int appRoomId) {
        this.appRoomId = appRoomId;
    }

    public List<ElectricBean> getElectricBeanList() {
        return electricBeanList;
    }

    public void setElectricBeanList(List<ElectricBean> electricBeanList) {
        this.electricBeanList = electricBeanList;
    }
}
