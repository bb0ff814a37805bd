// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum SoundVolume {
    OFF,
    ON,
    FIRST_LEVEL,
    SECOND_LEVEL,
    THIRD_LEVEL,
    FOUTH_LEVEL,
    FIFTH_LEVEL
}
