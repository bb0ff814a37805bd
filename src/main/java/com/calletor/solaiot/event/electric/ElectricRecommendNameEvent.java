/*
 * Pairs an electric id with a name string, both null until set. The class keeps both values
 * exactly as given, with no trimming or checks.
 */
package com.calletor.solaiot.event.electric;

/**
 * 名称推荐 事件
 */
public class ElectricRecommendNameEvent {
    public String electricId;
    public String electricName;

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }
}
