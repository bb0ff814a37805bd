/*
 * Carries the alarm push accounts read from the device with integer srcId: data holds the account
 * strings and maxCount an upper count kept beside them.
 */
package com.calletor.solaiot.event.camera;

/**
 * 获取报警推送账号的结果
 */
public class RetGetBindAlarmIdEvent {

    public int srcId;
    public int maxCount;
    public String[] data;

    public int getSrcId() {
        return srcId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String[] getData() {
        return data;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
