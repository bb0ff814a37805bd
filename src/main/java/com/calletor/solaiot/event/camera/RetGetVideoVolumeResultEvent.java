/*
 * Carries a single int value, zero until set through the field or setter.
 */
package com.calletor.solaiot.event.camera;

public class RetGetVideoVolumeResultEvent {
    public int value;
    public int getValue() {
        return value;
    }
    public void setValue(int value) {
        this.value = value;
    }
}
