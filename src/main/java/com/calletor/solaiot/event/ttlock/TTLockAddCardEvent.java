/*
 * Has no fields, so an instance conveys nothing beyond its class.
 */
package com.calletor.solaiot.event.ttlock;

public class TTLockAddCardEvent {
    public TTLockAddCardEvent() {
    }
}
