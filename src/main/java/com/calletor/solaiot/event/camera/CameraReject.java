/*
 * Reports a refused P2P connection: deviceId and channelId say which connection was refused,
 * reasonCode is the numeric cause, and reason holds the matching text. exCode1 and exCode2 are two
 * more integer codes kept alongside. Every field is set on its own through a setter, so a receiver
 * sees null or 0 for any field the sender did not fill in.
 */
package com.calletor.solaiot.event.camera;

/**
 * P2P连接被拒绝：reason 为原因码对应的文字
 */
public class CameraReject {

    public String deviceId;
    public String reason;
    public int reasonCode;
    public int exCode1;
    public int exCode2;
    public int channelId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getReason() {
        return reason;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public int getExCode1() {
        return exCode1;
    }

    public int getExCode2() {
        return exCode2;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setExCode1(int exCode1) {
        this.exCode1 = exCode1;
    }

    public void setExCode2(int exCode2) {
        this.exCode2 = exCode2;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
