// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.entity;

/** A camera found on the local network. */
public class LocalDevice {

    private final String id;

    public LocalDevice(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
