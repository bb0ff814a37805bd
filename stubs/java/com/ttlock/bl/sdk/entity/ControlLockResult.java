// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public class ControlLockResult {
    /** The action the app asked for. */
    public int controlAction;
    /** Lock clock when the action ran, in ms. */
    public long lockTime;
}
