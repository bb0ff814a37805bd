/*
 * Holds only the integer result code of a buzzer setting change.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置蜂鸣器的应答
 */
public class AckRetSetNpcSettingsBuzzerEvent {

    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
