// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum TTLockConfigType {
    TAMPER_ALERT,
    WIFI_LOCK_POWER_SAVING_MODE
}
