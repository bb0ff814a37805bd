// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.entity;

/** Security of a Wi-Fi network, with the digit the camera set-up code carries for it. */
public enum SSIDType {
    NONE(0), PSK(1);

    private final int value;

    SSIDType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
