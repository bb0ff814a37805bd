/*
 * Holds only the integer result code of a motion detection setting change.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置移动侦测的应答
 */
public class AckRetSetNpcSettingsMotionEvent {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
