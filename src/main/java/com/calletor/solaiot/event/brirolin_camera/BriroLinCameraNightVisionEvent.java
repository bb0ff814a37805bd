/*
 * Wraps one int night-vision mode, supplied through the only constructor and replaceable later by
 * the setter; any int value is accepted.
 */
package com.calletor.solaiot.event.brirolin_camera;

public class BriroLinCameraNightVisionEvent {
    public int nightVisionMode;

    public BriroLinCameraNightVisionEvent(int nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }

    public int getNightVisionMode() {
        return nightVisionMode;
    }

    public void setNightVisionMode(int nightVisionMode) {
        this.nightVisionMode = nightVisionMode;
    }
}
