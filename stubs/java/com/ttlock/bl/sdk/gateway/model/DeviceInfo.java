// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.gateway.model;

public class DeviceInfo {
    public String modelNum;
    public String hardwareRevision;
    public String firmwareRevision;
}
