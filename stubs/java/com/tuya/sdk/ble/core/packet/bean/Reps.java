// Stand-in for the unserved Tuya BLE SDK's reply packet base (com.tuya.sdk.ble): only the members this app calls.
package com.tuya.sdk.ble.core.packet.bean;

public abstract class Reps {
    /** Set by parseRep when the reply parsed. */
    public boolean success;

    public abstract void parseRep(byte[] data);
}
