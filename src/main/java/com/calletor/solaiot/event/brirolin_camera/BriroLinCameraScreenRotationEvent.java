/*
 * Wraps one int screen mode, taken from the sole constructor argument and replaceable later by the
 * setter.
 */
package com.calletor.solaiot.event.brirolin_camera;

public class BriroLinCameraScreenRotationEvent {

    public int screenMode;

    public BriroLinCameraScreenRotationEvent(int nightVisionMode) {
        this.screenMode = nightVisionMode;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }
}
