/*
 * Holds the result code of a request for the alarm push accounts, along with an integer srcId for
 * the device that answered.
 */
package com.calletor.solaiot.event.camera;

/**
 * 获取报警推送账号的应答
 */
public class AckRetGetAlarmBindIdEvent {

    public int srcId;
    public int result;

    public int getSrcId() {
        return srcId;
    }

    public int getResult() {
        return result;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
