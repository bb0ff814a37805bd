/*
 * Holds the reply to a network type change as a msgId and a result code; both are ints that stay 0
 * until set.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置网络类型的应答
 */
public class AckRetSetNetTypeEvent {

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
