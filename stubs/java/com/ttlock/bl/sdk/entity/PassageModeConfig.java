// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public class PassageModeConfig {
    private PassageModeType modeType;
    private String repeatWeekOrDays;
    /** Minutes since midnight; 0 and 0 mean all day. */
    private long startDate;
    private long endDate;

    public PassageModeType getModeType() {
        return modeType;
    }

    public void setModeType(PassageModeType modeType) {
        this.modeType = modeType;
    }

    public String getRepeatWeekOrDays() {
        return repeatWeekOrDays;
    }

    public void setRepeatWeekOrDays(String repeatWeekOrDays) {
        this.repeatWeekOrDays = repeatWeekOrDays;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
