/*
 * Holds only the integer result code of a request to set the device password.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置设备密码的应答
 */
public class AckRetSetDevicePassword {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
