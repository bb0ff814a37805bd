/*
 * Holds the result code of a device password check together with the deviceId it belongs to; both
 * are plain settable fields.
 */
package com.calletor.solaiot.event.camera;

/**
 * 检查设备密码的应答
 */
public class AckRetCheckPassword {

    public int result;
    public String deviceId;

    public int getResult() {
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
