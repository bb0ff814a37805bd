/*
 * Pairs a family id with a new common name, and the public fields and plain accessors read and
 * write the same values.
 */
package com.calletor.solaiot.event.family;

/**
 * @name 家庭名称修改事件
 */
public class FamilyModifyNickNameEvent {

    public int appFamilyId;

    /**
     * Null until set; the setter stores any string as given.
     */
    public String commonName;

    public int getAppFamilyId() {
        return appFamilyId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setAppFamilyId(int appFamilyId) {
        this.appFamilyId = appFamilyId;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }
}
