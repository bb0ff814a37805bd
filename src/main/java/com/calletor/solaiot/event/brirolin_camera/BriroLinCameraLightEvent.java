/*
 * Wraps one int lighting mode, given to the constructor and replaceable by the setter; no range is
 * checked.
 */
package com.calletor.solaiot.event.brirolin_camera;

/**
 * 照明模式
 */
public class BriroLinCameraLightEvent {

    public int lightingMode;

    public BriroLinCameraLightEvent(int lightingMode) {
        this.lightingMode = lightingMode;
    }

    public int getLightingMode() {
        return lightingMode;
    }

    public void setLightingMode(int lightingMode) {
        this.lightingMode = lightingMode;
    }
}
