// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

import java.util.List;

public class ValidityInfo {
    private int modeType;
    private long startDate;
    private long endDate;
    private List<CyclicConfig> cyclicConfigs;

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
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

    public List<CyclicConfig> getCyclicConfigs() {
        return cyclicConfigs;
    }

    public void setCyclicConfigs(List<CyclicConfig> cyclicConfigs) {
        this.cyclicConfigs = cyclicConfigs;
    }
}
