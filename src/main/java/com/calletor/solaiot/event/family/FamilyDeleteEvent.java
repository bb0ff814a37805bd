/*
 * Holds one family id; the public field and its getter and setter share that value.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭删除事件
 */
public class FamilyDeleteEvent {

    public int appFamilyId;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }
}
