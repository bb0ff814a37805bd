/*
 * Carries one time value as a String, null until it is assigned.
 */
package com.calletor.solaiot.event.camera;

public class RetGetRecordPlanTimeResultEvent {
    public String time;
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
}
