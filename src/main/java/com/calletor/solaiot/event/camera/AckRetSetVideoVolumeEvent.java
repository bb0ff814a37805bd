/*
 * Holds the reply to a volume setting as a msgId and a result code; both are ints that stay 0
 * until set.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置音量的应答
 */
public class AckRetSetVideoVolumeEvent {

    public int msgId;
    public int result;

    public int getMsgId() {
        return msgId;
    }

    public int getResult() {
        return result;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
