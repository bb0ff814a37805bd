/*
 * Carries a single int state, which stays zero until the field or setter assigns it.
 */
package com.calletor.solaiot.event.camera;

public class RetPlayBackStatusEvent {
    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
