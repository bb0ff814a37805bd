/*
 * Holds the buzzer state read from the camera as one int.
 */
package com.calletor.solaiot.event.camera;

/**
 * 蜂鸣器状态
 */
public class RetGetBuzzerEvent {

    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
