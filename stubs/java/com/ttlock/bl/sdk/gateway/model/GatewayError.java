// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.gateway.model;

public enum GatewayError {
    /** A parameter the app passed is empty or out of range. */
    DATA_FORMAT_ERROR
}
