// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** Progress of a palm vein capture; this stand-in reports none, so it has no values. */
public enum PalmVeinCollectionStatus {
}
