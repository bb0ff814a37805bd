/*
 * Carries a single int state, zero until set through the field or setter.
 */
package com.calletor.solaiot.event.camera;

public class RetGetRemoteRecordResultEvent {
    public int state;
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }
}
