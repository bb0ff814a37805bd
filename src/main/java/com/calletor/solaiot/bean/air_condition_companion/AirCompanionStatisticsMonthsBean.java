/*
 * Holds one month label with its electricity level, both kept as Strings, so callers must parse
 * the level before doing arithmetic or comparing values numerically.
 */
package com.calletor.solaiot.bean.air_condition_companion;

public class AirCompanionStatisticsMonthsBean {

    /**
     * months : 1月
     * electricityLevel : 28.02
     */

    private String months;
    private String electricityLevel;

    public String getElectricityLevel() {
        return electricityLevel;
    }

    public String getMonths() {
        return months;
    }

    public void setElectricityLevel(String electricityLevel) {
        this.electricityLevel = electricityLevel;
    }

    public void setMonths(String months) {
        this.months = months;
    }
}
