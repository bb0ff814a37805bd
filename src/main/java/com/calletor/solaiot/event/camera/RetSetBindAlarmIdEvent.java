/*
 * Bundles three ints: a result, a source id and a maximum count. Each starts at zero and is stored
 * as given, with no range or consistency checks between them.
 */
package com.calletor.solaiot.event.camera;

public class RetSetBindAlarmIdEvent {
    public int result;
    public int srcId;
    public int maxCount;

    public int getMaxCount() {
        return maxCount;
    }

    public int getResult() {
        return result;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }
}
