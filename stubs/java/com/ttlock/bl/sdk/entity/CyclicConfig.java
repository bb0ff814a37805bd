// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public class CyclicConfig {
    /** Day of week. */
    public int weekDay;
    /** Minutes since midnight. */
    public int startTime;
    public int endTime;

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
