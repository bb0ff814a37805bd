/*
 * Carries the same three values: device id, electric id and ZigBee port. The two strings default
 * to null and the port to zero, and all are stored unchecked.
 */
package com.calletor.solaiot.event.electric;

public class DoubleControlDeleteEvent {
    public String devId;
    public String electricId;
    public int zigBeePort;

    public String getDevId() {
        return devId;
    }

    public String getElectricId() {
        return electricId;
    }

    public int getZigBeePort() {
        return zigBeePort;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setZigBeePort(int zigBeePort) {
        this.zigBeePort = zigBeePort;
    }
}
