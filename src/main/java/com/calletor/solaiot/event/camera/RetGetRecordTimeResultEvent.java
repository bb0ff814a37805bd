/*
 * Carries one time value as an int, zero until it is assigned.
 */
package com.calletor.solaiot.event.camera;

public class RetGetRecordTimeResultEvent {
    public int time;
    public int getTime() {
        return time;
    }
    public void setTime(int time) {
        this.time = time;
    }
}
