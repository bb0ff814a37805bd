/*
 * Holds no data; only its class distinguishes it from other instances.
 */
package com.calletor.solaiot.event.ttlock;

public class TTLockAddFaceEvent {
    public TTLockAddFaceEvent() {
    }
}
