/*
 * Pairs a lock id string with a long time value. The constructor sets both, and the setters can
 * change either one; no unit or range is enforced on the time.
 */
package com.calletor.solaiot.event.ttlock;

public class TTLockTimeEvent {

    public String lockId;
    public long time;

    public TTLockTimeEvent(String lockId, long time) {
        this.lockId = lockId;
        this.time = time;
    }

    public String getLockId() {
        return lockId;
    }

    public long getTime() {
        return time;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
