package com.calletor.solaiot.event.camera;

/**
 * Carries one int result, zero until set through the field or setter.
 */
public class RetSetVideoVolumeResultEvent {
    public int result;
    public int getResult() {
        return result;
    }
    public void setResult(int result) {
        this.result = result;
    }
}
