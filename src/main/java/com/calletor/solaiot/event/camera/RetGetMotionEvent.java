/*
 * Holds the motion detection state read from the camera as one int.
 */
package com.calletor.solaiot.event.camera;

/**
 * 移动侦测状态
 */
public class RetGetMotionEvent {

    public int motionState;

    public int getMotionState() {
        return motionState;
    }

    public void setMotionState(int motionState) {
        this.motionState = motionState;
    }
}
