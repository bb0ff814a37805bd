// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
package com.ttlock.bl.sdk.entity;

public enum LockError {
    /** A parameter the app passed (lock data, passcode, name, range) is empty or malformed. */
    DATA_FORMAT_ERROR(1, "invalid parameter");

    private final int intErrorCode;
    private final String errorMsg;

    LockError(int intErrorCode, String errorMsg) {
        this.intErrorCode = intErrorCode;
        this.errorMsg = errorMsg;
    }

    public int getIntErrorCode() {
        return intErrorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
