/*
 * Pairs an int sight id with a name string. An instance can be built empty, leaving 0 and null, or
 * built with both values at once.
 */
package com.calletor.solaiot.event.electric;

public class SightPanelEvent {
    public int sightId;
    public String sightName;

    public int getSightId() {
        return sightId;
    }

    public String getSightName() {
        return sightName;
    }

    public void setSightId(int sightId) {
        this.sightId = sightId;
    }

    public void setSightName(String sightName) {
        this.sightName = sightName;
    }

    public SightPanelEvent() {

    }

    /**
     * Stores both values as given, so new SightPanelEvent(5, "Hall") gives sightId 5 and sightName
     * "Hall".
     */
    public SightPanelEvent(int sightId, String sightName) {
        this.sightId = sightId;
        this.sightName = sightName;
    }
}
