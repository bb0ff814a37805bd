/*
 * Holds the reply to an SD card info request as a message ID and a state code; both are plain ints
 * that default to 0.
 */
package com.calletor.solaiot.event.camera;

/**
 * 获取SD卡信息的应答
 */
public class AckRetGetSdCardEvent {

    public int msgId;
    public int state;

    public int getMsgId() {
        return msgId;
    }

    public int getState() {
        return state;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
